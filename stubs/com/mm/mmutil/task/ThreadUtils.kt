// Stand-in for mmutil's ThreadUtils, which no registry serves: each task runs on a worker thread.
package com.mm.mmutil.task

object ThreadUtils {
    fun execute(type: Int, runnable: Runnable) = Thread(runnable).start()
}

// Stand-in for the MDLog log library, which no registry serves: a line goes to logcat when the
// console is open and to the XLogImpl when one is set, if the level (0 all .. 7 none) lets it through.
package com.galravan.mdlog

import android.util.Log

object MDLog {
    private var logImp: XLogImpl? = null
    private var openStackInfo = false
    private var consoleLogOpen = false
    private var level = 0

    fun setLogImp(logImp: XLogImpl) {
        this.logImp = logImp
    }

    fun setOpenStackInfo(open: Boolean) {
        openStackInfo = open
    }

    fun setConsoleLogOpen(open: Boolean) {
        consoleLogOpen = open
    }

    fun setLevel(level: Int) {
        this.level = level
    }

    fun i(tag: String, msg: String) {
        if (level > Log.INFO) return
        val line = if (openStackInfo) "[${Thread.currentThread().name}] $msg" else msg
        if (consoleLogOpen) Log.i(tag, line)
        logImp?.append("$tag: $line")
    }
}

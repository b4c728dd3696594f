// Stand-in for mmutil's Toaster, which no registry serves: it keeps the context for toasts.
package com.mm.mmutil.toast

import android.content.Context

object Toaster {
    var context: Context? = null

    fun doEnable(context: Context) {
        this.context = context
    }
}

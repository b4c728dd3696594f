// Stand-in for mmutil's AppContext, which no registry serves.
package com.mm.mmutil.app

import android.content.Context

object AppContext {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context
    }

    fun getContext() = context
}

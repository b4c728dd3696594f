// Stand-in for mmutil's NetUtils, which no registry serves.
package com.mm.mmutil

import android.content.Context
import android.net.ConnectivityManager
import com.mm.mmutil.app.AppContext

object NetUtils {
    fun isNetworkAvailable(): Boolean {
        val manager = AppContext.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/*
 * Fetches the filter package into files/filter and reports once whether this worked; any
 * exception, such as a 404 or an unset server property, reports false.
 */
package com.mm.beauty.resource

import android.content.Context
import com.galravan.beauty.Constants
import com.mm.beauty.listener.FilterResourceListener
import java.io.File
import java.net.URL

/**
 * Downloads the filter resource package from the server named by "beauty.server" into files/filter.
 */
class FilterResourceTask(private val context: Context, private val listener: FilterResourceListener?) : Runnable {
    override fun run() {
        val saved = try {
            val bytes = URL(System.getProperty("beauty.server") + Constants.NetAction.FilterResource).readBytes()
            // This runs only after the whole download, so a failed fetch leaves an earlier file in
            // place.
            File(context.filesDir, "filter").writeBytes(bytes)
            true
        } catch (e: Exception) {
            false
        }
        listener?.onResult(saved)
    }
}

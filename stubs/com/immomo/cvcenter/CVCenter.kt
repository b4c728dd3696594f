// Stand-in for the face detection engine and its model download, which can't be had: the detector
// is ready only once init has given it a non-empty app id, and detection finds no faces.
package com.immomo.cvcenter

import android.content.Context
import com.immomo.resdownloader.utils.SDKConfig

class CVCenter private constructor() {
    fun interface PrepareCallback {
        fun onPrepared(isSucceed: Boolean)
    }

    private var config: SDKConfig? = null

    fun init(context: Context, config: SDKConfig) {
        this.config = config
    }

    fun prepareDetector(callback: PrepareCallback, type: Int) = callback.onPrepared(!config?.getAppId().isNullOrEmpty())

    fun faceCount(data: ByteArray, width: Int, height: Int) = 0

    companion object {
        private val instance = CVCenter()

        fun getInstance() = instance
    }
}

/*
 * Passes CVCenter's preparation result on to the SDK listener, marking ResourceReadyFlag ready
 * first so the listener already sees a success recorded.
 */
package com.mm.beauty.core

import com.galravan.beauty.inter.OnBeautyResourcePreparedListener
import com.immomo.cvcenter.CVCenter

class ResourcePreparedCallback(private val listener: OnBeautyResourcePreparedListener?) : CVCenter.PrepareCallback {
    /**
     * Only success is cached, so a failed preparation runs again on the next call.
     */
    override fun onPrepared(isSucceed: Boolean) {
        if (isSucceed) ResourceReadyFlag.ready = true
        listener?.onResult(isSucceed)
    }
}

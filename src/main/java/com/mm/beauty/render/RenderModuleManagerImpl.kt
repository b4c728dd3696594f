/*
 * Hands every module the same BeautyModuleHub root group, and renders each frame through that hub
 * after counting faces in the frame's source data.
 */
package com.mm.beauty.render

import com.galravan.beauty.model.MMRenderFrameParams
import com.galravan.beauty.module.IMMRenderModuleManager
import com.galravan.beauty.module.IModule
import com.immomo.cvcenter.CVCenter
import com.mm.beauty.cv.CvResult
import com.mm.beauty.facade.BeautyModuleHub

class RenderModuleManagerImpl : IMMRenderModuleManager {
    private val hub = BeautyModuleHub()

    override fun registerModule(module: IModule) {
        module.innerChainAdd(hub.getRootGroup())
    }

    override fun unRegisterModule(module: IModule) {
        module.innerChainRemove(hub.getRootGroup())
    }

    override fun renderFrame(textureId: Int, renderFrameParams: MMRenderFrameParams): Int {
        // Faces are counted on frameData using the source data's width and height.
        val faceCount = with(renderFrameParams) { CVCenter.getInstance().faceCount(frameData, sourceDataWidth, sourceDataHeight) }
        hub.renderFrame(textureId, renderFrameParams, CvResult(faceCount))
        // The result is the texture id that the hub's end filter last received.
        return hub.getModulesEnd().textureId
    }
}

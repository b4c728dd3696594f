/*
 * Modules register and unregister here; renderFrame runs a texture through the registered ones and
 * returns the output texture id.
 */
package com.galravan.beauty.module

import com.galravan.beauty.model.MMRenderFrameParams

interface IMMRenderModuleManager {
    fun registerModule(module: IModule)

    fun unRegisterModule(module: IModule)

    /**
     * Returns the rendered texture.
     */
    fun renderFrame(textureId: Int, renderFrameParams: MMRenderFrameParams): Int
}

/*
 * Starts a pass by wrapping the texture id with the params' filter width and height, then
 * dispatching it with the detected face count, never forced.
 */
package com.mm.beauty.input

import com.galravan.beauty.model.MMRenderFrameParams
import com.mm.beauty.basic.BasicFilter
import com.mm.beauty.cv.CvResult
import com.mm.beauty.output.TextureOutput

class HeaderTextureInputFilter : BasicFilter() {
    fun inputFrame(textureId: Int, params: MMRenderFrameParams, cvResult: CvResult) {
        dispatch(cvResult.faceCount, TextureOutput(textureId, params.filterWidth, params.filterHeight), false)
    }
}

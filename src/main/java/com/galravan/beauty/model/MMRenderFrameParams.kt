/*
 * Bundles one frame's raw bytes with its source data mode, source size, filter output size and
 * format code; every field is a var and can be reassigned.
 */
package com.galravan.beauty.model

import com.galravan.beauty.model.datamode.AbsSourceDataMode

class MMRenderFrameParams(
    var sourceDataMode: AbsSourceDataMode,
    var frameData: ByteArray,
    var sourceDataWidth: Int,
    var sourceDataHeight: Int,
    var filterWidth: Int,
    var filterHeight: Int,
    var dataFormat: Int,
)

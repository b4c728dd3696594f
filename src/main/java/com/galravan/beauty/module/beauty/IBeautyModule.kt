/*
 * Beauty values are set either by simple beauty type or by face shape type.
 */
package com.galravan.beauty.module.beauty

import com.galravan.beauty.module.IModule
import com.mm.beauty.face.FaceShapeType

interface IBeautyModule : IModule {
    fun setValue(type: SimpleBeautyType, value: Float)

    fun setValue(type: FaceShapeType, value: Float)
}

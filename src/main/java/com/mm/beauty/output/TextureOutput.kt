/*
 * Holds a texture id with its width and height, all zero by default.
 */
package com.mm.beauty.output

open class TextureOutput(var textureId: Int = 0, @JvmField var width: Int = 0, @JvmField var height: Int = 0) {
    fun setWidth(width: Int) {
        this.width = width
    }

    fun setHeight(height: Int) {
        this.height = height
    }
}

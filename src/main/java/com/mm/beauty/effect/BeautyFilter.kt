/*
 * Stores beauty values by string key, with a later value replacing an earlier one, beside render
 * options whose level starts at 0; dispatch is BasicFilter's.
 */
package com.mm.beauty.effect

import android.content.Context
import com.mm.beauty.basic.BasicFilter

/**
 * Holds the beauty values for the renderer.
 */
open class BeautyFilter(context: Context) : BasicFilter() {
    val beautyValues = HashMap<String, Float>()
    var renderOptions: RenderOptions? = RenderOptions()

    fun setBeautyValue(key: String, value: Float) {
        beautyValues[key] = value
    }

    class RenderOptions {
        var level = 0
    }
}

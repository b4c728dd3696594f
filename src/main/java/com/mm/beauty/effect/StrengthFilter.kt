/*
 * Keeps a strength, readable as a field from Java, beside BasicFilter's dispatch.
 */
package com.mm.beauty.effect

import com.mm.beauty.basic.BasicFilter

open class StrengthFilter : BasicFilter() {
    @JvmField
    var strength = 0f

    fun setStrength(strength: Float) {
        this.strength = strength
    }
}

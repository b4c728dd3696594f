/*
 * Each constant carries the string key that its value is stored under.
 */
package com.galravan.beauty.module.beauty

enum class SimpleBeautyType(val type: String) {
    SKIN_SMOOTH("skin_smooth"), SKIN_WHITENING("skin_whitening"), CHEEK_THINNESS("cheek_thinness"), EYE_ENLARGING("eye_enlarging")
}

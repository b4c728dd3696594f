/*
 * Single-method callback telling whether beauty resources were prepared; as a fun interface it
 * accepts a lambda.
 */
package com.galravan.beauty.inter

fun interface OnBeautyResourcePreparedListener {
    fun onResult(isSucceed: Boolean)
}

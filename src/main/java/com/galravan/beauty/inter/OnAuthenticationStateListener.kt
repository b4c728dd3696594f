/*
 * Receives the AuthResult of an authentication request, whether success or error.
 */
package com.galravan.beauty.inter

import com.galravan.beauty.model.AuthResult

fun interface OnAuthenticationStateListener {
    fun onResult(result: AuthResult)
}

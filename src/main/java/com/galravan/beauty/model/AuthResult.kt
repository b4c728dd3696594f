/*
 * Read-only result of authentication: success flag, a code such as a ClientErrorCode value, and an
 * optional message.
 */
package com.galravan.beauty.model

class AuthResult(val isSucceed: Boolean, val code: Int, val msg: String?) {

    override fun toString(): String {
        return "AuthResult(state=$isSucceed, code=$code, msg='$msg')"
    }
}

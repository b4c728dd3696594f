/*
 * Logs every AuthResult at info level under the CosmosBeautySDK tag, then forwards it to the
 * wrapped listener when one was given.
 */
package com.mm.beauty.auth

import com.galravan.beauty.inter.OnAuthenticationStateListener
import com.galravan.beauty.model.AuthResult
import com.galravan.mdlog.MDLog

class AuthStateListenerWrapper(private val listener: OnAuthenticationStateListener?) : OnAuthenticationStateListener {
    override fun onResult(result: AuthResult) {
        MDLog.i("CosmosBeautySDK", result.toString())
        listener?.onResult(result)
    }
}

/*
 * Sends a form-encoded POST built from the SDK's init config and reports exactly one AuthResult:
 * transport failures, unreadable JSON and the server's ec code each give their own result.
 */
package com.mm.beauty.core

import com.galravan.beauty.Constants
import com.galravan.beauty.CosmosBeautySDK
import com.galravan.beauty.inter.OnAuthenticationStateListener
import com.galravan.beauty.model.AuthResult
import org.json.JSONException
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Posts the licence request to the server named by the system property "beauty.server".
 */
class AuthRequestTask(private val listener: OnAuthenticationStateListener) : Runnable {
    override fun run() {
        val config = CosmosBeautySDK.initConfig
        // Values come from CosmosBeautySDK.initConfig as init left it. With a1, u1, 7 and "1.7"
        // the body is appid=a1&uid=u1&versionCode=7&versionName=1.7, and a null value is sent
        // empty.
        val params = mapOf(
            "appid" to config.appid, "uid" to config.uid,
            "versionCode" to config.userVersionCode, "versionName" to config.userVersionName,
        )
        val answer = try {
            val connection = URL(System.getProperty("beauty.server") + Constants.NetAction.Authentication)
                .openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.outputStream.use { out ->
                out.write(params.entries.joinToString("&") { it.key + "=" + URLEncoder.encode("${it.value ?: ""}", "UTF-8") }.toByteArray())
            }
            connection.inputStream.use { String(it.readBytes()) }
        } catch (e: Exception) {
            // Any exception ends run after this single callback, such as a malformed URL from an
            // unset server property or an error status that makes inputStream throw.
            return listener.onResult(AuthResult(false, Constants.ClientErrorCode.AuthError, e.toString()))
        }
        listener.onResult(
            try {
                val json = JSONObject(answer)
                val ec = json.getInt("ec")
                AuthResult(ec == 0, ec, json.optString("em"))
            } catch (e: JSONException) {
                AuthResult(false, Constants.ClientErrorCode.AuthDecodeError, e.message)
            }
        )
    }
}

/*
 * Holds the settings passed to CosmosBeautySDK.init, whose checkParams rebuilds it through the
 * nested Builder and fills in missing version fields.
 */
package com.galravan.beauty.model

class BeautySDKInitConfig(
    val appid: String,
    val userVersionCode: Int?,
    val userVersionName: String?,
    val uid: String?,
) {
    /**
     * Only appid is required. Each other field stays null unless its setter is called, and each
     * setter returns the same builder for chaining. build copies the current values into a new
     * config.
     */
    class Builder(val appid: String) {
        private var userVersionCode: Int? = null
        private var uid: String? = null
        private var userVersionName: String? = null

        fun setUserVersionCode(userVersionCode: Int?): Builder {
            this.userVersionCode = userVersionCode
            return this
        }

        fun setUid(uid: String?): Builder {
            this.uid = uid
            return this
        }

        fun setUserVersionName(userVersionName: String?): Builder {
            this.userVersionName = userVersionName
            return this
        }

        fun build(): BeautySDKInitConfig {
            return BeautySDKInitConfig(
                appid = appid,
                userVersionCode = userVersionCode,
                userVersionName = userVersionName,
                uid = uid,
            )
        }
    }
}

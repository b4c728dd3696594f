/*
 * Returns the app id stored in CosmosBeautySDK's init config, so it depends on init having
 * assigned that config.
 */
package com.galravan.beauty

import com.immomo.resdownloader.utils.SDKConfig

class AppIdConfig : SDKConfig() {
    override fun getAppId(): String {
        return CosmosBeautySDK.initConfig.appid
    }
}

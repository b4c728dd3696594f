// Stand-in for the resource downloader's SDKConfig, which no registry serves.
package com.immomo.resdownloader.utils

abstract class SDKConfig {
    abstract fun getAppId(): String
}

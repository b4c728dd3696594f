/*
 * Holds one process-wide ConfigSource, null until it is set; each setConfigSource call replaces
 * it.
 */
package com.mm.beauty.sdk

import com.mm.beauty.config.ConfigSource

class SdkConfig {
    companion object {
        private var configSource: ConfigSource? = null

        fun getConfigSource(): ConfigSource? = configSource

        fun setConfigSource(source: ConfigSource?) {
            configSource = source
        }
    }
}

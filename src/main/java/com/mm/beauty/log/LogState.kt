/*
 * Serves the log flag as a config source. The flag is read once from stored preferences and
 * defaults to true.
 */
package com.mm.beauty.log

import com.mm.beauty.config.ConfigSource
import com.mm.beauty.storage.BeautyStorage

class LogState : ConfigSource {
    var logEnabled: Boolean = BeautyStorage.preferences.getBoolean("key_log_state", true)

    override fun getLogEnabled(ctx: Any?): Any {
        return logEnabled
    }
}

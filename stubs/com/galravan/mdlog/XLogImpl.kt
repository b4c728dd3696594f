// Stand-in for MDLog's file appender, which no registry serves: it appends lines to <prefix>.log in
// the log folder, made if missing, until that file reaches the maximum size.
package com.galravan.mdlog

import java.io.File

class XLogImpl {
    fun append(line: String) {
        val file = File(logDir ?: return, "$prefix.log")
        if (file.length() < maxFileSize) file.appendText(line + "\n")
    }

    companion object {
        private var logDir: String? = null
        private var prefix = ""
        private var maxFileSize = Int.MAX_VALUE

        fun open(isLoadLib: Boolean, level: Int, cacheDir: String?, logDir: String?, prefix: String) {
            this.logDir = logDir
            logDir?.let { File(it).mkdirs() }
            this.prefix = prefix
        }

        fun appenderSetMaxFileSize(size: Int) {
            maxFileSize = size
        }
    }
}

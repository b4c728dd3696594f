/*
 * Gives a log-enabled setting for a context; both are typed as Any.
 */
package com.mm.beauty.config

interface ConfigSource {
    fun getLogEnabled(ctx: Any?): Any
}

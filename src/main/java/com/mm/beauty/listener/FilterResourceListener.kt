/*
 * Receives whether the filter package was both downloaded and saved.
 */
package com.mm.beauty.listener

fun interface FilterResourceListener {
    fun onResult(isSucceed: Boolean)
}

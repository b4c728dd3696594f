/*
 * Looks up the private beauty_sdk preferences through AppContext on every read, caching nothing.
 */
package com.mm.beauty.storage

import android.content.Context
import android.content.SharedPreferences
import com.mm.mmutil.app.AppContext

object BeautyStorage {
    val preferences: SharedPreferences
        get() = AppContext.getContext().getSharedPreferences("beauty_sdk", Context.MODE_PRIVATE)
}

/*
 * The function from createGetFilter ignores the preset and returns a new StrengthFilter on each
 * call.
 */
package com.mm.beauty.manager

import com.mm.beauty.effect.StrengthFilter
import com.mm.beauty.filtertype.FilterPreset

class FilterManager {
    companion object {
        fun createGetFilter(): (FilterPreset) -> StrengthFilter = { StrengthFilter() }
    }
}

/*
 * Wraps one optional filter as a module that adds itself to or removes itself from a filter chain.
 * Callers set filter and strength before adding the module.
 */
package com.mm.beauty.filter

import com.mm.beauty.basic.BasicFilter
import com.mm.beauty.basic.FilterChain
import com.mm.beauty.effect.StrengthFilter
import com.mm.beauty.filtertype.FilterModule
import com.mm.beauty.filtertype.FilterPreset
import com.mm.beauty.manager.FilterManager
import com.mm.beauty.operator.FilterChainModifyOperator

class FilterModuleImpl : FilterModule {
    var filter: BasicFilter? = null
    var strength: Float = 0.0f
    private var currentPreset: FilterPreset = FilterPreset.NATURAL
    private val getFilter by lazy { FilterManager.createGetFilter() }

    override fun innerChainAdd(filterChainModifyOperator: FilterChainModifyOperator) {
        if (null != filter) {
            // Strength is pushed only at add time, so a later strength change has no effect until
            // the module is added again.
            if (filter is StrengthFilter) {
                (filter as StrengthFilter).setStrength(strength)
            }
        }
        // Add and remove do nothing when filter is null. An operator that is not a FilterChain
        // makes the cast throw.
        filter?.let { (filterChainModifyOperator as FilterChain).addFilter(it) }
    }

    override fun innerChainRemove(filterChainModifyOperator: FilterChainModifyOperator) {
        filter?.let { (filterChainModifyOperator as FilterChain).removeFilter(it) }
    }
}

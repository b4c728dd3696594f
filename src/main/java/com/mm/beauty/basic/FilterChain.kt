/*
 * Runs a frame through an ordered list of filters: dispatch enters the first filter, or exit when
 * the list is empty, and exit copies the last output onto the chain before it reaches the chain's
 * targets.
 */
package com.mm.beauty.basic

import com.mm.beauty.operator.FilterChainModifyOperator
import com.mm.beauty.output.TextureOutput

/**
 * Each filter's targets hold the next one; the last hands the frame to the chain's own targets.
 */
open class FilterChain : BasicFilter(), FilterChainModifyOperator {
    private val filters = mutableListOf<BasicFilter>()
    private val exit = object : BasicFilter() {
        override fun dispatch(faceCount: Int, input: TextureOutput?, force: Boolean) =
            super@FilterChain.dispatch(faceCount, input, force)
    }

    override fun dispatch(faceCount: Int, input: TextureOutput?, force: Boolean) =
        (filters.firstOrNull() ?: exit).dispatch(faceCount, input, force)

    fun addFilter(filter: BasicFilter) = synchronized(lockObject) {
        filters.lastOrNull()?.run { removeTarget(exit); addTarget(filter) }
        filter.addTarget(exit)
        filters.add(filter)
    }

    fun removeFilter(filter: BasicFilter) = synchronized(lockObject) {
        val index = filters.indexOf(filter)
        if (index >= 0) {
            // Example: removing B from [A, B, C] unlinks B from C and relinks A to C; removing the
            // last filter relinks its predecessor to exit.
            val next = filters.getOrNull(index + 1) ?: exit
            filter.removeTarget(next)
            filters.getOrNull(index - 1)?.run { removeTarget(filter); addTarget(next) }
            filters.removeAt(index)
        }
    }
}

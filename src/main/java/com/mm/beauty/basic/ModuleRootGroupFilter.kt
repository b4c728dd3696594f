/*
 * Builds a chain from the given filters, linked in list order.
 */
package com.mm.beauty.basic

class ModuleRootGroupFilter(filters: List<BasicFilter>) : FilterChain() {
    init {
        filters.forEach(::addFilter)
    }
}

/*
 * A module is given a chain operator when it is registered and again when it is removed.
 */
package com.galravan.beauty.module

import com.mm.beauty.operator.FilterChainModifyOperator

interface IModule {
    fun innerChainAdd(filterChainModifyOperator: FilterChainModifyOperator)

    fun innerChainRemove(filterChainModifyOperator: FilterChainModifyOperator)
}

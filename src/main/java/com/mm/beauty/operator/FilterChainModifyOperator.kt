package com.mm.beauty.operator

/**
 * 标记接口
 */
interface FilterChainModifyOperator

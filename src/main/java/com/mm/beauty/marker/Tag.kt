package com.mm.beauty.marker

/**
 * [Tag] 标记接口
 */
interface Tag

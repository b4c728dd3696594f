package com.mm.beauty.listener

/**
 * 标记接口
 */
interface ModuleObserver

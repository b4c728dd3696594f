package com.mm.beauty.listener

/**
 * 标记接口
 */
public interface ModuleObserver {

}

/*
 * Hooks that a plugin runs at two moments: app launch and channel management.
 */
package com.lansatec.api;

/**
 * 切面插件：在启动和频道管理时执行插件的逻辑
 */
public interface AspectApi {

    void aspectAtLaunch();

    void execChannelManagerHook();
}

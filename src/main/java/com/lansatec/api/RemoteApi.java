package com.lansatec.api;

/**
 * 本地服务插件
 */
public interface RemoteApi {

    /** 本地服务的端口 */
    int getRemotePort();
}

/*
 * Boolean per-device switches a plugin reports for choosing the decoder, thread pool, view type
 * and low-end mode.
 */
package com.lansatec.api;

/**
 * 兼容性插件：按设备给出播放相关的开关
 */
public interface CompatibilityApi {

    boolean supportMediaCodec();

    boolean enabledAndroidMedia();

    boolean enableMediaLightweightRelease();

    boolean enableLivePlaySingleScheduler();

    boolean enableFixedThreadPool();

    boolean enabledTextureView();

    boolean enabledLowDeviceMode();
}

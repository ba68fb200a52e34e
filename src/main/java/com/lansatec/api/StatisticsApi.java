/*
 * Statistics sink for channel start and stop, app exit and counts of hidden shopping channels.
 */
package com.lansatec.api;

import org.json.JSONObject;

/**
 * 统计插件
 */
public interface StatisticsApi {

    void onPlayChannel(JSONObject channel);

    /** seconds: 本次播放的秒数 */
    void onStopChannel(JSONObject channel, long seconds);

    void onExitApp();

    void countHiddenShoppingChannel(int count);
}

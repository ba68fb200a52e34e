/*
 * Contract implemented by the main plugin: callers pass a channel number, an EPG id, a programme
 * name or spoken text, and get back names, block decisions, keywords or feature switches.
 */
package com.lansatec.api;

import java.util.List;

/**
 * 主插件提供的能力：网络运营商和地区、节目单（EPG）、版权屏蔽判断、语音关键字、购物频道等
 */
public interface HdpApi {

    /** 当前网络的运营商名称，如“电信” */
    String getIsp();

    /** 当前所在地区 */
    String getRegion();

    /** 频道当前播放的节目名 */
    String getCurrentEpg(String epgId);

    /** 频道当前播放的节目是否被屏蔽 */
    boolean getCurrentEpgIsBlocked(String epgId);

    /** 按节目名判断频道是否被屏蔽 */
    boolean inspectBlockByEpg(int num, String epg, boolean isBlockedByFlavor);

    /** 按频道号判断频道是否被屏蔽，num 为 -1 时不针对某个频道 */
    boolean inspectBlock(int num, boolean isBlockedByFlavor);

    /** 语音输入对应的频道关键字 */
    List<String> getVoiceKeyword(String text);

    /** 全部频道的语音关键字（JSON） */
    String getVoiceKeywords();

    /**
     * Takes the channel number and the programme name, as inspectBlockByEpg does.
     */
    boolean isShopChannel(int num, String epg);

    boolean isOpenShafaAddCustomChannel();

    /** 是否支持回看 */
    boolean enablePlayback();
}

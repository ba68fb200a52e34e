/*
 * Decides whether a channel, or a program known by its EPG text, is blocked, hidden or has a
 * recommendation. It uses rules from an UpdateConfigRepository plus live checks through HdpApi.
 * hdpApi is fetched lazily from serviceLocator the first time a method needs it, so blockSource
 * and serviceLocator must be injected before any call. Channel rules go through
 * findBlockCondition, which keeps only conditions whose time window covers now and prefers one
 * matching the device region. EPG rules go through findBlockByEpg, which looks for a condition's
 * toast text inside the EPG string. Both paths then filter on region, excluded flavor and version.
 */
package app.runtime;

import android.text.TextUtils;

import com.lansatec.api.HdpApi;
import com.lansatec.app.model.entity.BlockConditionsModel;
import com.lansatec.app.model.entity.BlockVersionChannelModel;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.RecommendModel;
import com.lansatec.app.model.entity.UpdatePrepareBlockModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.advert.UpdateConfigRepository;
import app.locator.ApiLocator;
import app.semantic.SemanticMatcher;
import lansatec.com.BuildConfig;

public class BlockChecker {

    public static final String TAG = LogUtils.makeTag("CopyrightBlockChecker");

    public ApiLocator serviceLocator;

    /**
     * Null until the first lookup succeeds; because every lookup site retries while it is null, a
     * locator that returns null is asked again on later calls.
     */
    public HdpApi hdpApi;
    public UpdateConfigRepository blockSource;


    /**
     * Returns the play URLs of currentPlay that match a configured stream pattern, but only when
     * the channel number is listed and HdpApi reports the current EPG as blocked; otherwise the
     * list is empty, and the result is null only when no HdpApi can be obtained.
     */
    public List getBlockedUrls(ChannelModel currentPlay) {
        if (hdpApi == null) {
            hdpApi = serviceLocator.getApi(HdpApi.class);
        }
        if (hdpApi == null) {
            return null;
        }
        List excludeUrls = new ArrayList();
        BlockVersionChannelModel versionChannelModel = blockSource.getBlockVersionChannel();
        if (versionChannelModel != null) {
            List<Integer> versionChannels = versionChannelModel.getChannelNums();
            List<String> versionRegex = versionChannelModel.getStreamPregs();
            if (versionChannels != null && !versionChannels.isEmpty()) {
                if (versionRegex != null && !versionRegex.isEmpty()) {
                    if (versionChannels.contains(currentPlay.getNum())) {
                        boolean epgBlocked = hdpApi.getCurrentEpgIsBlocked(currentPlay.getEpgId());
                        if (epgBlocked) {
                            List<String> playUrls = currentPlay.getUrls();
                            for (String playUrl : playUrls) {
                                for (String regex : versionRegex) {
                                    try {
                                        // Each pattern is compiled anew for every URL; a pattern
                                        // that fails to compile throws, is caught and logged, and
                                        // is skipped rather than ending the loop.
                                        Pattern pattern = Pattern.compile(regex);
                                        Matcher matcher = pattern.matcher(playUrl);
                                        if (matcher.find()) {
                                            excludeUrls.add(playUrl);
                                            // One match is enough, so a URL is added once even
                                            // when several patterns match it.
                                            break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return excludeUrls;
    }

    /**
     * Returns the first condition whose toast text occurs in epg, passes the region, flavor and
     * version filters, and is confirmed by HdpApi. The result is null for an empty epg, for no
     * configured conditions, or when nothing matches. Without an HdpApi, any condition that passes
     * the filters counts as blocked.
     */
    public final BlockConditionsModel findBlockByEpg(int num, String epg) {
        if (TextUtils.isEmpty(epg)) {
            return null;
        }
        List<BlockConditionsModel> blockConditions = blockSource.getBlockEpgConditions();
        if (blockConditions != null && !blockConditions.isEmpty()) {
            if (hdpApi == null)
                hdpApi = serviceLocator.getApi(HdpApi.class);
            for (BlockConditionsModel blockCondition : blockConditions) {
                if (!epg.contains(blockCondition.getToastText())) {
                    // epg 未命中
                    continue;
                }
                boolean isCurrentWhiteList = isRegionAllowed(blockCondition) && isNotExcludedFlavor(blockCondition) && matchesVersion(blockCondition);
                if (isCurrentWhiteList) {
                    boolean isBlocked = true;
                    if (hdpApi != null) {
                        // False when the condition lists the "speed" special flavor; the value is
                        // passed to HdpApi along with the channel and EPG text.
                        boolean isBlockedByFlavor = isFlavorAllowed(blockCondition);
                        isBlocked = hdpApi.inspectBlockByEpg(num, epg, isBlockedByFlavor);
                    }
                    if (isBlocked) {
                        return blockCondition;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Searches only conditions whose time window covers now; a null prepareBlockModel yields null.
     * In the first pass, the first condition whose regions match the device decides alone. In the
     * second pass, the first condition allowed for this region that passes the filters and the
     * HdpApi check wins. Example: device region "Beijing", conditions A with regions ["Beijing"]
     * and B with none. A decides; if A fails the version check, the result is null even though B
     * would have matched.
     */
    public final BlockConditionsModel findBlockCondition(UpdatePrepareBlockModel prepareBlockModel, int num) {
        BlockConditionsModel blockCondition = null;
        if (prepareBlockModel != null) {
            List<BlockConditionsModel> blockConditions = getActiveConditions(prepareBlockModel);
            if (hdpApi == null)
                hdpApi = serviceLocator.getApi(HdpApi.class);
            // 命中地区的条件优先级最高
            for (BlockConditionsModel condition : blockConditions) {
                boolean isRegion = matchesRegion(condition);
                if (isRegion) {
                    boolean isCurrentWhiteList = isNotExcludedFlavor(condition) && matchesVersion(condition); // 过滤区域后的白名单
                    if (isCurrentWhiteList) {
                        if (hdpApi != null) {
                            boolean isBlockedByFlavor = isFlavorAllowed(condition);
                            boolean isBlocked = hdpApi.inspectBlock(num, isBlockedByFlavor);
                            if (isBlocked) {
                                blockCondition = condition;
                            }
                        } else {
                            blockCondition = condition;
                        }
                    }
                    // Returning inside the first region match ends the search even when that
                    // condition did not block, so a region-specific rule overrides the all-region
                    // pass.
                    return blockCondition;
                }
            }
            // 全区域白名单
            for (BlockConditionsModel condition : blockConditions) {
                boolean isCurrentWhiteList = isRegionAllowed(condition) && isNotExcludedFlavor(condition) && matchesVersion(condition);
                if (isCurrentWhiteList) {
                    boolean isBlocked = true;
                    if (hdpApi != null) {
                        boolean isBlockedByFlavor = isFlavorAllowed(condition);
                        isBlocked = hdpApi.inspectBlock(num, isBlockedByFlavor);
                    }
                    if (isBlocked) {
                        blockCondition = condition;
                        break;
                    }
                }
            }
        }
        return blockCondition;
    }

    /**
     * Tries the channel-level condition first, then the condition matched from the current EPG
     * text. A condition's recommendation is returned only when blockSource.isRegionMatched accepts
     * it; otherwise the result is null.
     */
    public RecommendModel getRecommend(ChannelModel currentChannelModel) {
        Map<Integer, UpdatePrepareBlockModel> blockChannelMap = blockSource.getBlockChannelMap();
        if (blockChannelMap != null) {
            // A channel without an entry gives null here, which findBlockCondition treats as no
            // block.
            UpdatePrepareBlockModel prepareBlockModel = blockChannelMap.get(currentChannelModel.getNum());
            BlockConditionsModel blockCondition = this.findBlockCondition(prepareBlockModel, currentChannelModel.getNum());
            if (blockCondition != null) {
                boolean isRegion = blockSource.isRegionMatched(blockCondition.getRecommend());
                if (isRegion) {
                    return blockCondition.getRecommend();
                }
            }
        }
        if (hdpApi == null)
            hdpApi = serviceLocator.getApi(HdpApi.class);
        if (hdpApi != null) {
            String epg = hdpApi.getCurrentEpg(currentChannelModel.getEpgId());
            BlockConditionsModel blockCondition = this.findBlockByEpg(currentChannelModel.getNum(), epg);
            if (blockCondition != null) {
                boolean isRegion = blockSource.isRegionMatched(blockCondition.getRecommend());
                if (isRegion) {
                    return blockCondition.getRecommend();
                }
            }
        }
        return null;
    }

    public final BlockConditionsModel findUnconditionalBlock(UpdatePrepareBlockModel prepareBlockModel) {
        // Passes -1 in place of a channel number, so HdpApi.inspectBlock receives -1 for these
        // lookups.
        return findBlockCondition(prepareBlockModel, -1);
    }

    public BlockConditionsModel getCurrentBlock() {
        return findUnconditionalBlock(blockSource.getTimeShiftBlock());
    }

    /**
     * True only when the condition lists regions and the device region contains one of them as a
     * substring, e.g. "Guangdong Shenzhen" matches "Shenzhen"; unlike isRegionAllowed, an empty
     * list or an unknown device region gives false.
     */
    public final boolean matchesRegion(BlockConditionsModel blockConditionsModel) {
        List<String> regions = blockConditionsModel.getRegions();
        if (hdpApi == null)
            hdpApi = serviceLocator.getApi(HdpApi.class);
        if (regions != null && !regions.isEmpty() && hdpApi != null && !TextUtils.isEmpty(hdpApi.getRegion())) {
            for (String region : regions) {
                if (hdpApi.getRegion().contains(region)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns false as soon as any special flavor equals "speed" ignoring case; a null or empty
     * list gives true.
     */
    public final boolean isFlavorAllowed(BlockConditionsModel blockCondition) {
        List<String> specialFlavor = blockCondition.getSpecialFlavor();
        if (specialFlavor != null && specialFlavor.size() > 0) {
            for (String flavor : specialFlavor) {
                // speed版本不走白名单
                if (flavor.equalsIgnoreCase("speed")) {
                    LogUtils.info(TAG, "isCurrentFlavorBlockCanUseWhiteList: " + blockCondition);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Compares entries with the literal "speed" ignoring case; any match excludes the condition,
     * and a null or empty list excludes nothing.
     */
    public final boolean isNotExcludedFlavor(BlockConditionsModel blockCondition) {
        if (blockCondition.getNotBlockFlavor() != null && !blockCondition.getNotBlockFlavor().isEmpty()) {
            for (String flavor : blockCondition.getNotBlockFlavor()) {
                if (flavor.equalsIgnoreCase("speed")) {
                    return false;
                }
            }
        }
        return true;
    }

    public boolean isBlocked(int num, String epg) {
        return findBlockByEpg(num, epg) != null;
    }

    public boolean isHiddenByEpg(int num, String epg) {
        BlockConditionsModel blockCondition = findBlockByEpg(num, epg);
        if (blockCondition != null) {
            return blockCondition.isHidden();
        }
        return false;
    }

    /**
     * False when there is no channel map, when the channel has no entry, or when no active
     * condition applies.
     */
    public boolean isChannelBlocked(int channelNum) {
        Map<Integer, UpdatePrepareBlockModel> blockChannelMap = blockSource.getBlockChannelMap();
        if (blockChannelMap != null) {
            UpdatePrepareBlockModel prepareBlockModel = blockChannelMap.get(channelNum);
            BlockConditionsModel blockCondition = this.findBlockCondition(prepareBlockModel, channelNum);
            return blockCondition != null;
        }
        return false;
    }

    public boolean isChannelHidden(int channelNum) {
        Map<Integer, UpdatePrepareBlockModel> blockChannelMap = blockSource.getBlockChannelMap();
        if (blockChannelMap != null) {
            UpdatePrepareBlockModel prepareBlockModel = blockChannelMap.get(channelNum);
            BlockConditionsModel blockCondition = this.findBlockCondition(prepareBlockModel, channelNum);
            if (blockCondition != null) {
                return blockCondition.isHidden();
            }
        }
        return false;
    }

    public final boolean isRegionAllowed(BlockConditionsModel blockCondition) {
        List<String> regions = blockCondition.getRegions();
        if (hdpApi == null)
            hdpApi = serviceLocator.getApi(HdpApi.class);
        //未获取到地区信息或未配置地区时,条件对所有地区生效
        if (regions != null && !regions.isEmpty() && hdpApi != null && !TextUtils.isEmpty(hdpApi.getRegion())) {
            for (String region : regions) {
                if (hdpApi.getRegion().contains(region)) {
                    return true;
                }
            }
            // Reached only when both the condition's regions and the device region are known and
            // none of them matched.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares whole seconds since the epoch with start and end, inclusive at both ends. For
     * example, with start 1000 and end 2000, a time of 2000 is active and 2001 is not. Conditions
     * keep their original order.
     */
    public final List getActiveConditions(UpdatePrepareBlockModel prepareBlockModel) {
        List<BlockConditionsModel> result = new ArrayList<>();
        List<BlockConditionsModel> blockConditions = prepareBlockModel.getBlockConditions();
        long current = System.currentTimeMillis() / 1000;
        for (BlockConditionsModel blockCondition : blockConditions) {
            // 时间段
            if (current >= blockCondition.getStart() && current <= blockCondition.getEnd()) {
                result.add(blockCondition);
            }
        }
        return result;
    }

    public boolean hasCurrentBlock() {
        return findUnconditionalBlock(blockSource.getLaunchBlock()) != null;
    }

    /**
     * A null or empty version list matches every version. Otherwise any one entry accepted by
     * SemanticMatcher.of(VERSION_CODE) is enough.
     */
    public boolean matchesVersion(BlockConditionsModel conditionsModel) {
        if (conditionsModel.getVersion() == null || conditionsModel.getVersion().size() <= 0) {
            return true;
        }

        for (String version : conditionsModel.getVersion()) {
            if (SemanticMatcher.of(BuildConfig.VERSION_CODE).matches(version)) {
                return true;
            }
        }
        return false;
    }

}

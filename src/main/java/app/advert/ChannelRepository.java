/*
 * Builds the channel category and channel lists shown on the home screen and keeps the local
 * channel database in step with remote configuration. Read paths query the DAOs and then shape the
 * lists: a synthetic favorites category, a live category for an ad-hoc URL, renaming of the region
 * category, per-category ordering, and block or hidden filtering. The sync path runs
 * saveConfigChannels → mergeV2Sources → removeStaleChannelFiles → filterOutdatedSources →
 * downloadAndSaveChannels → saveChannelSets → saveSourceNames, and each step reads the per-zip
 * version and type-id records in channelSourceStore that earlier runs wrote. Mutable state shared
 * between methods is currentChannel (set by createRealtimeChannel) and channelsCache (filled by
 * loadOffsetType, emptied by clearChannelCache).
 */
package app.advert;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lansatec.api.HdpApi;
import com.lansatec.app.data.dao.AppDatabase;
import com.lansatec.app.model.entity.ChannelKeywordModel;
import com.lansatec.app.model.entity.ChannelMarkModel;
import com.lansatec.app.model.entity.ChannelModel;
import com.lansatec.app.model.entity.ChannelSetModel;
import com.lansatec.app.model.entity.ChannelTypeModel;
import com.lansatec.app.model.entity.PrepareBootModel;
import com.lansatec.app.model.entity.QAQModel;
import com.lansatec.app.model.entity.UpdateChannelConfigModel;
import com.lansatec.app.model.entity.UpdateChannelZipModel;
import com.lansatec.app.model.entity.UpdateApkConfigModel;
import com.lansatec.app.model.entity.UpdatePluginModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSource;
import okio.Okio;

import app.dao.ChannelDao;
import app.dao.ChannelTypeDao;
import app.dao.ScheduleTaskDao;

import app.storage.AppPrefs;
import app.storage.ChannelPreferences;
import app.storage.FileUtils;
import app.storage.PluginPrefs;
import app.storage.SettingsPrefs;

import app.runtime.Optional;
import app.runtime.ApiTransformers;
import app.runtime.BlockChecker;
import app.runtime.JsonCompat;
import app.runtime.LogUtils;

import app.report.AppLaunchReportHook;

import app.error.LoginException;
import app.error.MessageException;
import app.error.UnexpectedException;

import observer.BaseCompletableObserver;
import app.locator.ApiLocator;
import app.util.Triple;
import app.semantic.SemanticMatcher;

import io.reactivex.CompletableObserver;

import io.reactivex.MaybeEmitter;
import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.SingleEmitter;
import io.reactivex.CompletableEmitter;
import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

/**
 * 首页频道数据仓储，集中处理分类加载、频道加载以及数据同步。
 */
public class ChannelRepository {
    public static final String TAG = LogUtils.makeTag("HdpRepository");

    /**
     * Synthetic category that is never saved. It is one shared static instance, so addDefaultTypes
     * can compare it by identity and prependFavorite and countSpecialTypes can find it with
     * contains. Its id is the value that isFavoriteType and loadChannelsForTypeId test.
     */
    public static final ChannelTypeModel FAVORITE_TYPE = new ChannelTypeModel(Integer.MAX_VALUE - 1, "我的收藏", Integer.MAX_VALUE - 1);
    /**
     * Synthetic category for the ad-hoc channel that createRealtimeChannel builds, with an id one
     * above FAVORITE_TYPE. Unlike FAVORITE_TYPE it is an instance field, so each repository
     * instance has its own object.
     */
    public final ChannelTypeModel LIVE_TYPE = new ChannelTypeModel(Integer.MAX_VALUE, "即时频道", Integer.MAX_VALUE);

    @Inject public AppDatabase database;
    @Inject public DiySourceRepository diySourceRepository;
    @Inject public UpdateConfigRepository updateConfigRepository;
    @Inject public ApiLocator serviceLocator;
    @Inject public OkHttpClient httpClient;
    @Inject public ChannelPreferences channelSourceStore;
    @Inject public ChannelDao channelDao;
    @Inject public ChannelTypeDao typeDao;
    @Inject public SettingsPrefs settings;
    @Inject public PluginPrefs pluginPrefs;
    @Inject public FileUtils fileCache;
    @Inject public ApiRepository apiRepository;
    @Inject public AppPrefs bootPrefs;
    @Inject public Context context;
    @Inject public BlockChecker blockChecker;
    @Inject public ScheduleTaskDao scheduleTaskDao;
    @Inject public JsonCompat jsonParser;
    @Inject public AppLaunchReportHook launchReportHook;

    /**
     * Stays null until createRealtimeChannel runs. While it is non-null, addDefaultTypes inserts
     * LIVE_TYPE, and loadChannelsForTypeId returns this channel alone for the LIVE_TYPE id.
     */
    public ChannelModel currentChannel;

    /**
     * Holds the category list that loadOffsetType last produced, so switching categories does not
     * repeat the full loadChannelTypes pipeline; only clearChannelCache empties it.
     */
    public Optional<List<ChannelTypeModel>> channelsCache = Optional.empty();
    /**
     * loadQaqList returns this cached list directly when it is present and skips the network
     * request.
     */
    public Optional<List<QAQModel>> qaqCache = Optional.empty();

    @Inject
    public ChannelRepository() {
    }

    @NonNull
    public ChannelTypeModel getFavoriteType() {
        return FAVORITE_TYPE;
    }

    /**
     * 新增频道
     */
    public void addChannels(List<ChannelModel> channelModels) {
        // The DAO save sits in doOnSubscribe, so it runs when subscribe is called below and not
        // when the chain is built. The call is fire-and-forget: the caller gets nothing back, and
        // errors are only logged.
        Completable
                .complete()
                .doOnSubscribe(disposable -> channelDao.saveChannels(channelModels.toArray(new ChannelModel[] {})))
                .compose(ApiTransformers.completableTransformer())
                .subscribe(new BaseCompletableObserver() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        LogUtils.error(TAG, "addChannels:" + LogUtils.stackTraceToString(throwable));
                    }
                });
    }

    /**
     * 创建不保存到数据库的即时频道
     *
     * @param url 播放地址
     * @return 频道中间对象
     */
    @NonNull
    public ChannelModel createRealtimeChannel(String url) {
        // 清除缓存数据
        clearChannelCache();
        // The cache is cleared first so the next loadOffsetType rebuilds the category list, which
        // now includes LIVE_TYPE because currentChannel is set.
        currentChannel = new ChannelModel();
        currentChannel.setUrls(Collections.singletonList(url));
        // Tagging the channel with the LIVE_TYPE id lets loadChannelsForTypeId hand it back when
        // that category is opened.
        currentChannel.setItemId(LIVE_TYPE.getId()); // 设置为虚拟的即时频道
        currentChannel.setName("即时频道");
        // 99999 is the id that isRealtimeChannelId checks, so the two must change together.
        currentChannel.setId(99999);
        currentChannel.setNum(99999);
        return currentChannel;
    }

    /**
     * 清除频道数据库
     */
    public Completable clearChannelDatabase() {
        //清除原有数据库
        return Completable.complete()
                .doOnSubscribe(disposable -> {
                    // The returned Completable is cold, so nothing is deleted until someone
                    // subscribes. The parent of the cache dir is the app's private data directory,
                    // so its "databases" folder is removed after the DAO-level clear.
                    database.clearAllData();
                    // 删除数据库文件
                    fileCache.deleteRecursively(context.getCacheDir().getParent(), false, "databases");
                })
                .compose(ApiTransformers.completableTransformer());
    }

    /**
     * 清空 Repo 里已缓存的频道分类信息
     */
    public void clearChannelCache() {
        // Only the category list is dropped; currentChannel and qaqCache are kept.
        channelsCache = Optional.empty();
    }

    /**
     * 删除某个频道组所有频道
     */
    public void deleteChannelsByType(int typeId) {
        // Fire-and-forget like addChannels: only the channel rows of the category are deleted, the
        // category row stays, and errors are only logged.
        Completable
                .complete()
                .doOnSubscribe(disposable -> channelDao.deleteChannelsOfTypes(typeId))
                .compose(ApiTransformers.completableTransformer())
                .subscribe(new BaseCompletableObserver() {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        LogUtils.error(TAG, "deleteChannelByType:" + LogUtils.stackTraceToString(throwable));
                    }
                });
    }

    /**
     * 依次执行：下载zip、解压、读取json并解析频道数据
     */
    public final Single<ChannelSetModel> downloadChannelZip(UpdateChannelZipModel zipModel) {
        // Each stage catches its own failure, logs it and passes a fallback on (the same model, an
        // empty string, a new ChannelSetModel), so the Single normally succeeds even when the
        // download fails. downloadAndSaveChannels then drops results that have no types or no
        // channels.
        LogUtils.info(TAG, "[Launch][Channel] 开始下载频道数据 " + zipModel.getUrl());
        // For example, a source named "news" downloads to tmp/news.zip and is extracted into
        // tmp/news/.
        String filename = zipModel.getName() + ".zip";
        return Single.just(zipModel)
                // 下载zip
                .map(model -> {
                    try {
                        // This is a blocking call on whichever thread subscribes; no scheduler
                        // transformer is applied inside this method.
                        Response response = httpClient.newCall(new Request.Builder().url(model.getUrl()).build()).execute();
                        if (response.isSuccessful()) {
                            // resolveInside throws an IOException when the name would leave the
                            // tmp directory (for example "../x"); the catch below logs it and
                            // carries on.
                            File tempChannel = resolveInside(fileCache.getCacheFile("tmp"), filename);

                            // The tmp directory may not exist yet, so it is created before the
                            // output stream is opened.
                            if (!fileCache.getCacheFile("tmp").exists()) {
                                fileCache.getCacheFile("tmp").mkdir();//创建tmp目录
                            }
                            if (tempChannel.exists()) {
                                tempChannel.delete();
                            }
                            FileOutputStream os = new FileOutputStream(tempChannel);
                            // The whole response body is read into memory and then written in one
                            // call.
                            os.write(response.body().bytes());
                            os.close();
                            return model;

                        } else {
                            response.close();
                            // A non-success status is turned into an exception here only so that
                            // it reaches the catch below, which logs it and passes the model on.
                            throw new LoginException();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.error(TAG, String.format("[Launch][Channel][%s] 频道数据下载失败 - %s", filename, e.getMessage()));
                        // The model is passed on even after a failure, so the next stage points at
                        // a zip that may be missing or left over from earlier.
                        return model;
                    }

                })

                // 定位下载的zip文件
                .map(model -> new File(fileCache.getCacheFile("tmp"), filename))

                // 解压数据至json文件
                .map(sourceFile -> {
                    // dest is tmp/<name> and is returned even when unzipping throws; the read
                    // stage then finds no files and produces an empty string.
                    File dest = new File(fileCache.getCacheFile("tmp"), zipModel.getName());
                    try {
                        fileCache.unzipFile(sourceFile, resolveInside(fileCache.getCacheFile("tmp"), zipModel.getName()).getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return dest;
                })
                // 读取json文件
                .map(file -> {
                    try {
                        // Only the first entry of the extracted directory is read, so each zip is
                        // treated as holding a single JSON file; File.listFiles gives no ordering
                        // guarantee.
                        File[] files = file.listFiles();
                        if (files != null && files.length > 0) {
                            File jsonFile = files[0];
                            LogUtils.info(TAG, String.format("[Launch][Channel][%s] 读取json文件内容", filename));
                            try (BufferedSource source = Okio.buffer(Okio.source(jsonFile))) {
                                return source.readByteString().string(Charset.forName("utf-8"));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogUtils.error(TAG, String.format("[Launch][Channel][%s] 读取json文件内容错误", filename));
                    // On an empty string the parser either returns null or throws, and the next
                    // stage turns both into an empty ChannelSetModel.
                    return "";
                })
                // 解析成ChannelSetModel
                .map(json -> {
                    ChannelSetModel channelSetModel = null;
                    try {
                        channelSetModel = jsonParser.fromJson(json, ChannelSetModel.class);
                    } catch (Exception e) {
                        LogUtils.error(TAG, String.format("[Launch][Channel][%s] 格式化json文件内容错误", filename));
                    }
                    if (channelSetModel == null) {
                        channelSetModel = new ChannelSetModel();
                    }
                    LogUtils.info(TAG, String.format(
                            Locale.getDefault(),
                            "[Launch][Channel][%s] 成功获取频道分类%d个，获取频道%d个",
                            filename,
                            channelSetModel.getTypes() == null ? 0 : channelSetModel.getTypes().size(),
                            channelSetModel.getChannels() == null ? 0 : channelSetModel.getChannels().size()
                    ));

                    return channelSetModel;
                });

    }

    /**
     * 加载频道分类
     *
     * @return Observable<List>
     */
    public Single loadChannelTypes() {
        // Without an argument only visible categories that have channels are loaded.
        return loadChannelTypes(false);
    }

    /**
     * The steps must run in this order. addDefaultTypes checks index 0 for FAVORITE_TYPE, so it
     * has to follow prependFavorite. applyRegionFilter computes its insert position with
     * countSpecialTypes, which counts FAVORITE_TYPE and LIVE_TYPE, so it has to follow both. The
     * visibility filter comes last.
     */
    public Single loadChannelTypes(boolean includeHidden) {
        // api may be null; applyRegionFilter then falls back to the first entry of the
        // province_names resource.
        final HdpApi api = serviceLocator.getApi(HdpApi.class);
        // 我的收藏频道分类加在频道列表之前
        return Single.zip(includeHidden ? typeDao.getAllChannelTypes().subscribeOn(ApiTransformers.ioScheduler())
                        : typeDao.getVisibleTypesWithChannels().subscribeOn(ApiTransformers.ioScheduler()),
                channelDao.countCollectedChannels().subscribeOn(ApiTransformers.ioScheduler()),
                ChannelRepository::prependFavorite)
                // 添加即时频道分类
                .map(this::addDefaultTypes)
                // 省内频道分类
                .map(types -> applyRegionFilter(api, types))
                .toObservable()
                .flatMap(Observable::fromIterable)
                .filter(this::isTypeVisible)
                .toList()
                // 统一对返回结果进行处理
                .compose(ApiTransformers.<List<ChannelTypeModel>>singleTransformer());
    }

    /**
     * 收藏数大于0时在分类列表前加入我的收藏分类，收藏数为0时移除
     */
    public static List<ChannelTypeModel> prependFavorite(List<ChannelTypeModel> types, Integer collectCount) {
        // Mutates and returns the given list. For example, a count of 3 turns [A,B] into
        // [FAV,A,B], and a count of 0 removes FAV if it is present. A null count fails when it is
        // unboxed.
        if (collectCount > 0) {
            if (!types.contains(FAVORITE_TYPE)) {
                types.add(0, FAVORITE_TYPE);
                return types;
            }
        }
        if (collectCount == 0 && types != null && !types.isEmpty()) {
            if (types.contains(FAVORITE_TYPE)) {
                types.remove(FAVORITE_TYPE);
            }
        }
        return types;
    }

    /**
     * 存在即时频道时加入即时频道分类（位于我的收藏之后）
     */
    private List<ChannelTypeModel> addDefaultTypes(List<ChannelTypeModel> types) {
        if (currentChannel != null) {
            // LIVE_TYPE goes straight after favorites when they lead, otherwise to the front:
            // [FAV,A] becomes [FAV,LIVE,A] and [A] becomes [LIVE,A].
            if (types.get(0) == FAVORITE_TYPE) {
                types.add(1, LIVE_TYPE);
            } else {
                types.add(0, LIVE_TYPE);
            }
        }
        return types;
    }

    /**
     * This is a plain substring test: a category matches when its name contains the region text
     * anywhere.
     */
    public static boolean isRegionType(String region, ChannelTypeModel model) {
        return model.getName().contains(region);
    }

    /**
     * 把当前地区的频道分类改名为省内频道，并移到特殊分类之后
     */
    private List<ChannelTypeModel> applyRegionFilter(HdpApi api, List<ChannelTypeModel> types) {
        // The region is chosen in priority order: the user's selected region, then the api region,
        // then the first province_names entry.
        String defaultRegion = context.getResources().getStringArray(app.R.array.province_names)[0];
        String apiRegion = api != null && !TextUtils.isEmpty(api.getRegion()) ? api.getRegion() : defaultRegion;
        String region = !TextUtils.isEmpty(settings.getSelectedRegion()) ? settings.getSelectedRegion() : apiRegion;
        // Only the first matching category is taken; blockingGet on the empty Maybe gives null
        // when nothing matches.
        ChannelTypeModel regionType = Observable.fromIterable(types)
                .filter(type -> isRegionType(region, type))
                .firstElement()
                .blockingGet();
        // The position is computed while regionType is still in the list. For example, with FAV
        // and LIVE present, a within-region index of 0 and none of the counted ids, the position
        // is 2, so the renamed category ends up third.
        int index = countSpecialTypes(types);
        if (regionType != null) {
            types.remove(regionType);
            // Renaming happens before isTypeVisible runs, and the new name contains none of the
            // keywords that filter tests, so the region category always passes it.
            regionType.setName("省内频道");
            types.add(index, regionType);
        }
        return types;
    }

    /**
     * When region channels are turned on, every category is kept. Otherwise, categories whose name
     * contains 节目 are dropped unless the name also holds one of the three exception keywords.
     * emitChannelByNum applies the same rule and also accepts names containing the region.
     */
    private boolean isTypeVisible(ChannelTypeModel model) {
        String name = model.getName();
        return settings.isRegionChannelVisible() || !name.contains("节目") || name.contains("数字") || name.contains("港")
                || name.contains("CIBN");
    }

    /**
     * Uses the stored boot mode without fetching boot configuration first.
     */
    public Single loadChannelTypesDefault() {
        return loadChannelTypesByFlag(false);
    }

    /**
     * 加载频道分类
     */
    public Single loadChannelTypesByFlag(boolean autoBoot) {

        // Despite the name, the result is a (categoryId, channelId) pair to start on.
        // loadBootChannel supplies the mode, resolveBootChannel turns it into the pair, and
        // selectChannelType reports the channel id after success.
        return Single.just(autoBoot)
                //查找可获取的开机频道
                .flatMap(this::loadBootChannel)
                .flatMap(this::resolveBootChannel)
                .compose(ApiTransformers.<Pair<Integer, Integer>>singleTransformer())
                //处理频道分类选中
                .doAfterSuccess(this::selectChannelType);
    }

    /**
     * Mode 0 with a cached PrepareBoot uses the configured boot channel while the boot count is
     * below its limit, and a negative limit means no limit; otherwise it uses the recent channel.
     * Mode 2 uses the recent channel. Every other case, including mode 0 with no cached config,
     * starts on the first visible favorite.
     */
    private SingleSource<Pair<Integer, Integer>> resolveBootChannel(Integer bootChannelMode) {
        SingleSource<Pair<Integer, Integer>> resultObservable;
        if (bootChannelMode == 0 && updateConfigRepository.getPrepareBoot().isPresent()) {
            final PrepareBootModel prepareBootModel = updateConfigRepository.getPrepareBoot().get();
            if (prepareBootModel == null || prepareBootModel.getBootChannel() == null) {
                resultObservable = Single.just(new Pair<>(bootPrefs.getRecentChannelType(), bootPrefs.getRecentChannelId()));
            } else {
                // 包月控制的开机频道
                final int limitTimes = prepareBootModel.getBootTimes();

                int systemBootTimes = bootPrefs.getSystemBootTimes();
                if (limitTimes < 0 || systemBootTimes < limitTimes) {
                    // The counter is saved each time the configured channel is chosen. For
                    // example, with a limit of 3 and a count of 2, the configured pair is returned
                    // and 3 is stored; the next call gets the recent channel. applyBootSettings
                    // reads the same counter.
                    bootPrefs.saveSystemBootTimes(systemBootTimes + 1);
                    resultObservable = Single.just(new Pair<>(prepareBootModel.getBootChannelTypeId(), prepareBootModel.getBootChannel()));
                } else {
                    resultObservable = Single.just(new Pair<>(bootPrefs.getRecentChannelType(), bootPrefs.getRecentChannelId()));
                }
            }
        } else {
            if (bootChannelMode == 2) {
                resultObservable = Single.just(new Pair<>(bootPrefs.getRecentChannelType(), bootPrefs.getRecentChannelId()));
            } else {
                // 默认选中我的收藏的第一个频道
                resultObservable = channelDao.getVisibleCollectedChannels()
                        .map(ChannelRepository::firstChannelId)
                        .map(ChannelRepository::favoriteTypePair);
            }
        }
        return resultObservable;
    }

    /**
     * An empty favorites list gives channel id 0, so the pair becomes (FAVORITE_TYPE id, 0).
     */
    public static Integer firstChannelId(List<ChannelModel> channelModels) {
        if (channelModels.size() == 0) {
            return 0;
        }
        return channelModels.get(0).getId();
    }

    public static Pair<Integer, Integer> favoriteTypePair(Integer channelId) {
        return new Pair<>(FAVORITE_TYPE.getId(), channelId);
    }

    /**
     * Only the channel id, the pair's second value, is reported; the category id is not used.
     */
    private void selectChannelType(Pair<Integer, Integer> bootPair) {
        launchReportHook.reportPurchaseChannel(bootPair.second);
    }

    /**
     * 加载语音搜索映射
     */
    public final Single<Optional<ChannelKeywordModel>> voiceKeywordsStream() {
        // Single.create defers loadVoiceKeywords until subscription. The Single always succeeds,
        // with an empty Optional when loading fails.
        return Single.create(this::loadVoiceKeywords);
    }

    /**
     * Passing false means the sorted result drops hidden channels.
     */
    public Single loadChannelsById(int typeId) {
        return loadChannelsByTypeId(typeId, false);
    }

    /**
     * 加载频道
     *
     * @return Observable<List>
     */
    public Single loadChannelsByTypeId(int typeId, boolean isCollect) {
        // Channels are always loaded with hidden ones included (true). sortByOrder then removes
        // hidden channels unless isCollect is set, and the block-number and EPG filters run on
        // what remains.
        final HdpApi api = serviceLocator.getApi(HdpApi.class);
        return loadChannelsForTypeId(typeId, true)
                .map(beforeSortModels -> sortByOrder(isCollect, beforeSortModels))
                .toObservable()
                .flatMap(Observable::fromIterable)
                .filter(this::isNotBlockedNum)
                .filter(channelModel -> isNotAiredEpg(api, channelModel))
                .toList();
    }

    /**
     * A channel is dropped only when all of these hold: a block configuration exists, the channel
     * has an EPG id, the api is available, and blockChecker hides the current programme for the
     * channel's number. Missing data keeps the channel.
     */
    private boolean isNotAiredEpg(final HdpApi api, final ChannelModel channelModel) {
        List<String> blockChannels = updateConfigRepository.getBlockEpgConditions();
        if (blockChannels == null || blockChannels.isEmpty()) {
            // 无屏蔽配置
            return true;
        }

        if (TextUtils.isEmpty(channelModel.getEpgId())) {
            return true;
        }
        if (api == null) {
            return true;
        }

        String now = api.getCurrentEpg(channelModel.getEpgId());
        return !blockChecker.isHiddenByEpg(channelModel.getNum(), now);
    }

    /**
     * The ordering is read for the first channel's category, so the list is expected to hold one
     * category. Hidden ids are taken out of the ordering. Sorting happens only when the remaining
     * ids match the visible ids exactly. Example: channels 5, 7 (hidden), 9 with order [9,7,5]
     * give [9,5], which matches, so the result is 9 then 5. With order [9,5,11] the sizes differ
     * (3 vs 2) and database order is kept.
     */
    private List<ChannelModel> sortByOrder(boolean isCollect, List<ChannelModel> proxyChannels) {
        List<ChannelModel> channelModels = proxyChannels;
        // 对频道进行排序
        if (channelModels.isEmpty() || isCollect) {
            return channelModels;
        }

        String className = TAG;
        LogUtils.debug(className, "[Order] sort: channelModels.size(): " + channelModels.size());
        List<Integer> orderChannelIds = updateConfigRepository.getChannelOrder(channelModels.get(0).getItemId());
        if (orderChannelIds == null) {
            // 没有排序配置时同样去掉已隐藏的频道
            return Observable.fromIterable(channelModels)
                    .filter(ChannelRepository::isChannelShown)
                    .toList()
                    .blockingGet();
        }
        if (orderChannelIds != null) {
            // Working on a copy keeps removeAll from changing the configured list.
            // Collections.copy needs the destination to be at least as large as the source, hence
            // the list pre-filled with nulls.
            List<Integer> copyOrderChannelIds = new ArrayList<>(Arrays.asList(new Integer[orderChannelIds.size()]));
            Collections.copy(copyOrderChannelIds, orderChannelIds);

            List<Integer> hiddenOrderChannelIds = Observable.fromIterable(channelModels)
                    .filter(ChannelModel::isHidden)
                    .map(ChannelModel::getId)
                    .toList()
                    .blockingGet();
            List<Integer> showingOrderChannelIds = Observable.fromIterable(channelModels)
                    .filter(ChannelRepository::isChannelVisible)
                    .map(ChannelModel::getId)
                    .toList()
                    .blockingGet();


            LogUtils.debug(className, "[Order] sort: orderChannelIds: " + TextUtils.join(",", copyOrderChannelIds));
            copyOrderChannelIds.removeAll(hiddenOrderChannelIds);
            LogUtils.debug(className, "[Order] sort: hiddenChannelIds.size() " + hiddenOrderChannelIds.size());
            LogUtils.debug(className, "[Order] sort: showingChannelIds.size() " + showingOrderChannelIds.size());
            LogUtils.debug(className, "[Order] sort: orderChannelIds.size() " + copyOrderChannelIds.size());

            channelModels = Observable.fromIterable(channelModels)
                    .filter(ChannelRepository::isChannelShown)
                    .toList()
                    .blockingGet();

            if (copyOrderChannelIds.size() == showingOrderChannelIds.size() && copyOrderChannelIds.containsAll(showingOrderChannelIds)) {
                LogUtils.debug(className, "[Order] sort success");


                Collections.sort(channelModels, (o1, o2) -> {
                    // Positions come from the cleaned ordering, and the check above guarantees
                    // every visible id appears in it, so indexOf never returns -1 here.
                    int compare = copyOrderChannelIds.indexOf(o1.getId()) - copyOrderChannelIds.indexOf(o2.getId());
                    return compare;
                });
            }
        }
        return channelModels;
    }

    public static boolean isChannelVisible(ChannelModel channelModel) {
        return !channelModel.isHidden();
    }

    public static boolean isChannelShown(ChannelModel channelModel) {
        return !channelModel.isHidden();
    }

    public static boolean isChannelNotHidden(ChannelModel channelModel) {
        return !channelModel.isHidden();
    }

    /**
     * 通过数字过滤（屏蔽频道的数字）
     */
    private boolean isNotBlockedNum(@androidx.annotation.NonNull ChannelModel channelModel) {
        // Channels are blocked by number through blockChecker, independent of their category.
        return !blockChecker.isChannelHidden(channelModel.getNum());
    }

    /**
     * 加载我的收藏频道
     */
    public final Single<List<ChannelModel>> loadCollectedChannels(boolean includeHidden) {
        // includeHidden chooses between all collected channels and only the visible ones.
        Single<List<ChannelModel>> listObservable =
                includeHidden ?
                        channelDao.getCollectedChannels() :
                        channelDao.getVisibleCollectedChannels();
        return listObservable;
    }

    /**
     * This is the last fallback for loadDefaultChannel: any first channel in the database. If that
     * query also fails, its error reaches logNoChannel and the subscriber.
     */
    private SingleSource<Optional<ChannelModel>> noChannelFallback(Throwable throwable) {
        LogUtils.warn(TAG, "没有央视、高清、各省频道可以用 - " + LogUtils.stackTraceToString(throwable));
        return channelDao.getFirstChannel()
                .map(channelModel -> ChannelRepository.firstChannelFound(channelModel));
    }

    /**
     * These handlers turn a failed candidate lookup into an empty Optional so that Single.concat
     * in loadDefaultChannel moves on to the next candidate instead of stopping.
     */
    public static Optional<ChannelModel> emptyOnError(Throwable throwable) {
        return Optional.empty();
    }

    public static Optional<ChannelModel> noCctvFallback(Throwable throwable) {
        LogUtils.warn(TAG, "没有央视频道可以用");
        return Optional.empty();
    }

    public static Optional<ChannelModel> noHighDefFallback(Throwable throwable) {
        LogUtils.warn(TAG, "没有高清体验频道可以用");
        return Optional.empty();
    }

    public static Optional<ChannelModel> noProvinceFallback(Throwable throwable) {
        LogUtils.warn(TAG, "没有各省卫视可以用");
        return Optional.empty();
    }

    public static Optional<ChannelModel> firstChannelFound(ChannelModel channelModel) {
        if (channelModel != null) {
            LogUtils.info(TAG, "读取到数据库中存储的第一个频道 " + channelModel);
        }
        return Optional.of(channelModel);
    }

    public static void logFirstChannel(ChannelModel channelModel) {
        LogUtils.info(TAG, "读取到第一个频道 " + channelModel);
    }

    public static void logNoChannel(Throwable throwable) {
        LogUtils.error(TAG, "没有任何可用的频道 - " + LogUtils.stackTraceToString(throwable));
    }

    /**
     * 获取所有频道分类
     */
    @NonNull
    public Single loadTypeList() {
        // Returns visible categories as stored, without the favorites, live and region shaping
        // that loadChannelTypes adds.
        return typeDao.getVisibleChannelTypes().compose(ApiTransformers.<List<ChannelTypeModel>>singleTransformer());
    }

    /**
     * 先按地址查询频道，查不到时按语音关键字匹配频道
     *
     * @param url 线路地址
     * @return 详情
     */
    public Single loadChannelSource(String url) {
        // Maybe.concat subscribes to the keyword search only when the first lookup completes
        // empty. An error from findVoiceChannel when nothing matches reaches the caller through
        // Maybe.create.
        return Maybe.concat(
                // 按地址查询频道
                channelDao.findFirstChannelByName(url),
                // 按语音关键字匹配频道
                Maybe.create(emitter -> fetchChannelForKeyword(url, emitter))
        )
                .firstOrError()
                .compose(ApiTransformers.<ChannelModel>singleTransformer());
    }

    private void fetchChannelForKeyword(String url, MaybeEmitter emitter) {
        Maybe single = findVoiceChannel(url);
        // Blocks the current thread until the voice keyword lookup finishes.
        ChannelModel channelModel = (ChannelModel) single.subscribeOn(ApiTransformers.ioScheduler()).blockingGet();
        emitter.onSuccess(channelModel);
    }

    /**
     * 按频道号搜索频道
     */
    public Single searchChannelsByNum(String query) {
        return channelDao.searchChannelsByNum(query).compose(ApiTransformers.<List<ChannelModel>>singleTransformer());
    }

    public Single loadChannelsByKeyword(String keyword) {
        return channelDao.findChannelsByName(keyword).compose(ApiTransformers.<List<ChannelModel>>singleTransformer());
    }

    public Single loadDefaultChannel() {
        // Candidates are tried strictly in order: the recent channel, then the first channel of
        // category 1, then 49, then 3. Because firstOrError cancels the concat once a present
        // value passes the filter, later queries are not made.
        return Single.concat(
                // 获取最近观看的频道
                channelDao.getChannelByNum(bootPrefs.getRecentChannelId())
                        .map(channel -> Optional.of(channel))
                        .onErrorReturn(e -> emptyOnError(e)),
                // 获取央视频道
                channelDao.getFirstChannelOfType(1L)
                        .map(channel -> Optional.of(channel))
                        .onErrorReturn(e -> noCctvFallback(e)),
                // 获取高清频道
                channelDao.getFirstChannelOfType(49L)
                        .map(channel -> Optional.of(channel))
                        .onErrorReturn(e -> noHighDefFallback(e)),
                // 获取卫视频道
                channelDao.getFirstChannelOfType(3L)
                        .map(channel -> Optional.of(channel))
                        .onErrorReturn(e -> noProvinceFallback(e))
        )
                // 只保留有值的结果，全部为空时走降级逻辑
                .filter(advertState -> advertState.isPresent())
                // 只取列表里第一个
                .firstOrError()
                .onErrorResumeNext(this::noChannelFallback)
                // 拿到第一个频道对象
                .map(Optional::get)
                // 记录下
                .doOnSuccess(ChannelRepository::logFirstChannel)
                .doOnError(ChannelRepository::logNoChannel)
                .compose(ApiTransformers.<ChannelModel>singleTransformer());
    }

    /**
     * 通过id获取当前频道分类
     *
     * @param typeId 索引
     * @return 当前分类
     */
    public Single loadTypeById(int typeId) {
        return typeDao.getChannelTypeById(typeId);
    }

    public Single loadChannelById(int channelId) {
        return channelDao.getChannelByNum(channelId).compose(ApiTransformers.<ChannelModel>singleTransformer());
    }

    public Single loadChannelsByNum(int num) {
        // getChannelsByNum is a synchronous DAO call, so fromCallable defers it until
        // subscription.
        return Single.fromCallable(() -> channelDao.getChannelsByNum(num)).compose(ApiTransformers.<List<ChannelModel>>singleTransformer());
    }

    /**
     * 按频道号查找频道，未开启全部显示时优先选择本地区可见分类下的频道
     */
    public Single loadChannelByNum(int num) {
        final HdpApi api = serviceLocator.getApi(HdpApi.class);
        return Single.<Optional<ChannelModel>>create(emitter -> emitChannelByNum(num, api, emitter))
                .compose(ApiTransformers.<Optional<ChannelModel>>singleTransformer());
    }

    /**
     * With region channels hidden, channels are checked in DAO order, and the first whose category
     * passes the isTypeVisible rule widened by the region name wins. Example: with region R, a
     * channel in "R节目" is taken, while one in another region's 节目 category is skipped. Channels
     * whose category row is missing are skipped too.
     */
    private void emitChannelByNum(int num, HdpApi api, SingleEmitter emitter) {
        List<ChannelModel> channelModels = channelDao.getChannelsByNum(num);
        if (channelModels != null && !channelModels.isEmpty()) {
            if (!settings.isRegionChannelVisible()) {
                List<Integer> typeIds = Observable.fromIterable(channelModels)
                        .map(ChannelModel::getItemId)
                        .distinct()
                        .toList()
                        .blockingGet();
                Map<Integer, ChannelTypeModel> typeMap = Observable.fromIterable(typeDao.getChannelTypesByIds(typeIds.toArray(new Integer[0])))
                        .toMap(ChannelTypeModel::getId)
                        .blockingGet();
                String region = context.getResources().getStringArray(app.R.array.province_names)[0];
                if (api != null && !TextUtils.isEmpty(api.getRegion())) {
                    region = api.getRegion();
                }
                if (!TextUtils.isEmpty(settings.getSelectedRegion())) {
                    region = settings.getSelectedRegion();
                }
                for (ChannelModel channelModel : channelModels) {
                    ChannelTypeModel typeModel = typeMap.get(channelModel.getItemId());
                    if (typeModel != null) {
                        String name = typeModel.getName();
                        if (!name.contains(region) && name.contains("节目") && !name.contains("数字")
                                && !name.contains("港") && !name.contains("CIBN")) {
                            continue;
                        }
                        emitter.onSuccess(Optional.of(channelModel));
                        return;
                    }
                }
                // Reached when every candidate was skipped, so the result is empty even though
                // channels with that number exist.
                emitter.onSuccess(Optional.ofNullable(null));
            } else {
                emitter.onSuccess(Optional.of(channelModels.get(0)));
            }
            return;
        }
        emitter.onSuccess(Optional.ofNullable(null));
    }

    public Single loadChannelByTypeAndId(int typeId, int channelId) {
        return Single.<Optional<ChannelModel>>create(emitter -> emitChannelByTypeAndId(typeId, channelId, emitter))
                .compose(ApiTransformers.<Optional<ChannelModel>>singleTransformer());
    }

    /**
     * With a positive category id an exact (category, channel) lookup is tried first; if it finds
     * nothing, or the id is 0 or negative, channelId is looked up as a channel number.
     */
    private void emitChannelByTypeAndId(int typeId, int channelId, SingleEmitter emitter) {
        if (typeId > 0) {
            long id = channelId;
            ChannelModel channelModel = channelDao.findChannel(typeId, id);
            if (channelModel != null) {
                emitter.onSuccess(Optional.of(channelModel));
            } else {
                emitter.onSuccess(Optional.ofNullable(channelDao.findChannelByNum(id)));
            }
        } else {
            emitter.onSuccess(Optional.ofNullable(channelDao.findChannelByNum(channelId)));
        }
    }

    /**
     * 加载相对当前分类偏移 offset 的分类下的频道
     */
    public Single loadOffsetTypeChannels(int typeId, int offset) {
        // Used to step to a neighbouring category. Its channels are loaded through the
        // visible-and-sorted path, given marks, and any hidden ones are removed once more.
        return loadOffsetType(typeId, offset)
                .flatMap(this::loadChannelsForType)
                .toObservable()
                .flatMap(Observable::fromIterable)
                .map(this::applyChannelMark)
                .filter(ChannelRepository::isChannelNotHidden)
                .toList();
    }

    /**
     * The cache is reused when present; doOnSuccess stores the list again either way, so a fresh
     * load fills it.
     */
    public Single<ChannelTypeModel> loadOffsetType(int typeId, int offset) {
        return Single.just(channelsCache)
                .flatMap(this::cachedOrLoadTypes)
                .doOnSuccess(this::cacheTypes)
                .map(types -> offsetType(typeId, offset, types));
    }

    private SingleSource<List<ChannelTypeModel>> cachedOrLoadTypes(Optional<List<ChannelTypeModel>> state) {
        if (state.isPresent()) {
            return Single.just(state.get());
        }
        return loadChannelTypes();
    }

    private void cacheTypes(List<ChannelTypeModel> types) {
        channelsCache = Optional.of(types);
    }

    /**
     * 循环取出相对 typeId 所在位置偏移 offset 的分类
     */
    public static ChannelTypeModel offsetType(int typeId, int offset, List<ChannelTypeModel> types) {
        // The index wraps both ways: with 5 categories, offset -1 from index 0 gives (0-1)%5 = -1,
        // adjusted to 4; offset +1 from index 4 gives 0. An unknown typeId counts as index 0, and
        // an empty list throws ArithmeticException from the % by zero.
        int index = 0;
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getId() == typeId) {
                index = i;
                break;
            }
        }
        int target = (index + offset) % types.size();
        return types.get(target < 0 ? target + types.size() : target);
    }

    private ChannelModel applyChannelMark(ChannelModel channelModel) {
        if (updateConfigRepository.getChannelMarks().isPresent()) {
            // Marks are keyed by channel id. A mark that lists type ids is applied only when the
            // channel's category is one of them; a mark with no type ids is applied to every
            // category.
            ChannelMarkModel markModel = (ChannelMarkModel) ((Map) updateConfigRepository.getChannelMarks().get()).get(channelModel.getId());
            if (markModel != null) {
                if (markModel.getTypeIds() != null && !markModel.getTypeIds().isEmpty()) {
                    // 只对指定分类下的频道设置角标
                    for (Integer markTypeId : markModel.getTypeIds()) {
                        if (markTypeId == channelModel.getItemId()) {
                            channelModel.setMarkUrl(markModel.getUrl());
                            return channelModel;
                        }
                    }
                    return channelModel;
                }
                channelModel.setMarkUrl(markModel.getUrl());
            }
        }
        return channelModel;
    }

    public boolean isFavoriteType(int typeId) {
        return FAVORITE_TYPE.getId() == typeId;
    }

    public boolean isRealtimeChannelId(int channelId) {
        // Matches the fixed id that createRealtimeChannel assigns.
        return channelId == 99999;
    }

    public boolean isRealtimeType(int typeId) {
        return typeId == LIVE_TYPE.getId();
    }

    /**
     * Undoes the temporary unhide from applyBootSettings. The recorded boot channel is hidden
     * again, and the record is reset to -1, the value meaning nothing is recorded.
     */
    public void recoverHiddenBootChannel() {
        int userManualHideBootType = bootPrefs.getUserManualHideBootType();
        int userManualHideBootChannel = bootPrefs.getUserManualHideBootChannel();
        LogUtils.debug(TAG, "[Boot] userManualHideBootType: " + userManualHideBootType);
        LogUtils.debug(TAG, "[Boot] userManualHideBootChannel: " + userManualHideBootChannel);
        if (userManualHideBootType == -1 || userManualHideBootChannel == -1) {
            return;
        }
        LogUtils.info(TAG, "[Boot] recoverHideBootChannel");
        channelDao.updateHiddenByNumAndType(true, userManualHideBootType, userManualHideBootChannel);
        bootPrefs.setUserManualHideBootType(-1);
        bootPrefs.setUserManualHideBootChannel(-1);
    }

    /**
     * 更新频道
     */
    public void updateChannelItem(ChannelModel channelModel) {
        // Restores the category saved by withItemId before saving, so an edit made from the
        // favorites list is written to the channel's real category. The save is fire-and-forget.
        Completable.create(c -> {
            if (channelModel.getOriginalItemId() != null) {
                channelModel.setItemId(channelModel.getOriginalItemId());
            }
            channelDao.saveChannels(channelModel);
        })
                .compose(ApiTransformers.completableTransformer())
                .subscribe();
    }

    public void updateChannelItemWithCallback(final ChannelModel channelModel,
                                              @NonNull final CompletableObserver observer) {
        // Same save as updateChannelItem, but completion and errors reach the caller's observer.
        Completable.create(c -> {
            if (channelModel.getOriginalItemId() != null) {
                channelModel.setItemId(channelModel.getOriginalItemId());
            }
            channelDao.saveChannels(channelModel);
            c.onComplete();
        })
                .compose(ApiTransformers.completableTransformer())
                .subscribe(observer);
    }

    /**
     * 根据语音关键字查找匹配数最多的频道
     *
     * @param channelName 频道名称
     * @return 详情
     */
    public Maybe findVoiceChannel(@NonNull String channelName) {
        // 读取语音搜索映射
        List<ChannelKeywordModel.AllChannelsBean> allChannels = (List<ChannelKeywordModel.AllChannelsBean>) loadVoiceKeywordChannels().blockingGet();
        // Scores each keyword entry by how many spoken keywords its keyword list contains; entries
        // scoring 0 are filtered out. Example: keywords [a,b] score 2 against [a,b,c] and 1
        // against [a], so the first entry wins. loadVoiceKeywordChannels errors when no keyword
        // data is available, and blockingGet rethrows that error.
        final Map<ChannelKeywordModel.AllChannelsBean, Integer> keywordMatchScore;

        final HdpApi api = serviceLocator.getApi(HdpApi.class);
        if (api != null) {
            List<String> keywords = api.getVoiceKeyword(channelName.toLowerCase());
            // 匹配成功的频道及匹配数
            keywordMatchScore = Observable.fromIterable(allChannels)
                    .map(src -> buildKeywordMatch(keywords, src))
                    .filter(match -> (Boolean) match.first())
                    .collect(HashMap::new, (HashMap<ChannelKeywordModel.AllChannelsBean, Integer> map, Triple score) -> map.put((ChannelKeywordModel.AllChannelsBean) score.third(), (Integer) score.second()))
                    .blockingGet();
        } else {
            keywordMatchScore = new HashMap<>();
        }

        int maxScore = 0;
        ChannelKeywordModel.AllChannelsBean matchedChannel = null;
        for (ChannelKeywordModel.AllChannelsBean keyMatch : keywordMatchScore.keySet()) {
            int currentScore = keywordMatchScore.get(keyMatch);
            // The strict comparison keeps the first of equal scores, and HashMap key order is not
            // defined, so a tie may resolve either way.
            if (maxScore < currentScore) {
                maxScore = currentScore;
                matchedChannel = keyMatch;
            }
        }

        if (matchedChannel != null) {
            return channelDao.findFirstChannelByName(matchedChannel.getTargetKey())
                    .compose(ApiTransformers.<ChannelModel>maybeTransformer());
        }
        return Maybe.error(UnexpectedException::new);
    }

    /**
     * Runs when the configuration has no sources. An already populated database is left as it is;
     * an empty one is seeded from the bundled asset, or the Completable errors if the asset cannot
     * be read.
     */
    private void ensureDefaultChannel(@NonNull CompletableEmitter emitter) {
        int channelSize = channelDao.countChannels();
        if (channelSize > 0) {
            emitter.onComplete();
            return;
        }

        Pair<UpdateChannelZipModel, ChannelSetModel> defaultChannel = loadAssetChannelSet();
        if (defaultChannel == null) {
            emitter.onError(new MessageException("No Channel Source!"));
            return;
        }
        saveChannelSets(Arrays.asList(defaultChannel));

        // The asset source's name replaces any stored source names, so later syncs treat it as the
        // only known source.
        channelSourceStore.setZipTypeNames(new HashSet<String>(){
            {
                add(defaultChannel.first.getName());
           }
        });
        emitter.onComplete();

    }

    public final Completable downloadAndSaveChannels(List<UpdateChannelZipModel> zipModels) {
        // The tmp directory is cleared when this method is called, not when the returned
        // Completable is subscribed.
        fileCache.deletePath(fileCache.getCacheFile("tmp").getAbsolutePath(), false);

        // Downloads run through flatMap, and sets with no types or no channels are dropped.
        // fallbackToCachedChannels may replace an empty result with the asset set. The sets are
        // then saved, tmp is cleared, and apiRepository is refreshed only after success; on error
        // tmp is cleared and the error is passed on.
        return Flowable.fromIterable(zipModels)
                .flatMap(this::downloadChannelSet)
                .filter(oldVersionPair ->
                        oldVersionPair.second.getTypes() != null && !oldVersionPair.second.getTypes().isEmpty()
                                && oldVersionPair.second.getChannels() != null && !oldVersionPair.second.getChannels().isEmpty())
                .toList()
                .flatMap(oldVersionPairs -> fallbackToCachedChannels(oldVersionPairs))
                .doOnSuccess(oldVersionPairList -> saveChannelSets(oldVersionPairList))
                .doOnSuccess(oldVersionPairs -> clearTmpDir(oldVersionPairs))
                .doOnError(this::onChannelDownloadFailed)
                .doAfterSuccess(oldVersionPairList -> flushStore(oldVersionPairList))
                .ignoreElement();
    }

    /**
     * Runs after downstream subscribers have handled success, so channels are refreshed only once
     * the new data is saved.
     */
    private void flushStore(List<Pair<UpdateChannelZipModel, ChannelSetModel>> oldVersionPairList) {
        apiRepository.refreshChannels();
    }

    private void onChannelDownloadFailed(Throwable throwable) {
        // 发生异常时删除临时目录
        LogUtils.error(TAG, "[Launch][Channel] 频道数据下载失败 - " + LogUtils.stackTraceToString(throwable));
        fileCache.deletePath(fileCache.getCacheFile("tmp").getAbsolutePath(), false);
    }

    /**
     * 删除临时目录文件
     */
    private void clearTmpDir(List<Pair<UpdateChannelZipModel, ChannelSetModel>> oldVersionPairs) {
        fileCache.deletePath(fileCache.getCacheFile("tmp").getAbsolutePath(), false);
    }

    /**
     * The asset set is used only when every download was empty and the database holds no channels;
     * if the asset is also missing, the whole sync errors. An empty list otherwise passes through,
     * and saveChannelSets then writes nothing.
     */
    private SingleSource<List<Pair<UpdateChannelZipModel, ChannelSetModel>>> fallbackToCachedChannels(List<Pair<UpdateChannelZipModel, ChannelSetModel>> oldVersionPairs) {
        if (oldVersionPairs.isEmpty() && channelDao.countChannels() == 0) {
            Pair<UpdateChannelZipModel, ChannelSetModel> cachedPair = loadAssetChannelSet();
            if (cachedPair != null) {
                return Single.just(Arrays.asList(cachedPair));
            } else {
                return Single.error(new MessageException("Update All Channel Fails!"));
            }
        }
        return Single.just(oldVersionPairs);
    }

    /**
     * 下载并解析json文件，返回zip信息与解析结果
     *
     * @return Pair<UpdateChannelZipModel, ChannelSetModel>
     */
    private org.reactivestreams.Publisher<Pair<UpdateChannelZipModel, ChannelSetModel>> downloadChannelSet(UpdateChannelZipModel zipModel) {
        // Pairing each parsed set with its zip model gives saveChannelSets the name and maxVersion
        // to record.
        return downloadChannelZip(zipModel)
                .map(channelSet -> Pair.create(zipModel, channelSet))
                .toFlowable();
    }

    /**
     * 读取 assets 中内置的频道数据
     */
    @Nullable
    public final Pair<UpdateChannelZipModel, ChannelSetModel> loadAssetChannelSet() {
        // The asset is given version 1, so a remote source with the same name and a higher
        // maxVersion counts as outdated in filterOutdatedSources and replaces it.
        try (BufferedSource buffer = Okio.buffer(Okio.source(context.getAssets().open("cctv.json")))) {
            String json = buffer.readString(Charset.forName("utf-8"));

            ChannelSetModel cctvSet = jsonParser.fromJson(json, ChannelSetModel.class);

            // 将版本信息手动设置
            UpdateChannelZipModel updateChannelZipModel = new UpdateChannelZipModel();
            updateChannelZipModel.setMaxVersion(1);
            updateChannelZipModel.setName("cctv");

            return new Pair<>(updateChannelZipModel, cctvSet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 检查并更新插件
     */
    public Completable updatePlugins(List<UpdatePluginModel> pluginModels) {
        // Plugins pass version, flavor and package filters. They are then deduplicated by name,
        // marked for re-download if the file is missing, and downloaded when their update time
        // differs from the stored one. Stored times are written only after the whole list has been
        // processed.
        return Flowable
                // 转为flowable
                .fromIterable(pluginModels)

                // a) 过滤出支持的版本
                .filter(pluginModel -> isPluginSupported(pluginModel))

                // b) 过滤出支持的 flavor
                .filter(pluginModel -> isFlavorSupported(pluginModel))

                // c) 过滤出允许下载的插件
                .filter(pluginModel -> isPluginAllowed(pluginModel))

                // d) 融合去重
                .toList()
                .map(plugins -> dedupePlugins(plugins))
                .toFlowable() // 转为流处理

                // e) 放回flowable，插件不存在需要重新下载
                .flatMap(plugins -> Flowable.fromIterable(plugins))
                .doOnNext(pluginRemote -> ensurePluginExists(pluginRemote))

                // f) 过滤已存在的最新版本插件
                .filter(plugin -> isPluginOutdated(plugin))

                // g) 开始下载
                .map(plugin -> downloadPlugin(plugin))
                .toList()

                // h) 线程切换
                .compose(ApiTransformers.<List<UpdatePluginModel>>singleTransformer())

                // 处理下载后的插件更新事件
                .doAfterSuccess(plugins -> onPluginsDownloaded(plugins))
                .ignoreElement();

    }

    /**
     * Entries sharing a name are ranked: +2 for a version constraint, +1 for a flavor constraint.
     * Example: no constraint (0), flavor only (1) and version only (2) give the version-only
     * entry. The stable sort keeps the first of equal scores.
     */
    public static List<UpdatePluginModel> dedupePlugins(List<UpdatePluginModel> plugins) {
        Map<String, Collection<UpdatePluginModel>> pluginMap = Observable.fromIterable(plugins)
                .toMultimap(UpdatePluginModel::getName)
                .blockingGet();
        List<UpdatePluginModel> models = new ArrayList<>();
        for (Map.Entry<String, Collection<UpdatePluginModel>> entry : pluginMap.entrySet()) {
            if (entry.getValue().size() == 1) {
                models.add(entry.getValue().toArray(new UpdatePluginModel[0])[0]);
            } else {
                UpdatePluginModel[] array = entry.getValue().toArray(new UpdatePluginModel[0]);
                List<Pair<Integer, UpdatePluginModel>> pluginModelWithScore = new ArrayList<>();
                for (UpdatePluginModel updatePluginModel : array) {
                    int mark = 0;
                    if (!TextUtils.isEmpty(updatePluginModel.getSupportVersion())) {
                        mark += 2;
                    }
                    if (!TextUtils.isEmpty(updatePluginModel.getSupportFlavor())) {
                        mark += 1;
                    }
                    pluginModelWithScore.add(new Pair<>(mark, updatePluginModel));
                }
                Collections.sort(pluginModelWithScore, (o1, o2) -> o2.first - o1.first);
                models.add(pluginModelWithScore.get(0).second);
            }
        }
        return models;
    }

    /**
     * Storing "0" as the local update time makes isPluginOutdated see a mismatch, so a missing
     * file is downloaded again.
     */
    private void ensurePluginExists(UpdatePluginModel pluginRemote) {
        File outputFile;
        if (pluginRemote.getUrl().endsWith("so")) {
            outputFile = new File(fileCache.getLibDir().getAbsolutePath(), pluginRemote.getName());
        } else {
            outputFile = new File(fileCache.getPluginDir().getAbsolutePath(), pluginRemote.getName());
        }
        if (!outputFile.exists()) {
            LogUtils.info(TAG, "[Launch][Plugin] 插件不存在 - " + pluginRemote.getName());
            pluginPrefs.putPluginValue(pluginRemote.getName(), "0");
        }
    }

    /**
     * This is a string equality test, not an ordering, so any difference from the stored value,
     * older or newer, triggers a download.
     */
    private boolean isPluginOutdated(UpdatePluginModel plugin) {
        String localUpdateTime = pluginPrefs.getPluginValue(plugin.getName());
        return !plugin.getUpdateTime().equals(localUpdateTime);
    }

    /**
     * 下载插件
     */
    private UpdatePluginModel downloadPlugin(UpdatePluginModel plugin) {
        // Files from URLs ending in .so go to the lib directory and others to the plugin
        // directory. Zips are extracted, with .so.zip going to the lib directory. On failure,
        // updateTime is reset to the stored value so onPluginsDownloaded writes nothing new and
        // the next run tries again.
        LogUtils.info(TAG, "[Launch][Plugin] 开始下载插件 - " + plugin);

        try {
            Response response = httpClient.newCall(new Request.Builder().url(plugin.getUrl()).build()).execute();
            if (response.isSuccessful()) {
                File tempPlugin;
                if (plugin.getUrl().endsWith(".so")) {
                    File libDir = fileCache.getLibDir();
                    tempPlugin = resolveInside(libDir, plugin.getName());
                } else {
                    File pluginDir = fileCache.getPluginDir();
                    tempPlugin = resolveInside(pluginDir, plugin.getName());
                }
                if (tempPlugin.exists()) {
                    tempPlugin.delete();
                }
                FileOutputStream os = new FileOutputStream(tempPlugin);
                os.write(response.body().bytes());
                os.close();

                if (tempPlugin.getName().endsWith(".zip")) {
                    File outputDir = fileCache.getPluginDir();
                    if (tempPlugin.getName().endsWith(".so.zip")) {
                        outputDir = fileCache.getLibDir();
                    }

                    fileCache.unzipFile(tempPlugin, outputDir.getAbsolutePath());
                }
                // savePath is set only after a successful write.
                plugin.setSavePath(tempPlugin.getAbsolutePath());
            } else {
                response.close();
                throw new LoginException();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // 下载失败使用上次更新时间
            LogUtils.error(TAG, "[Launch][Plugin] 插件下载失败 - " + plugin.getName());
            String localUpdateTime = pluginPrefs.getPluginValue(plugin.getName());
            plugin.setUpdateTime(localUpdateTime);
        }
        return plugin;
    }

    /**
     * 解析目录下的文件，文件须位于该目录之内
     */
    private static File resolveInside(File baseDir, String name) throws IOException {
        // Both paths are made canonical and the base gets a trailing separator, so "../x" is
        // rejected and a sibling such as "/data/tmp2" does not pass as lying inside "/data/tmp".
        File file = new File(baseDir.getAbsolutePath(), name);
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /**
     * 插件更新事件处理
     */
    private void onPluginsDownloaded(List<UpdatePluginModel> plugins) {
        // Every plugin that reached this point has its update time stored, including failed
        // downloads, whose time was already reset to the stored value.
        for (UpdatePluginModel plug : plugins) {
            LogUtils.info(TAG, "[Launch][Plugin] 插件下载成功 - " + plug);
            pluginPrefs.putPluginValue(plug.getName(), plug.getUpdateTime());
        }
        // 保存当前插件列表的下载信息
        pluginPrefs.saveLocalPluginInfo(new HashSet<>(plugins));
    }

    /**
     * SemanticMatcher evaluates each plugin's supportVersion expression against this value.
     */
    private static int SDK_VERSION = 1002;

    /**
     * An empty supportVersion means the plugin applies to every version.
     */
    public static boolean isPluginSupported(UpdatePluginModel model) {
        if (TextUtils.isEmpty(model.getSupportVersion())) {
            return true;
        }
        SemanticMatcher current = SemanticMatcher.of(SDK_VERSION);
        return current.matches(model.getSupportVersion());
    }

    /**
     * An empty flavor means the plugin applies to every flavor; otherwise it must equal "speed"
     * exactly.
     */
    public static boolean isFlavorSupported(UpdatePluginModel model) {
        if (TextUtils.isEmpty(model.getSupportFlavor())) {
            return true;
        }
        return "speed".equals(model.getSupportFlavor());
    }

    /**
     * Plugins whose names start with either prefix are skipped for packages with the prefix
     * checked below; all other plugins are allowed.
     */
    private boolean isPluginAllowed(UpdatePluginModel pluginRemote) {
        // vest 包不下载 libfuck、libtvcore 插件
        if (pluginRemote.getName().startsWith("libfuck") || pluginRemote.getName().startsWith("libtvcore")) {
            String packageName = context.getPackageName();
            if (packageName.startsWith("com.xiaobai.vest")) {
                LogUtils.info(TAG, "[Launch][Plugin] VERT包不下载libfuck.so和libtvocre - " + packageName);
                return false;
            }
        }
        return true;
    }

    /**
     * For each zip, existing state is read before deletion. Hidden flags of categories and the
     * hidden and collect flags of channels (matched by number and category) are copied onto the
     * new models. Then categories dropped from the zip are removed, categories are upserted,
     * channels are replaced, and the zip's type ids and version are recorded.
     */
    public final void saveChannelSets(List<Pair<UpdateChannelZipModel, ChannelSetModel>> channels) {

        for (Pair<UpdateChannelZipModel, ChannelSetModel> channelPair : channels) {
            UpdateChannelZipModel updateChannelZipModel = channelPair.first;
            ChannelSetModel channelSetModel = channelPair.second;

            List<Integer> channelTypeIds = Observable.fromIterable(channelSetModel.getTypes())
                    .map(ChannelTypeModel::getId)
                    .toList()
                    .blockingGet();

            // 在保存之前，需要检查数据库现有的channel_type hidden状态，然后赋值到原频道
            List<ChannelTypeModel> existTypes = typeDao.getHiddenTypesByIds(channelTypeIds.toArray(new Integer[0]));
            List<ChannelTypeModel> channelTypeModels = channelSetModel.getTypes();
            if (existTypes != null && !existTypes.isEmpty()) {
                for (ChannelTypeModel channelTypeModel : channelTypeModels) {
                    for (ChannelTypeModel existType : existTypes) {
                        if (channelTypeModel.getId() == existType.getId()) {
                            channelTypeModel.setHidden(existType.isHidden());
                        }
                    }
                }
            }

            // 删除该 zip 上次保存、本次已不存在的频道分类及其频道
            Set<String> existTypeIdsStr = channelSourceStore.getZipInnerTypeIds(updateChannelZipModel.getName());
            if (existTypeIdsStr != null) {
                List<Integer> existTypeIds = Observable.fromIterable(existTypeIdsStr)
                        .map(Integer::valueOf)
                        .toList()
                        .blockingGet();
                // Example: stored ids {1,2,3} and new ids [2,3,4] leave [1], so category 1 and its
                // channels are deleted.
                existTypeIds.removeAll(channelTypeIds);
                if (!existTypeIds.isEmpty()) {
                    typeDao.removeChannelTypes(existTypeIds.toArray(new Integer[0]));
                    channelDao.deleteChannelsOfTypes(existTypeIds.toArray(new Integer[0]));
                }
            }
            typeDao.insertChannelTypes(channelTypeModels.toArray(new ChannelTypeModel[0]));

            List<ChannelModel> channelModels = channelSetModel.getChannels();
            List<ChannelModel> existChannels = channelDao.getHiddenOrCollectedChannels(channelTypeIds.toArray(new Integer[0]));
            if (existChannels != null && !existChannels.isEmpty()) {
                for (ChannelModel channelModel : channelModels) {
                    for (ChannelModel existChannelModel : existChannels) {
                        if (channelModel.getNum() == existChannelModel.getNum() &&
                                channelModel.getItemId() == existChannelModel.getItemId()) {
                            channelModel.setHidden(existChannelModel.isHidden());
                            channelModel.setCollect(existChannelModel.isCollect());
                        }
                    }
                }
            }
            // Channels of these categories are deleted before the insert, so channels missing from
            // the new set disappear. This is why the flags are copied first.
            channelDao.deleteChannelsOfTypes(channelTypeIds.toArray(new Integer[0]));
            channelDao.saveChannels(channelModels.toArray(new ChannelModel[0]));

            List<String> channelTypeIdsStr = Observable.fromIterable(channelTypeIds)
                    .map(String::valueOf)
                    .toList()
                    .blockingGet();
            channelSourceStore.setZipInnerTypeIds(updateChannelZipModel.getName(), new HashSet<>(channelTypeIdsStr));
            // The version is stored last, so filterOutdatedSources treats the zip as current only
            // after its data is written.
            channelSourceStore.setVersion(updateChannelZipModel.getName(), updateChannelZipModel.getMaxVersion());

        }
    }

    /**
     * Records which configured sources actually hold data (a positive version and stored type
     * ids), and which of those are special. mergeV2Sources and removeStaleChannelFiles read these
     * sets on the next sync.
     */
    private void saveSourceNames(UpdateChannelConfigModel updateChannelConfigModel) {
        List<String> zipNames = Observable.fromIterable(updateChannelConfigModel.getV2Source())
                .map(UpdateChannelZipModel::getName)
                .toList()
                .blockingGet();
        Set<String> zipTypeNames = new HashSet<>();
        for (String zipName : zipNames) {
            if (channelSourceStore.getVersion(zipName) > 0
                    && channelSourceStore.getZipInnerTypeIds(zipName) != null
                    && !channelSourceStore.getZipInnerTypeIds(zipName).isEmpty()) {
                zipTypeNames.add(zipName);
            }
        }
        channelSourceStore.setZipTypeNames(zipTypeNames);

        List<UpdateChannelZipModel> updateSpecialZipModels = Observable.fromIterable(updateChannelConfigModel.getV2Source())
                .filter(UpdateChannelZipModel::isFromSpecial)
                .toList()
                .blockingGet();

        Set<String> specialZipTypeNames = new HashSet<>();
        for (UpdateChannelZipModel updateSpecialZipModel : updateSpecialZipModels) {
            if (zipTypeNames.contains(updateSpecialZipModel.getName())) {
                specialZipTypeNames.add(updateSpecialZipModel.getName());
            }
        }
        channelSourceStore.setSpecialZipTypeNames(specialZipTypeNames);
    }

    /**
     * When no source is outdated, the download is skipped and the config passes straight on.
     */
    private SingleSource<UpdateChannelConfigModel> downloadOutdated(Pair<UpdateChannelConfigModel, List<UpdateChannelZipModel>> configModelListPair) {
        if (configModelListPair.second.isEmpty()) {
            LogUtils.info(TAG, "[Launch][Channel] 不需要下载频道数据");
            return Single.just(configModelListPair.first);
        }
        return downloadAndSaveChannels(configModelListPair.second).toSingleDefault(configModelListPair.first);
    }

    /**
     * A source is outdated when its maxVersion is above the stored version; for example, 3 against
     * 2 downloads, while 2 against 2 does not.
     */
    private Pair<UpdateChannelConfigModel, List<UpdateChannelZipModel>> filterOutdatedSources(UpdateChannelConfigModel updateChannelConfigModel) {
        List<UpdateChannelZipModel> updateOutdatedZipModels = new ArrayList<>();
        for (UpdateChannelZipModel updateChannelZipModel : updateChannelConfigModel.getV2Source()) {
            if (updateChannelZipModel.getMaxVersion() > channelSourceStore.getVersion(updateChannelZipModel.getName())) {
                updateOutdatedZipModels.add(updateChannelZipModel);
            }
        }
        return new Pair<>(updateChannelConfigModel, updateOutdatedZipModels);
    }

    /**
     * Sources recorded last time but absent from this config have their categories, channels,
     * type-id record and version removed.
     */
    private UpdateChannelConfigModel removeStaleChannelFiles(UpdateChannelConfigModel updateChannelConfigModel) {
        List<String> updateZipModelNames = Observable.fromIterable(updateChannelConfigModel.getV2Source())
                .map(UpdateChannelZipModel::getName)
                .toList()
                .blockingGet();
        Set<String> cachedZipTypeNames = channelSourceStore.getZipTypeNames();
        if (cachedZipTypeNames != null) {
            cachedZipTypeNames.removeAll(updateZipModelNames);
            if (!cachedZipTypeNames.isEmpty()) {
                for (String cachedZipTypeName : cachedZipTypeNames) {
                    Set<String> cachedZipInnerTypeIdsStr = channelSourceStore.getZipInnerTypeIds(cachedZipTypeName);
                    if (cachedZipInnerTypeIdsStr != null && !cachedZipInnerTypeIdsStr.isEmpty()) {
                        List<Integer> cachedZipInnerTypeIds = Observable.fromIterable(cachedZipInnerTypeIdsStr)
                                .map(Integer::valueOf)
                                .toList()
                                .blockingGet();
                        typeDao.removeChannelTypes(cachedZipInnerTypeIds.toArray(new Integer[0]));
                        channelDao.deleteChannelsOfTypes(cachedZipInnerTypeIds.toArray(new Integer[0]));
                        channelSourceStore.setZipInnerTypeIds(cachedZipTypeName, null);
                        channelSourceStore.setVersion(cachedZipTypeName, 0);
                    }
                }
            }
        }

        return updateChannelConfigModel;
    }

    /**
     * Special sources are compared with last time's special names, and any source whose special
     * status changed has its data wiped and version set to 0, so it downloads again. Example: last
     * special {A}, now special {B} and normal {A,C}: both A and B are wiped. The normal copy of a
     * name that is also special is dropped, so the result is [B, A, C].
     */
    private UpdateChannelConfigModel mergeV2Sources(UpdateChannelConfigModel updateChannelConfigModel) {
        Set<String> lastSpecialZipTypeNames = channelSourceStore.getSpecialZipTypeNames();
        Map<String, UpdateChannelZipModel> updateSpecialZipModelMap = Observable.fromIterable(updateChannelConfigModel.getV2Source())
                .filter(UpdateChannelZipModel::isFromSpecial)
                .toMap(UpdateChannelZipModel::getName)
                .blockingGet();
        List<String> zipSpecialToRemove = new ArrayList<>();
        if (!updateSpecialZipModelMap.isEmpty()) {
            if (lastSpecialZipTypeNames == null) {
                for (final UpdateChannelZipModel updateChannelZipModel : updateSpecialZipModelMap.values()) {
                    zipSpecialToRemove.add(updateChannelZipModel.getName());
                }
            } else {
                for (final UpdateChannelZipModel updateChannelZipModel : updateSpecialZipModelMap.values()) {
                    // 从cached列表移除当前仍存在的，剩下的就是需要移除的
                    if (!lastSpecialZipTypeNames.contains(updateChannelZipModel.getName())) {
                        zipSpecialToRemove.add(updateChannelZipModel.getName());
                    } else {
                        lastSpecialZipTypeNames.remove(updateChannelZipModel.getName());
                    }
                }
            }
        }
        if (lastSpecialZipTypeNames != null && !lastSpecialZipTypeNames.isEmpty()) {
            zipSpecialToRemove.addAll(lastSpecialZipTypeNames);
        }
        if (!zipSpecialToRemove.isEmpty()) {
            //删除版本号、typesIds、channelIds
            for (final String zipName : zipSpecialToRemove) {
                // Wiping depends on a stored type-id record; without one the version is left as it
                // was.
                Set<String> channelTypeIds = channelSourceStore.getZipInnerTypeIds(zipName);
                if (channelTypeIds != null) {
                    List<Integer> deleteChannelTypeIds = Observable.fromIterable(channelTypeIds)
                            .map(Integer::valueOf)
                            .toList()
                            .blockingGet();
                    typeDao.removeChannelTypes(deleteChannelTypeIds.toArray(new Integer[0]));
                    channelDao.deleteChannelsOfTypes(deleteChannelTypeIds.toArray(new Integer[0]));
                    channelSourceStore.setZipInnerTypeIds(zipName, null);
                    channelSourceStore.setVersion(zipName, 0);
                }
            }
        }

        Map<String, UpdateChannelZipModel> updateNormalZipModelMap = Observable.fromIterable(updateChannelConfigModel.getV2Source())
                .filter(c -> !c.isFromSpecial())
                .toMap(UpdateChannelZipModel::getName)
                .blockingGet();
        for (final UpdateChannelZipModel updateChannelZipModel : updateSpecialZipModelMap.values()) {
            updateNormalZipModelMap.remove(updateChannelZipModel.getName());
        }
        List<UpdateChannelZipModel> updateZipModels = new ArrayList<UpdateChannelZipModel>(updateSpecialZipModelMap.values());
        updateZipModels.addAll(updateNormalZipModelMap.values());
        updateChannelConfigModel.setV2Source(updateZipModels);
        return updateChannelConfigModel;
    }

    /**
     * With no config or no sources, only the default seeding runs. Otherwise the steps run in the
     * order written, because each reads store records left by the previous run.
     */
    public Completable saveConfigChannels(UpdateChannelConfigModel updateChannelConfigModel) {
        if (updateChannelConfigModel == null || updateChannelConfigModel.getV2Source() == null || updateChannelConfigModel.getV2Source().isEmpty()) {
            return Completable.create(this::ensureDefaultChannel)
                    .compose(ApiTransformers.completableTransformer());
        }
        return Single.just(updateChannelConfigModel)
                .map(model -> mergeV2Sources(model))
                .map(model -> removeStaleChannelFiles(model))
                .map(model -> filterOutdatedSources(model))
                .flatMap(configModelListPair -> downloadOutdated(configModelListPair))
                .doOnSuccess(this::saveSourceNames)
                .compose(ApiTransformers.<UpdateChannelConfigModel>singleTransformer())
                .ignoreElement();
    }

    /**
     * 加载QAQ帮助列表
     */
    public Single loadQaqList() {

        // Loaded from the help URL in the apk config, parsed as an array and sorted by ascending
        // order. A null parse gives an empty list, and a missing config or URL gives a
        // NullPointerException error.
        if (qaqCache.isPresent()) {
            return Single.just(qaqCache.get());
        }

        if (updateConfigRepository.getApkConfig().isPresent()) {
            String url =
                    updateConfigRepository.getApkConfig().get().getHelpQAQUrl();
            if (!TextUtils.isEmpty(url)) {
                return Single.just(url)
                        // 构建请求
                        .map(s -> new Request.Builder().url(s).build())
                        .map(request -> httpClient.newCall(request).execute().body().string())
                        .map(s -> {
                            QAQModel[] models = jsonParser.fromJson(s, QAQModel[].class);
                            if (models == null) {
                                models = new QAQModel[0];
                            }
                            return Arrays.asList(models);
                        })
                        // 转成流
                        .toObservable()
                        .flatMap(Observable::fromIterable)
                        // 按 order 升序排序
                        .sorted((qaqModel, other) -> qaqModel.getOrder() - other.getOrder())
                        .toList()
                        .compose(ApiTransformers.<List<QAQModel>>singleTransformer());
            }
        }

        return Single.error(new NullPointerException());
    }

    /**
     * 获取购物频道列表
     *
     * @return 频道列表
     */
    public Single<List<ChannelModel>> loadShopChannels() {
        // Only hidden channels are considered. Those in categories belonging to a DIY source are
        // removed, and the api decides which of the rest are shopping channels. With no api the
        // result is an empty list.
        final HdpApi api = serviceLocator.getApi(HdpApi.class);
        if (api == null) {
            return Single.just(new ArrayList<>());
        }

        return channelDao.getHiddenChannels()
                .toObservable()
                .flatMap(Observable::fromIterable)
                // 过滤掉所属分类在自定义源中的频道
                .filter(channelModel -> isNotCustomChannel(channelModel))
                // 过滤出购物频道
                .filter(it -> isShopChannel(api, it))
                .toList()
                .compose(ApiTransformers.<List<ChannelModel>>singleTransformer());
    }

    private boolean isNotCustomChannel(ChannelModel channelModel) {
        return !diySourceRepository.isValidType(channelModel.getItemId());
    }

    public static boolean isShopChannel(HdpApi api, ChannelModel channelModel) {
        return api.isShopChannel(channelModel.getNum(), null);
    }

    /**
     * 获取当前的频道
     *
     * @return 当前频道
     */
    public ChannelModel getCurrentChannel() {
        return currentChannel;
    }

    /**
     * Here isCollect means include hidden channels. Favorites are deduplicated by name, keeping
     * the first occurrence, and re-tagged with the favorites id. The live category returns
     * currentChannel alone. Every other category is queried directly.
     */
    public final Single<List<ChannelModel>> loadChannelsForTypeId(final int typeId, final boolean isCollect) {
        // 根据频道分类ID请求数据库获取频道列表
        final Single<List<ChannelModel>> resultFlowable;

        if (typeId == FAVORITE_TYPE.getId()) {
            // 我的收藏
            resultFlowable = loadCollectedChannels(isCollect)
                    .toObservable()
                    .flatMap(Observable::fromIterable)
                    // 根据频道名称排序
                    .distinct(ChannelModel::getName)
                    .map(model -> withItemId(typeId, model))
                    .toList()
                    .compose(ApiTransformers.<List<ChannelModel>>singleTransformer());
            return resultFlowable;

        }
        if (typeId == LIVE_TYPE.getId()) {
            resultFlowable = Single.just(Collections.singletonList(currentChannel));
            return resultFlowable;

        }
        if (isCollect) {
            resultFlowable = channelDao.getChannelsOfType(typeId).compose(ApiTransformers.<List<ChannelModel>>singleTransformer());
        } else {
            resultFlowable = channelDao.getVisibleChannelsOfType(typeId).compose(ApiTransformers.<List<ChannelModel>>singleTransformer());
        }
        return resultFlowable;
    }

    /**
     * 记录原分类后把频道归入指定分类
     */
    public static ChannelModel withItemId(int typeId, ChannelModel model) {
        // Mutates the model in place; updateChannelItem restores the saved category before writing
        // the model back.
        model.setOriginalItemId(model.getItemId());
        model.setItemId(typeId);
        return model;
    }

    /**
     * 根据语音搜索映射加载频道模型列表
     *
     * @return 频道模型列表
     */
    public Single loadVoiceKeywordChannels() {
        // An empty Optional makes toSingle fail with NoSuchElementException, which
        // findVoiceChannel rethrows through blockingGet.
        return voiceKeywordsStream()
                .subscribeOn(ApiTransformers.ioScheduler())
                .filter(Optional::isPresent)
                .map(Optional::get)
               .toSingle()
                .map(ChannelKeywordModel::getAllChannels);
    }

    /**
     * 计算排在省内频道之前的特殊频道分类数量
     */
    public final int countSpecialTypes(List<ChannelTypeModel> dbTypes) {
        // Example: a within-region index of 2, FAV present, LIVE absent and categories 2005 and
        // 2007 present give 2+1+2 = 5. An index of 0 or below adds nothing.
        if (dbTypes == null) {
            return 0;
        }

        int specialTypeCount = 0;
        if (updateConfigRepository.getWithinRegionIndex() > 0) {
            specialTypeCount = updateConfigRepository.getWithinRegionIndex();
        }
        if (dbTypes.contains(FAVORITE_TYPE)) {
            ++specialTypeCount;
        }
        if (dbTypes.contains(LIVE_TYPE)) {
            ++specialTypeCount;
        }
        for (ChannelTypeModel type : dbTypes) {
            if (type.getId() == 2007) {
                specialTypeCount++;
            }

            if (type.getId() == 2006) {
                specialTypeCount++;
            }

            if (type.getId() == 2005) {
                specialTypeCount++;
            }
        }

        return specialTypeCount;
    }

    /**
     * 保存频道分类，并同步其下频道的隐藏状态
     *
     * @param model 频道组
     */
    public Completable toggleTypeHidden(ChannelTypeModel model) {
        // concat runs the category save before the channel update, and the Completable finishes
        // after both have emitted.
        return Single.concat(
                // 保存频道分类
                Single.create(emitter -> saveChannelType(model, emitter)),
                // 同步分类下频道的隐藏状态
                Single.create(emitter -> setTypeHidden(model, emitter))
        )
                .takeLast(1)
                .compose(ApiTransformers.flowableTransformer())
                .toList()
                .ignoreElement();
    }

    private void saveChannelType(@NonNull ChannelTypeModel model, @NonNull SingleEmitter emitter) {
        typeDao.insertChannelTypes(model);
        emitter.onSuccess(Optional.empty());
    }

    private void setTypeHidden(@NonNull ChannelTypeModel model, @NonNull SingleEmitter emitter) {
        // Copies the category's hidden flag onto every channel in it.
        channelDao.updateHiddenByType(model.getId(), model.isHidden());
        emitter.onSuccess(Optional.empty());
    }

    /**
     * 恢复上次隐藏的频道分类和频道，再按缓存配置重新隐藏
     */
    public void restoreHiddenState() {
        // 频道分类
        List<Integer> lastHiddenChannelTypes = bootPrefs.getLastHiddenChannelTypes();
        // Categories hidden by configuration last time are first unhidden. The configured ones not
        // already hidden are then hidden and recorded, so the next run unhides only what
        // configuration hid.
        if (lastHiddenChannelTypes != null) {
            LogUtils.debug(TAG, "[Hide] 恢复 lastHiddenChannelTypes:" + TextUtils.join(",", lastHiddenChannelTypes));
            typeDao.setTypesHidden(false, lastHiddenChannelTypes.toArray(new Integer[0]));
            bootPrefs.setLastHiddenChannelTypes(null);
        }
        List<Integer> cachedHideTypes;
        if (updateConfigRepository.getHiddenTypeIds() != null) {
            cachedHideTypes = new ArrayList<>(updateConfigRepository.getHiddenTypeIds());
        } else {
            cachedHideTypes = null;
        }
        if (cachedHideTypes != null) {
            LogUtils.info(TAG, "[Hide] 已经存在的 cachedHideTypes:" + TextUtils.join(",", cachedHideTypes));
            List<Integer> removeTypes = Observable.fromIterable(typeDao.getHiddenChannelTypes())
                    .map(ChannelTypeModel::getId)
                    .toList()
                    .blockingGet();
            // Example: configured [1,2,3] with 2 already hidden records and hides [1,3]; the next
            // run unhides only 1 and 3 and leaves 2 hidden.
            Iterator<Integer> iterator = cachedHideTypes.iterator();
            if (removeTypes != null && !removeTypes.isEmpty()) {
                while (iterator.hasNext()) {
                    if (removeTypes.contains(iterator.next())) {
                        iterator.remove();
                    }
                }
            }
            LogUtils.debug(TAG, "[Hide] 隐藏 cachedHideTypes:" + TextUtils.join(",", cachedHideTypes));
            bootPrefs.setLastHiddenChannelTypes(cachedHideTypes);
            typeDao.setTypesHidden(true, cachedHideTypes.toArray(new Integer[0]));
        }


        // 频道
        List<Integer> lastHiddenChannels = bootPrefs.getLastHiddenChannels();
        if (lastHiddenChannels != null) {
            LogUtils.debug(TAG, "[Hide] 恢复 lastHiddenChannels:" + TextUtils.join(",", lastHiddenChannels));
            // Channels are handled the same way: last run's configured hides are undone before the
            // DAO manual-hide calls and the new hides.
            channelDao.unhideChannelsByIds(lastHiddenChannels.toArray(new Integer[0]));
            bootPrefs.setLastHiddenChannels(null);
        }
        channelDao.setManualHideForHidden();
        List<Integer> cachedHideChannels;
        if (updateConfigRepository.getHiddenChannelIds() != null) {
            cachedHideChannels = new ArrayList<>(updateConfigRepository.getHiddenChannelIds());
        } else {
            cachedHideChannels = null;
        }
        if (cachedHideChannels != null) {
            LogUtils.debug(TAG, "[Hide] 已经存在的 cachedHideChannels:" + TextUtils.join(",", cachedHideChannels));
            channelDao.resetManualHide();
            LogUtils.debug(TAG, "[Hide] 隐藏 cachedHideChannels:" + TextUtils.join(",", cachedHideChannels));
            bootPrefs.setLastHiddenChannels(cachedHideChannels);
            channelDao.updateHiddenByIds(true, cachedHideChannels.toArray(new Integer[0]));
        }
    }

    /**
     * 加载指定频道分类下的频道
     */
    private SingleSource<List<ChannelModel>> loadChannelsForType(ChannelTypeModel type) {
        // Uses the visible, sorted and filtered path of loadChannelsByTypeId.
        return loadChannelsById(type.getId());
    }

    /**
     * 加载语音关键字映射
     */
    private void loadVoiceKeywords(@NonNull SingleEmitter emitter) {
        // Any exception, including a null api, becomes an empty Optional, so subscribers never see
        // an error.
        try {
            HdpApi api = serviceLocator.getApi(HdpApi.class);
            String voiceDetail = api.getVoiceKeywords();
            ChannelKeywordModel voiceModel = jsonParser.fromJson(voiceDetail, ChannelKeywordModel.class);
            emitter.onSuccess(Optional.ofNullable(voiceModel));
        } catch (Exception ex) {
            emitter.onSuccess(Optional.empty());
        }
    }

    /**
     * 统计 keywords 中出现在 channelKeywords 里的关键字数量
     *
     * @param keywords        语音关键字
     * @param channelKeywords 频道的关键字
     * @return 是否匹配及匹配数量
     */
    @NonNull
    public final Pair findCommonKeywords(@androidx.annotation.NonNull List<String> keywords, @androidx.annotation.NonNull List<String> channelKeywords) {
        // Each entry in keywords is counted separately, so [a,a,b] against [a] scores 2.
        boolean ok = false;
        int count = 0;
        for (String s : keywords) {
            if (channelKeywords.contains(s)) {
                ++count;
            }
        }
        if (count > 0) {
            ok = true;
        }
        return new Pair(ok, count);
    }

    /**
     * The Triple carries (matched, count, entry), and findVoiceChannel reads first to filter,
     * second as the score and third as the key.
     */
    private Triple buildKeywordMatch(List<String> keywords, ChannelKeywordModel.AllChannelsBean channelBean) {
        Pair pair = findCommonKeywords(keywords, channelBean.getKeyword());

        return new Triple(pair.first, pair.second, channelBean);
    }

    /**
     * Applies only in boot mode 0, using the config in memory or the cached copy. While the
     * positive boot limit is not reached, an earlier recorded boot channel that differs is hidden
     * again, and a hidden configured channel is unhidden and recorded. Otherwise the recorded
     * channel is hidden again. Example: limit 3, count 1 unhides; at count 3 it is re-hidden.
     */
    public void applyBootSettings() {
        if (settings.getBootChannelMode() != 0) {
            return;
        }
        final Optional<UpdateChannelConfigModel> option = updateConfigRepository.getChannelConfig();
        Optional<UpdateChannelConfigModel> updateChannelConfigModelOptional = option;
        if (!option.isPresent()) {
            updateChannelConfigModelOptional = updateConfigRepository.loadCached(UpdateChannelConfigModel.class);
        }

        if (!updateChannelConfigModelOptional.isPresent()) {
            return;
        }

        // 获取开机频道
        final PrepareBootModel prepareBoot = updateChannelConfigModelOptional.get().getPrepareBoot();
        if (prepareBoot == null) {
            return;
        }

        // 获取开机次数
        final int bootTimes = prepareBoot.getBootTimes();
        int bootChannelTypeId = prepareBoot.getBootChannelTypeId();
        int bootChannel = prepareBoot.getBootChannel();

        final int todaySystemBootTimes = bootPrefs.getSystemBootTimes();
        LogUtils.info(TAG, "[Boot] bootTimes: " + bootTimes);
        LogUtils.info(TAG, "[Boot] bootChannelTypeId: " + bootChannelTypeId);
        LogUtils.info(TAG, "[Boot] bootChannel: " + bootChannel);
        LogUtils.info(TAG, "[Boot] todaySystemBootTimes: " + todaySystemBootTimes);

        if (bootTimes > 0 && todaySystemBootTimes < bootTimes) {
            int userManualHideBootType = bootPrefs.getUserManualHideBootType();
            int userManualHideBootChannel = bootPrefs.getUserManualHideBootChannel();
            if (userManualHideBootType != bootChannelTypeId ||
                    userManualHideBootChannel != bootChannel) {
                recoverHiddenBootChannel();
            }

            final int count = channelDao.countHiddenChannel(bootChannelTypeId, bootChannel);
            if (count > 0) {
                LogUtils.info(TAG, "[Boot] 开机频道已被隐藏，执行恢复操作");
                bootPrefs.setUserManualHideBootType(bootChannelTypeId);
                bootPrefs.setUserManualHideBootChannel(bootChannel);
                channelDao.updateHiddenByNumAndType(false, bootChannelTypeId, bootChannel);
            }
        } else {
            recoverHiddenBootChannel();
        }
    }

    /**
     * With autoBoot and mode 0, the mode is emitted only after fetchPrepareBoot succeeds, and an
     * error from that fetch fails the chain; otherwise the stored mode is emitted at once.
     */
    private SingleSource<Integer> loadBootChannel(Boolean bootChoice) {
        SingleSource<Integer> resultObservable;
        final int bootChannelMode = settings.getBootChannelMode();
        if (bootChoice && bootChannelMode == 0) {
            // 先加载配置，再返回开机频道模式
            resultObservable = updateConfigRepository.fetchPrepareBoot().flatMap(notice -> {
                    return ChannelRepository.bootChannelFromModel(bootChannelMode, (PrepareBootModel) notice);
                });
        } else {
            // 直接返回开机频道模式
            resultObservable = Single.just(bootChannelMode);
        }
        return resultObservable;
    }

    /**
     * The fetched model is ignored and only the mode is passed on.
     */
    @NonNull
    public static SingleSource<Integer> bootChannelFromModel(int bootChannelMode, PrepareBootModel notice) {
        return Single.just(bootChannelMode);
    }
}

/*
 * Loads the app's remote configuration and keeps the results in memory for synchronous getters.
 * The configuration covers channel configs and play orders, hidden channels and types, shopping,
 * operations, block, APK and plugin configs. Each fetch Single chains candidates in a fixed order
 * and takes the first present one: an in-memory copy where one is kept, then the primary,
 * secondary and, for some configs, tertiary ConfigApi sources, then for several configs a JSON
 * copy saved in the "update-config" SharedPreferences. A failing source becomes an empty Optional
 * so the chain moves on. Results for the "speed" flavor are fetched beside the default ones and
 * either merged into them or preferred over them. Getters return null, -1 or an empty Optional
 * until the matching fetch has succeeded, and saveToCache stamps an UPDATE_TIMES entry whenever a
 * stored JSON changes.
 */
package app.advert;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lansatec.api.HdpApi;
import com.lansatec.app.model.entity.BlockVersionChannelModel;
import com.lansatec.app.model.entity.ChannelMarkModel;
import com.lansatec.app.model.entity.DefaultFlavorRecommend;
import com.lansatec.app.model.entity.FlavorRecommendModel;
import com.lansatec.app.model.entity.HideChannelModel;
import com.lansatec.app.model.entity.HideTypeModel;
import com.lansatec.app.model.entity.PrepareBootModel;
import com.lansatec.app.model.entity.RecommendModel;
import com.lansatec.app.model.entity.ShopReproductionModel;
import com.lansatec.app.model.entity.ShoppingFocusedAdvertModel;
import com.lansatec.app.model.entity.SpecialFlavorRecommend;
import com.lansatec.app.model.entity.UpdateApkConfigModel;
import com.lansatec.app.model.entity.UpdateBlockModel;
import com.lansatec.app.model.entity.UpdateChannelConfigModel;
import com.lansatec.app.model.entity.UpdateChannelOrderModel;
import com.lansatec.app.model.entity.UpdateChannelZipModel;
import com.lansatec.app.model.entity.UpdateHiddenConfigModel;
import com.lansatec.app.model.entity.UpdateOperationsConfigModel;
import com.lansatec.app.model.entity.UpdatePluginModel;
import com.lansatec.app.model.entity.UpdatePrepareBlockModel;
import com.lansatec.app.model.entity.UpdateShoppingModel;
import com.lansatec.app.model.entity.UpdateSpecialFlavorChannelConfigModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.semantic.SemanticMatcher;
import lansatec.com.BuildConfig;

import app.api.ConfigApi;

import app.dao.ChannelDao;

import app.storage.AppPrefs;

import app.runtime.Optional;
import app.runtime.ApiTransformers;
import app.runtime.DateUtils;
import app.runtime.DeviceUtil;
import app.runtime.HideChannelChecker;
import app.runtime.JsonCompat;

import app.locator.ApiLocator;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.SingleSource;

/**
 * 配置更新数据源
 */
public class UpdateConfigRepository {

    /**
     * Every multi-source fetch tries these three in this order. Because Single.concat subscribes
     * one source at a time and firstOrError stops at the first present value, later sources are
     * only asked when the earlier ones failed or returned nothing.
     */
    public ConfigApi primarySource;
    public ConfigApi secondarySource;
    public ConfigApi tertiarySource;
    /**
     * Turns models into the JSON kept in preferences and back again; used only by loadCached and
     * saveToCache.
     */
    public JsonCompat jsonCompat;
    /**
     * Supplies the HdpApi whose region string isRegionMatched tests recommend entries against.
     */
    public ApiLocator serviceLocator;
    /**
     * Checked by pickRecommend so that a type-2 recommend pointing at a channel number is only
     * chosen when that channel exists locally.
     */
    public ChannelDao channelDao;
    public Context context;
    public HideChannelChecker hideChannelChecker;
    public AppPrefs appPrefs;
    /**
     * Gives the region and city that isHiddenInRegion compares with each hidden entry's region
     * text.
     */
    public AdvertRepository advertRepository;
    /**
     * Memo for getUserPath. It stays empty for existing users, because resolveUserPath returns ""
     * for them.
     */
    public String userKey;

    /**
     * The maps below are keyed by shop or channel number. Each is filled from the latest shopping
     * or block config and stays empty until the first successful fetch.
     */
    public Optional shopImageMap = Optional.empty();
    public Optional blockChannelMap = Optional.empty();
    public Optional launchBlockOption = Optional.empty();
    public Optional timeShiftBlockOption = Optional.empty();
    public Optional blockEpgConditions = Optional.empty();
    public Optional channelMarkMap = Optional.empty();

    public Optional shoppingOption = Optional.empty();
    public Optional channelConfigOption = Optional.empty();
    public Optional specialChannelConfigOption = Optional.empty();
    public Optional operationsConfigOption = Optional.empty();
    public Optional apkConfigOption = Optional.empty();

    /**
     * Default play orders as last fetched. When every source fails this holds an empty list, so
     * later calls return that list from memory instead of asking the network again.
     */
    public Optional channelOrderList = Optional.empty();

    public Optional flavorChannelOrderList = Optional.empty();
    public Optional typeChannelIdMap = Optional.empty();
    public Optional flavorTypeChannelIdMap = Optional.empty();

    public Optional flavorHiddenConfig = Optional.empty();
    public Optional hiddenConfig = Optional.empty();
    public Optional hiddenChannels = Optional.empty();
    public Optional hiddenTypes = Optional.empty();

    public Optional shoppingFocusedAdverts = Optional.empty();

    /**
     * -1 until markFetchTime is called; set only by that method.
     */
    public long lastFetchTime = -1L;
    /**
     * -1 means the new-user day count has not yet been read from the saved APK config.
     * resolveUserPath reads it once and then keeps it, 0 included.
     */
    public long newUserCalcDay = -1L;

    public SharedPreferences preferences;

    /**
     * Only opens the private preferences file. Every collaborator field above must be assigned
     * before any fetch or getter that dereferences it is used.
     */
    public UpdateConfigRepository(Context context) {
        preferences = context.getSharedPreferences("update-config", Context.MODE_PRIVATE);
    }

    /**
     * Indexes orders by type id for getChannelOrder. A repeated type id keeps the last entry's
     * channel ids, since toMap overwrites earlier keys. An empty list leaves the previous map in
     * place.
     */
    private void cacheChannelOrders(List list) {
        if (!list.isEmpty()) {
            typeChannelIdMap = Optional.ofNullable((Map) Observable.fromIterable(list)
                    .toMap(order -> ((UpdateChannelOrderModel) order).getTypeId(),
                            order -> ((UpdateChannelOrderModel) order).getChannelIds()).blockingGet());
        }
    }

    /**
     * 将特殊渠道的频道源追加到主配置中
     */
    public static UpdateChannelConfigModel mergeSpecialFlavorConfig(UpdateChannelConfigModel config,
            UpdateSpecialFlavorChannelConfigModel special) {
        // Both config and the special entries are changed in place. Special v2 and pp entries are
        // flagged fromSpecial and appended after the existing ones, once: a config merged before
        // drops them first. The special prepare-boot replaces the default one only when it
        // carries a boot channel.
        List<UpdateChannelZipModel> v2Source = special.getV2Source();
        if (v2Source != null && !v2Source.isEmpty()) {
            for (UpdateChannelZipModel zipModel : v2Source) {
                zipModel.setFromSpecial(true);
            }
            List<UpdateChannelZipModel> targetV2Source = config.getV2Source();
            if (targetV2Source == null) {
                targetV2Source = new ArrayList<>();
                config.setV2Source(targetV2Source);
            }
            targetV2Source.removeAll(v2Source);
            targetV2Source.addAll(v2Source);
        }
        List<UpdateChannelZipModel> ppSource = special.getPpSource();
        if (ppSource != null && !ppSource.isEmpty()) {
            for (UpdateChannelZipModel zipModel : ppSource) {
                zipModel.setFromSpecial(true);
            }
            List<UpdateChannelZipModel> targetPpSource = config.getPpSource();
            if (targetPpSource == null) {
                targetPpSource = new ArrayList<>();
                config.setPpSource(targetPpSource);
            }
            targetPpSource.removeAll(ppSource);
            targetPpSource.addAll(ppSource);
        }
        if (special.getPrepareBoot() != null && special.getPrepareBoot().getBootChannel() != null) {
            config.setPrepareBoot(special.getPrepareBoot());
        }
        return config;
    }

    public static UpdateHiddenConfigModel mergeHiddenConfig(UpdateHiddenConfigModel config,
            UpdateHiddenConfigModel flavorConfig) {
        // config is changed in place. Both lists are made non-null, and flavor entries are
        // appended after the default ones without removing duplicates; entries of the same flavor
        // config merged before are dropped first.
        if (config.getHideChannels() == null) {
            config.setHideChannels(new ArrayList<>());
        }
        if (flavorConfig.getHideChannels() != null && !flavorConfig.getHideChannels().isEmpty()) {
            config.getHideChannels().removeAll(flavorConfig.getHideChannels());
            config.getHideChannels().addAll(flavorConfig.getHideChannels());
        }
        if (config.getHideTypes() == null) {
            config.setHideTypes(new ArrayList<>());
        }
        if (flavorConfig.getHideTypes() != null && !flavorConfig.getHideTypes().isEmpty()) {
            config.getHideTypes().removeAll(flavorConfig.getHideTypes());
            config.getHideTypes().addAll(flavorConfig.getHideTypes());
        }
        return config;
    }

    public static boolean isHideChannelVersionMatched(HideChannelModel model) {
        // An empty versions string applies the entry to every version; otherwise SemanticMatcher
        // decides.
        if (TextUtils.isEmpty(model.getVersions())) {
            return true;
        }
        return !TextUtils.isEmpty(model.getVersions()) && SemanticMatcher.of(BuildConfig.VERSION_CODE).matches(model.getVersions());
    }

    public static boolean isHideTypeVersionMatched(HideTypeModel model) {
        if (TextUtils.isEmpty(model.getVersions())) {
            return true;
        }
        return !TextUtils.isEmpty(model.getVersions()) && SemanticMatcher.of(BuildConfig.VERSION_CODE).matches(model.getVersions());
    }

    /**
     * Keeps only the entries whose versions match this build and drops equal duplicates. A null or
     * empty list leaves the previous hiddenChannels or hiddenTypes untouched. For example, a
     * config with hide types but no hide channels updates only hiddenTypes.
     */
    private void applyHiddenConfig(UpdateHiddenConfigModel model) {
        if (model.getHideChannels() != null && !model.getHideChannels().isEmpty()) {
            hiddenChannels = Optional.ofNullable((List) Observable.fromIterable(model.getHideChannels())
                    .filter(channel -> isHideChannelVersionMatched(channel)).distinct().toList().blockingGet());
        }
        if (model.getHideTypes() != null && !model.getHideTypes().isEmpty()) {
            hiddenTypes = Optional.ofNullable((List) Observable.fromIterable(model.getHideTypes())
                    .filter(type -> isHideTypeVersionMatched(type)).distinct().toList().blockingGet());
        }
    }

    public static SingleSource toPluginList(Optional cached) {
        // The saved-copy branch always produces Optional.of(list), which is present even when
        // the list is empty. Plugin fetching therefore ends with an empty list rather than
        // nothing.
        if (cached.isPresent()) {
            return Single.just(Optional.of(Arrays.asList((UpdatePluginModel[]) cached.get())));
        }
        return Single.just(Optional.of(Arrays.asList(new UpdatePluginModel[0])));
    }

    /**
     * Unlike the shopping caches, each value here is reset to empty when the model lacks it. The
     * empty UpdateBlockModel that fetchBlockConfig falls back to therefore clears every block
     * option.
     */
    private void applyBlockConfig(UpdateBlockModel model) {
        if (model != null && model.getBlockChannels() != null && !model.getBlockChannels().isEmpty()) {
            // Keyed by channel number, with the whole block entry as value. A repeated number
            // keeps the last entry.
            blockChannelMap = Optional.of((Map) Observable.fromIterable(model.getBlockChannels())
                    .toMap(block -> block.getChannelNum()).blockingGet());
        } else {
            blockChannelMap = Optional.empty();
        }
        if (model != null && model.getLaunchBlockModel() != null && !model.getLaunchBlockModel().isEmpty()) {
            launchBlockOption = Optional.of(model.getLaunchBlockModel());
        } else {
            launchBlockOption = Optional.empty();
        }
        if (model != null && model.getTimeShiftBlock() != null && !model.getTimeShiftBlock().isEmpty()) {
            timeShiftBlockOption = Optional.of(model.getTimeShiftBlock());
        } else {
            timeShiftBlockOption = Optional.empty();
        }
        if (model != null && model.getBlockEpgs() != null && !model.getBlockEpgs().isEmpty()) {
            // Only the first block-EPG entry's conditions are used; any later entries are ignored.
            blockEpgConditions = Optional.of(
                    model.getBlockEpgs().get(0).getBlockConditions());
        } else {
            blockEpgConditions = Optional.empty();
        }
    }

    /**
     * This cache and the two after it keep the previous map when the new list is null or empty. A
     * shop number that appears twice maps to the last item.
     */
    private void cacheShopImages(UpdateShoppingModel model) {
        List prepareShopImg = model.getPrepareShopImg();
        if (prepareShopImg != null && !prepareShopImg.isEmpty()) {
            shopImageMap = Optional.of((Map) Observable.fromIterable(prepareShopImg)
                    .toMap(item -> ((ShopReproductionModel) item).getShopNum()).blockingGet());
        }
    }

    private void cacheChannelMarks(UpdateShoppingModel model) {
        List channelMark = model.getChannelMark();
        if (channelMark != null && !channelMark.isEmpty()) {
            channelMarkMap = Optional.of((Map) Observable.fromIterable(channelMark)
                    .toMap(item -> ((ChannelMarkModel) item).getChannelNum()).blockingGet());
        }
    }

    private void cacheShoppingFocusedAdverts(UpdateShoppingModel model) {
        List shoppingFocusedAdvert = model.getShoppingFocusedAdvert();
        if (shoppingFocusedAdvert != null && !shoppingFocusedAdvert.isEmpty()) {
            shoppingFocusedAdverts = Optional.of((Map) Observable.fromIterable(shoppingFocusedAdvert)
                    .toMap(item -> ((ShoppingFocusedAdvertModel) item).getShopNum()).blockingGet());
        }
    }

    /**
     * Same indexing as cacheChannelOrders, but for the "speed" flavor's orders, which
     * getChannelOrder consults first.
     */
    private void cacheFlavorChannelOrders(List list) {
        if (!list.isEmpty()) {
            flavorTypeChannelIdMap = Optional.ofNullable((Map) Observable.fromIterable(list)
                    .toMap(order -> ((UpdateChannelOrderModel) order).getTypeId(),
                            order -> ((UpdateChannelOrderModel) order).getChannelIds()).blockingGet());
        }
    }

    /**
     * 地区语义：'=' 开头表示地区需包含，'!' 开头表示地区需不包含
     */
    public boolean isRegionMatched(RecommendModel model) {
        // A null entry never matches, so pickRecommend skips it in its loop.
        if (model == null) {
            return false;
        }
        HdpApi api = serviceLocator.getApi(HdpApi.class);
        // The rule applies only when the semantic has an operator plus at least one character and
        // a region is known. A missing API, an empty region or any other leading character lets
        // the entry match everywhere.
        if (!TextUtils.isEmpty(model.getRegionSemantic()) && model.getRegionSemantic().length() > 1 && api != null
                && !TextUtils.isEmpty(api.getRegion())) {
            // Example: for "!AB" the operator is '!' and the region is "AB". It matches when the
            // device region does not contain "AB", so a device region of "XAB" fails it.
            char operator = model.getRegionSemantic().charAt(0);
            String region = model.getRegionSemantic().substring(1);
            if (operator == '=') {
                return api.getRegion().contains(region);
            }
            if (operator == '!') {
                return !api.getRegion().contains(region);
            }
        }
        return true;
    }

    /**
     * Removes hidden-channel entries whose strategy rule equals the given value. The change is
     * made only in memory and is replaced the next time applyHiddenConfig runs with a non-empty
     * list.
     */
    public void removeHideChannelsByRule(int rule) {
        if (hiddenChannels.isPresent()) {
            hiddenChannels = Optional.ofNullable((List) Observable.fromIterable((Iterable) hiddenChannels.get())
                    .filter(channel -> ((HideChannelModel) channel).getExecStrategyRule() != rule).toList().blockingGet());
        }
    }

    public void removeHideTypesByRule(int rule) {
        if (hiddenTypes.isPresent()) {
            hiddenTypes = Optional.ofNullable((List) Observable.fromIterable((Iterable) hiddenTypes.get())
                    .filter(type -> ((HideTypeModel) type).getExecStrategyRule() != rule).toList().blockingGet());
        }
    }

    /**
     * Keeps only entries whose rule is at or below the limit. For example, rules [1, 2, 3] with
     * rule 2 leave [1, 2].
     */
    public void keepHideTypesUpToRule(int rule) {
        if (hiddenTypes.isPresent()) {
            hiddenTypes = Optional.ofNullable((List) Observable.fromIterable((Iterable) hiddenTypes.get())
                    .filter(type -> ((HideTypeModel) type).getExecStrategyRule() <= rule).toList().blockingGet());
        }
    }

    public void keepHideChannelsUpToRule(int rule) {
        if (hiddenChannels.isPresent()) {
            hiddenChannels = Optional.ofNullable((List) Observable.fromIterable((Iterable) hiddenChannels.get())
                    .filter(channel -> ((HideChannelModel) channel).getExecStrategyRule() <= rule).toList().blockingGet());
        }
    }

    /**
     * Returns the first region-matched entry that is usable, or else a fallback built from the
     * last entry.
     */
    public final RecommendModel pickRecommend(List list) {
        if (list != null && !list.isEmpty()) {
            for (RecommendModel model : (List<RecommendModel>) list) {
                if (isRegionMatched(model)) {
                    // Types 1 and 3 are usable only when their package is not installed. Type 2 is
                    // usable when its channel number is 0 or below, or when at least one local
                    // channel has that number. Any other type is never picked in the loop.
                    if (model.getType() != 1 && model.getType() != 3) {
                        if (model.getType() == 2 && (model.getChannelNum() >= 1
                                && channelDao.countChannelsByNum(model.getChannelNum()) > 0
                                || model.getChannelNum() <= 0)) {
                            return model;
                        }
                        continue;
                    }
                    if (!DeviceUtil.isAppInstalled(context, model.getPackageName())) {
                        return model;
                    }
                }
            }
            // Fallback when nothing qualified: the last entry, whatever its region or install
            // state, unless it is type 2. For example, [type 1 with package installed, type 2 for
            // channel 5 with no local channel 5] gives null.
            RecommendModel model = (RecommendModel) list.get(list.size() - 1);
            if (model.getType() == 2) {
                return null;
            }
            return model;
        }
        return null;
    }

    /**
     * Lists the timestamps saveToCache has recorded. Each is formatted as
     * {name="UPDATE_TIMES:<class>", updateTimes="<time>"}.
     */
    public Set getUpdateTimes() {
        Map all = preferences.getAll();
        if (all == null) {
            return null;
        }
        HashSet set = new HashSet<>();
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            if (((String) entry.getKey()).startsWith("UPDATE_TIMES:")) {
                try {
                    set.add("{name=\"" + (String) entry.getKey() + "\", updateTimes=\"" + entry.getValue() + "\"}");
                } catch (Exception e) {}
            }
        }
        return set;
    }

    /**
     * Reads only the in-memory operations config, so it returns null until fetchOperationsConfig
     * has succeeded.
     */
    public RecommendModel getBlockRecommend() {
        if (operationsConfigOption.isPresent()
                && ((UpdateOperationsConfigModel) operationsConfigOption.get()).getRecommend() != null) {
            return pickFlavorRecommend(
                    ((UpdateOperationsConfigModel) operationsConfigOption.get()).getRecommend().getBlockRecommends());
        }
        return null;
    }

    public List getShowAreaNums() {
        if (channelConfigOption.isPresent()) {
            return ((UpdateChannelConfigModel) channelConfigOption.get()).getShowAreaNums();
        }
        return null;
    }

    public BlockVersionChannelModel getBlockVersionChannel() {
        if (channelConfigOption.isPresent()) {
            return ((UpdateChannelConfigModel) channelConfigOption.get()).getBlockVersionChannel();
        }
        return null;
    }

    public Map getBlockChannelMap() {
        if (blockChannelMap.isPresent()) {
            return (Map) blockChannelMap.get();
        }
        return null;
    }

    /**
     * Always queries the sources and never the in-memory copy. Each source is given 6 seconds
     * before it counts as empty. The saved JSON is the last resort, and if that is missing too the
     * Single fails with the error from firstOrError. A successful config also becomes the
     * in-memory channel config.
     */
    public Single fetchPrepareBoot() {
        Single primary = primarySource.getChannelConfigs().map(model -> Optional.of(model));
        TimeUnit unit = TimeUnit.SECONDS;
        return Single.concat(primary.timeout(6L, unit).onErrorReturn(error -> Optional.empty())
                        .compose(ApiTransformers.applySchedulers()),
                secondarySource.getChannelConfigs().map(model -> Optional.of(model)).timeout(6L, unit)
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                tertiarySource.getChannelConfigs().map(model -> Optional.of(model)).timeout(6L, unit)
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                Single.create(emitter -> emitter.onSuccess(loadCached(UpdateChannelConfigModel.class))))
                .filter(optional -> ((Optional) optional).isPresent())
                .firstOrError().map(optional -> ((Optional) optional).get())
                .doOnSuccess(model -> saveToCache(UpdateChannelConfigModel.class, model))
                .doOnSuccess(model -> channelConfigOption = Optional.of(model))
                .map(model -> ((UpdateChannelConfigModel) model).getPrepareBoot());
    }

    public Optional getChannelConfig() {
        return channelConfigOption;
    }

    public Optional<UpdateApkConfigModel> getApkConfig() {
        return apkConfigOption;
    }

    /**
     * Derived from the in-memory channel config, so it stays empty until fetchPrepareBoot,
     * fetchDefaultChannelConfig or fetchChannelConfig has succeeded.
     */
    public Optional<PrepareBootModel> getPrepareBoot() {
        if (channelConfigOption.isPresent()) {
            return Optional.ofNullable(((UpdateChannelConfigModel) channelConfigOption.get()).getPrepareBoot());
        }
        return Optional.empty();
    }

    public Optional getChannelMarks() {
        return channelMarkMap;
    }

    /**
     * Returns the ids of hidden entries that isHiddenInRegion says apply here. Returns null,
     * rather than an empty list, when no hidden config has been applied.
     */
    public List getHiddenChannelIds() {
        if (hiddenChannels.isPresent()) {
            return (List) Observable.fromIterable((Iterable) hiddenChannels.get())
                    .filter(channel -> isHiddenInRegion(((HideChannelModel) channel).getRegion(),
                            ((HideChannelModel) channel).isRegionDefaultHidden()))
                    .map(channel -> ((HideChannelModel) channel).getChannelID()).toList().blockingGet();
        }
        return null;
    }

    public List getHiddenTypeIds() {
        if (hiddenTypes.isPresent()) {
            return (List) Observable.fromIterable((Iterable) hiddenTypes.get())
                    .filter(type -> isHiddenInRegion(((HideTypeModel) type).getRegion(),
                            ((HideTypeModel) type).isRegionDefaultHidden()))
                    .map(type -> ((HideTypeModel) type).getTypeID()).toList().blockingGet();
        }
        return null;
    }

    public Single fetchChannelOrders() {
        // The flavor orders are fetched only for their side effect of filling flavorChannelOrderList and
        // flavorTypeChannelIdMap. The combined result is always the default orders. The flavor side
        // gets an empty-list fallback so that it does not hold them back.
        return Single.zip(fetchDefaultChannelOrders(),
                fetchFlavorChannelOrders().onErrorReturn(error -> new ArrayList<>()),
                (defaultOrders, flavorOrders) -> defaultOrders);
    }

    /**
     * 优先取特殊渠道的频道排序，缺失时使用默认排序
     */
    public List getChannelOrder(int typeId) {
        if (flavorTypeChannelIdMap.isPresent()) {
            List list = (List) ((Map) flavorTypeChannelIdMap.get()).get(typeId);
            if (list != null && !list.isEmpty()) {
                return list;
            }
        }
        if (typeChannelIdMap.isPresent()) {
            return (List) ((Map) typeChannelIdMap.get()).get(typeId);
        }
        return null;
    }

    /**
     * The first special entry listing "speed" decides the result, even when pickRecommend then
     * returns null; the default flavor is used only when no special entry lists "speed".
     */
    public final RecommendModel pickFlavorRecommend(FlavorRecommendModel model) {
        if (model == null) {
            return null;
        }
        List<SpecialFlavorRecommend> specialFlavor = model.getSpecialFlavor();
        if (specialFlavor != null && !specialFlavor.isEmpty()) {
            for (SpecialFlavorRecommend recommend : specialFlavor) {
                for (String flavorName : recommend.getFlavorName()) {
                    if (flavorName.equals("speed")) {
                        return pickRecommend(recommend.getRecommend());
                    }
                }
            }
        }
        DefaultFlavorRecommend defaultFlavor = model.getDefaultFlavor();
        if (defaultFlavor != null) {
            return pickRecommend(defaultFlavor.getRecommend());
        }
        return null;
    }

    /**
     * Returns the in-memory copy when present. Otherwise it asks the three sources with no
     * timeout, then the saved JSON, and fails when all are empty. The returned model is the
     * instance kept in channelConfigOption, so later merges change that shared instance.
     */
    public final Single fetchDefaultChannelConfig() {
        if (channelConfigOption.isPresent()) {
            return Single.just((UpdateChannelConfigModel) channelConfigOption.get());
        }
        return Single.concat(primarySource.getChannelConfigs().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getChannelConfigs().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                tertiarySource.getChannelConfigs().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                Single.create(emitter -> emitter.onSuccess(loadCached(UpdateChannelConfigModel.class))))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .map(optional -> ((Optional) optional).get())
                .doOnSuccess(model -> saveToCache(UpdateChannelConfigModel.class, model))
                .doOnSuccess(model -> channelConfigOption = Optional.of(model));
    }

    /**
     * Has no saved-copy fallback. When every source fails, the result is an empty list, which is
     * still stored and indexed.
     */
    public final Single fetchDefaultChannelOrders() {
        if (channelOrderList.isPresent()) {
            return Single.just((List) channelOrderList.get());
        }
        return Single.concat(primarySource.getPlayOrder().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getPlayOrder().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                tertiarySource.getPlayOrder().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .map(optional -> ((Optional) optional).get()).onErrorReturn(error -> new ArrayList<>())
                .doOnSuccess(list -> channelOrderList = Optional.ofNullable(list))
                .doOnSuccess(list -> cacheChannelOrders((List) list));
    }

    /**
     * Single.just captures hiddenConfig when this method is called, not when the Single runs. The
     * remote sources are consulted only if it was empty at that moment, and an empty
     * UpdateHiddenConfigModel is the final fallback.
     */
    public final Single fetchDefaultHiddenConfig() {
        return Single.concat(Single.just(hiddenConfig),
                primarySource.getHiddenConfigs().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getHiddenConfigs().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                tertiarySource.getHiddenConfigs().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()))
                .filter(optional -> optional.isPresent()).firstOrError()
                .map(optional -> optional.get()).onErrorReturn(error -> new UpdateHiddenConfigModel())
                .doOnSuccess(model -> hiddenConfig = Optional.ofNullable(model));
    }

    public final Single fetchDefaultShoppingConfig() {
        // The user path selects the shopping config, so new and existing users read different
        // ones. The result stays wrapped in Optional, which lets fetchShoppingConfig tell an
        // absent config from a present one.
        return Single.concat(primarySource.getShoppingConfig(getUserPath()).map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getShoppingConfig(getUserPath()).map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .onErrorReturn(error -> Optional.empty());
    }

    public List getBlockEpgConditions() {
        if (blockEpgConditions.isPresent()) {
            return (List) blockEpgConditions.get();
        }
        return null;
    }

    public RecommendModel getExitRecommend() {
        if (operationsConfigOption.isPresent()
                && ((UpdateOperationsConfigModel) operationsConfigOption.get()).getRecommend() != null) {
            return pickFlavorRecommend(
                    ((UpdateOperationsConfigModel) operationsConfigOption.get()).getRecommend().getExitRecommends());
        }
        return null;
    }

    public Single fetchApkConfig() {
        return loadApkConfig(false);
    }

    /**
     * Order of candidates: the in-memory copy (skipped when skipMemoryCache is true), the "speed"
     * flavor config, the generic remote config, then the saved JSON. A flavor config therefore
     * wins over the generic one. If all are empty the Single fails.
     */
    public Single loadApkConfig(boolean skipMemoryCache) {
        return Single.concat(Single.create(emitter -> {
                    if (skipMemoryCache) {
                        emitter.onSuccess(Optional.empty());
                    } else {
                        emitter.onSuccess(apkConfigOption);
                    }
                }), fetchFlavorApkConfig(), fetchRemoteApkConfig(),
                Single.create(emitter -> emitter.onSuccess(loadCached(UpdateApkConfigModel.class))))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .map(optional -> ((Optional) optional).get())
                .doOnSuccess(model -> saveToCache(UpdateApkConfigModel.class, model))
                .doOnSuccess(model -> apkConfigOption = Optional.of(model));
    }

    /**
     * A failed special-flavor fetch is turned into an empty special model, so the channel config
     * still arrives.
     */
    public Single<UpdateChannelConfigModel> fetchChannelConfig() {
        return Single.zip(fetchDefaultChannelConfig(),
                fetchSpecialFlavorChannelConfig().onErrorReturn(error -> new UpdateSpecialFlavorChannelConfigModel()),
                (config, special) -> mergeSpecialFlavorConfig((UpdateChannelConfigModel) config,
                        (UpdateSpecialFlavorChannelConfigModel) special));
    }

    /**
     * A "new-user/" result is kept. An empty result is not kept, so existing users run
     * resolveUserPath again on every call.
     */
    public String getUserPath() {
        if (TextUtils.isEmpty(userKey)) {
            userKey = resolveUserPath();
        }
        return userKey;
    }

    /**
     * 首次启动后的天数未超过配置的新用户天数时视为新用户
     */
    public final String resolveUserPath() {
        long firstLaunchTime = appPrefs.getInstalledTime();
        // An installed time of 0 is treated as a new user without reading the day limit.
        if (firstLaunchTime == 0L) {
            return "new-user/";
        }
        try {
            // The first day counts as day 1 when daysBetween gives 0. For example, installed three
            // calendar days ago gives days = 4 under that count.
            long days = DateUtils.daysBetween(new Date(firstLaunchTime), new Date()) + 1L;
            // The limit comes from the saved APK config, not the in-memory one. With no saved copy
            // it becomes 0, and from then on only the zero-install-time case yields a new user.
            if (newUserCalcDay == -1L) {
                Optional cached = loadCached(UpdateApkConfigModel.class);
                if (cached.isPresent()) {
                    newUserCalcDay = ((UpdateApkConfigModel) cached.get()).getNewUserCalcDay();
                } else {
                    newUserCalcDay = 0L;
                }
            }
            long calcDay = newUserCalcDay;
            // Example: a limit of 7 makes days 1 through 7 new-user days and day 8 an
            // existing-user day. A limit of 0 or below never marks a user as new.
            if (calcDay > 0L && calcDay >= days) {
                return "new-user/";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Both sides always succeed because of their own fallbacks. The merged model mutates the
     * default config held in hiddenConfig, and the merge result then refreshes hiddenChannels and
     * hiddenTypes.
     */
    public Single fetchHiddenConfig() {
        return Single.zip(fetchDefaultHiddenConfig(), fetchFlavorHiddenConfig(),
                (config, flavorConfig) -> mergeHiddenConfig((UpdateHiddenConfigModel) config,
                        (UpdateHiddenConfigModel) flavorConfig))
                .doOnSuccess(model -> applyHiddenConfig((UpdateHiddenConfigModel) model));
    }

    /**
     * The final candidate turns a missing saved copy into an empty UpdateOperationsConfigModel, so
     * this Single does not fail for lack of data. That empty model is then saved and kept in
     * memory like a real one.
     */
    public Single fetchOperationsConfig() {
        if (operationsConfigOption.isPresent()) {
            return Single.just((UpdateOperationsConfigModel) operationsConfigOption.get());
        }
        return Single.concat(primarySource.getOperationsConfig().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getOperationsConfig().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                tertiarySource.getOperationsConfig().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                // 本地缓存也没有时使用空配置
                Single.create(emitter -> emitter.onSuccess(loadCached(UpdateOperationsConfigModel.class)))
                        .map(optional -> !((Optional) optional).isPresent()
                                ? Optional.of(new UpdateOperationsConfigModel()) : optional))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .map(optional -> ((Optional) optional).get())
                .doOnSuccess(model -> saveToCache(UpdateOperationsConfigModel.class, model))
                .doOnSuccess(model -> operationsConfigOption = Optional.of(model));
    }

    /**
     * Nothing is kept in memory, so each call queries the sources again. The saved-copy branch
     * always yields a list through toPluginList, so the worst case is an empty list rather than an
     * error.
     */
    public Single<List> fetchPlugins() {
        return Single.concat(primarySource.getPlugins().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getPlugins().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                tertiarySource.getPlugins().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                Single.create(emitter -> emitter.onSuccess(loadCached(UpdatePluginModel[].class)))
                        .flatMap(optional -> toPluginList((Optional) optional)))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .map(optional -> ((Optional) optional).get())
                .doOnSuccess(list -> saveToCache(UpdatePluginModel[].class, list));
    }

    /**
     * Always queries the sources and falls back to the saved JSON, then to an empty model. The
     * result is applied through applyBlockConfig, which clears block options the model lacks.
     */
    public Single fetchBlockConfig() {
        return Single.concat(primarySource.getPrepareBlock().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getPrepareBlock().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                tertiarySource.getPrepareBlock().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                Single.create(emitter -> emitter.onSuccess(loadCached(UpdateBlockModel.class)))
                        .map(optional -> !((Optional) optional).isPresent()
                                ? Optional.of(new UpdateBlockModel()) : optional))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .map(optional -> ((Optional) optional).get())
                .doOnSuccess(model -> saveToCache(UpdateBlockModel.class, model))
                .doOnSuccess(model -> applyBlockConfig((UpdateBlockModel) model));
    }

    /**
     * Candidates in order: the in-memory copy, then the flavor shopping config if present or else
     * the default one, then the saved JSON, then an empty model. The three lookup maps are
     * refreshed from the winning model before it is stored in memory.
     */
    public Single fetchShoppingConfig() {
        return Single.concat(Single.just(shoppingOption),
                Single.zip(fetchDefaultShoppingConfig(), fetchFlavorShoppingConfig(),
                        (defaultShopping, flavorShopping) -> ((Optional) flavorShopping).isPresent()
                                ? flavorShopping : defaultShopping),
                Single.create(emitter -> emitter.onSuccess(loadCached(UpdateShoppingModel.class)))
                        .map(optional -> !((Optional) optional).isPresent()
                                ? Optional.of(new UpdateShoppingModel()) : optional))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .map(optional -> ((Optional) optional).get())
                .doOnSuccess(model -> saveToCache(UpdateShoppingModel.class, model))
                .doOnSuccess(model -> cacheShopImages((UpdateShoppingModel) model))
                .doOnSuccess(model -> cacheChannelMarks((UpdateShoppingModel) model))
                .doOnSuccess(model -> cacheShoppingFocusedAdverts((UpdateShoppingModel) model))
                .doOnSuccess(model -> shoppingOption = Optional.ofNullable(model));
    }

    /**
     * Only the first prepare-block entry is used. Returns null when no block config was applied or
     * its list is empty.
     */
    public UpdatePrepareBlockModel getLaunchBlock() {
        if (launchBlockOption.isPresent() && ((List) launchBlockOption.get()).size() > 0) {
            return (UpdatePrepareBlockModel) ((List) launchBlockOption.get()).get(0);
        }
        return null;
    }

    public long getLastFetchTime() {
        return lastFetchTime;
    }

    /**
     * Returns null when no shopping config has been cached, when the shop number is unknown, or
     * when the entry has no URL.
     */
    public String getShopImageUrl(int shopNum) {
        if (shopImageMap.isPresent()) {
            ShopReproductionModel model = (ShopReproductionModel) ((Map) shopImageMap.get()).get(shopNum);
            if (model != null) {
                return model.getUrl();
            }
        }
        return null;
    }

    public ShoppingFocusedAdvertModel getShoppingFocusedAdvert(int shopNum) {
        if (shoppingFocusedAdverts.isPresent()) {
            return (ShoppingFocusedAdvertModel) ((Map) shoppingFocusedAdverts.get()).get(shopNum);
        }
        return null;
    }

    /**
     * Failures and emptiness both become an empty Optional, so loadApkConfig moves on to the
     * generic APK config.
     */
    public final Single fetchFlavorApkConfig() {
        return Single.concat(primarySource.getSpecialFlavorApkConfig("speed").map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getSpecialFlavorApkConfig("speed").map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .onErrorReturn(error -> Optional.empty());
    }

    /**
     * Fails when neither source has a config. fetchChannelConfig turns that failure into an empty
     * model. No saved copy of this config is read back in this class.
     */
    public final Single fetchSpecialFlavorChannelConfig() {
        if (specialChannelConfigOption.isPresent()) {
            return Single.just((UpdateSpecialFlavorChannelConfigModel) specialChannelConfigOption.get());
        }
        return Single.concat(primarySource.getSpecialFlavorChannelConfigs("speed").map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getSpecialFlavorChannelConfigs("speed").map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .map(optional -> ((Optional) optional).get())
                .doOnSuccess(model -> saveToCache(UpdateSpecialFlavorChannelConfigModel.class, model))
                .doOnSuccess(model -> specialChannelConfigOption = Optional.of(model));
    }

    /**
     * Same pattern as fetchDefaultHiddenConfig: the in-memory list is captured when the method is
     * called, and the final fallback is an empty list, which is stored and indexed.
     */
    public final Single fetchFlavorChannelOrders() {
        return Single.concat(Single.just(flavorChannelOrderList),
                primarySource.getSpecialFlavorPlayOrder("speed").map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getSpecialFlavorPlayOrder("speed").map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()))
                .filter(optional -> optional.isPresent()).firstOrError()
                .map(optional -> optional.get()).onErrorReturn(error -> new ArrayList<>())
                .doOnSuccess(list -> flavorChannelOrderList = Optional.ofNullable(list))
                .doOnSuccess(list -> cacheFlavorChannelOrders((List) list));
    }

    /**
     * Uses the same user path as the default shopping config, so the flavor and default variants
     * always target the same user group.
     */
    public final Single fetchFlavorShoppingConfig() {
        return Single.concat(primarySource.getSpecialFlavorShoppingConfig(getUserPath(), "speed")
                        .map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getSpecialFlavorShoppingConfig(getUserPath(), "speed")
                        .map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .onErrorReturn(error -> Optional.empty());
    }

    public final Single fetchFlavorHiddenConfig() {
        return Single.concat(Single.just(flavorHiddenConfig),
                primarySource.getSpecialFlavorHiddenConfig("speed").map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getSpecialFlavorHiddenConfig("speed").map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()))
                .filter(optional -> optional.isPresent()).firstOrError()
                .map(optional -> optional.get()).onErrorReturn(error -> new UpdateHiddenConfigModel())
                .doOnSuccess(model -> flavorHiddenConfig = Optional.ofNullable(model));
    }

    public UpdatePrepareBlockModel getTimeShiftBlock() {
        if (timeShiftBlockOption.isPresent() && ((List) timeShiftBlockOption.get()).size() > 0) {
            return (UpdatePrepareBlockModel) ((List) timeShiftBlockOption.get()).get(0);
        }
        return null;
    }

    /**
     * The preference key is the class's simple name, for example "UpdateBlockModel", or
     * "UpdatePluginModel[]" for the plugin array. A missing or empty string gives an empty
     * Optional.
     */
    public Optional loadCached(Class c) {
        String json = preferences.getString(c.getSimpleName(), null);
        if (!TextUtils.isEmpty(json)) {
            return Optional.ofNullable(jsonCompat.fromJson(json, c));
        }
        return Optional.empty();
    }

    public final Single fetchRemoteApkConfig() {
        return Single.concat(primarySource.getApkConfig().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                secondarySource.getApkConfig().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()),
                tertiarySource.getApkConfig().map(model -> Optional.of(model))
                        .onErrorReturn(error -> Optional.empty()).compose(ApiTransformers.applySchedulers()))
                .filter(optional -> ((Optional) optional).isPresent()).firstOrError()
                .onErrorReturn(error -> Optional.empty());
    }

    /**
     * The special-flavor config takes priority, then the default channel config, with -1 when
     * neither has been loaded. The two methods below follow the same order.
     */
    public int getWithinCarouselIndex() {
        if (specialChannelConfigOption.isPresent()) {
            return ((UpdateSpecialFlavorChannelConfigModel) specialChannelConfigOption.get()).getWithinCarouselIndex();
        }
        if (channelConfigOption.isPresent()) {
            return ((UpdateChannelConfigModel) channelConfigOption.get()).getWithinCarouselIndex();
        }
        return -1;
    }

    public int getWithinLocalIndex() {
        if (specialChannelConfigOption.isPresent()) {
            return ((UpdateSpecialFlavorChannelConfigModel) specialChannelConfigOption.get()).getWithinLocalIndex();
        }
        if (channelConfigOption.isPresent()) {
            return ((UpdateChannelConfigModel) channelConfigOption.get()).getWithinLocalIndex();
        }
        return -1;
    }

    public int getWithinRegionIndex() {
        if (specialChannelConfigOption.isPresent()) {
            return ((UpdateSpecialFlavorChannelConfigModel) specialChannelConfigOption.get()).getWithinRegionIndex();
        }
        if (channelConfigOption.isPresent()) {
            return ((UpdateChannelConfigModel) channelConfigOption.get()).getWithinRegionIndex();
        }
        return -1;
    }

    public void markFetchTime() {
        lastFetchTime = System.currentTimeMillis();
    }

    /**
     * Decides whether a hidden entry applies on this device from its region text and the advert
     * repository's region and city.
     */
    public final boolean isHiddenInRegion(String region, boolean defaultHidden) {
        // An entry with no region text applies everywhere.
        if (TextUtils.isEmpty(region)) {
            return true;
        }
        String secondaryRegion = advertRepository.getCity();
        String primaryRegion = advertRepository.getRegion();
        // A known device region overrides the passed default: the entry is hidden exactly when its
        // region text contains that region.
        if (!TextUtils.isEmpty(primaryRegion)) {
            defaultHidden = region.contains(primaryRegion);
        }
        // If the entry is still not hidden and a city is known, the city decides instead. Example:
        // region text "A,B", device region "C", city "B" gives false from the region test, then
        // true from the city test.
        return !defaultHidden && !TextUtils.isEmpty(secondaryRegion) ? region.contains(secondaryRegion) : defaultHidden;
    }

    public boolean isNewUser() {
        return "new-user/".equals(getUserPath());
    }

    /**
     * 内容有变化时记录更新时间，再写入缓存
     */
    public final void saveToCache(Class c, Object o) {
        String json = jsonCompat.toJson(o);
        try {
            // The timestamp is written only when the new JSON differs from the stored one.
            // Identical content, such as a model that was itself read from the saved copy, leaves
            // the last update time unchanged.
            if (!json.equals(preferences.getString(c.getSimpleName(), null))) {
                preferences.edit()
                        .putString("UPDATE_TIMES:" + c.getSimpleName(),
                                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()))
                        .apply();
            }
        } catch (Exception e) {}
        // The JSON is written every time, after the timestamp check, so the comparison above
        // always sees the previous value.
        preferences.edit().putString(c.getSimpleName(), json).apply();
    }
}

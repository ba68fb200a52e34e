/*
 * Picks which adverts and advert-source priorities to show from an ad configuration. buildSource
 * tries the cached state first, then three config APIs in turn, and caches the first config it
 * finds. The load methods turn that config either into advert lists, filtered by type, flavor,
 * area, version and expiry, or into priority lists chosen by the user's city and region, which are
 * read from the "region" preferences. The config APIs and AppPrefs must be injected before any
 * load method runs, and the static maxCancelTimes is shared by every instance.
 */
package app.advert;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lansatec.app.model.entity.AdvertDetailModel;
import com.lansatec.app.model.entity.AdvertInfoModel;
import com.lansatec.app.model.entity.AreaPriorityModel;
import com.lansatec.app.model.entity.PriorityModel;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.semantic.SemanticMatcher;
import lansatec.com.BuildConfig;

import app.api.ConfigApi;

import app.storage.AppPrefs;

import app.runtime.Optional;
import app.runtime.ApiTransformers;
import app.runtime.JsonCompat;
import app.runtime.LogUtils;

import io.reactivex.Single;
import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.Maybe;

public class AdvertRepository {
    public static final String TAG = LogUtils.makeTag("AdvertRepository");

    /**
     * buildSource queries the three config APIs in this order; they, appPrefs and jsonCompat stay
     * null until AdvertRepositoryInjector sets them.
     */
    public ConfigApi primaryConfigApi;

    public ConfigApi secondaryConfigApi;

    public ConfigApi tertiaryConfigApi;

    /**
     * Static, so it is shared across instances and overwritten by each successful config load; it
     * stays -1 until one succeeds.
     */
    public static int maxCancelTimes = -1;

    /**
     * Holds the last loaded AdvertInfoModel, or empty; buildSource emits it first, so once it is
     * set no config API is requested.
     */
    public Optional state = Optional.empty();

    public AppPrefs appPrefs;

    public JsonCompat jsonCompat;

    public SharedPreferences regionPrefs;

    public SharedPreferences memberPrefs;

    public AdvertRepository(Context context) {
        regionPrefs = context.getSharedPreferences("region", Context.MODE_PRIVATE);
        memberPrefs = context.getSharedPreferences("mx_member", Context.MODE_PRIVATE);
    }

    /**
     * Reads the member state MemberRepository keeps in "mx_member": user type 0 with a saved token
     * is a logged-in member, who is shown no adverts.
     */
    public boolean isVipUser() {
        return memberPrefs.getInt("user_type", -1) == 0 && !TextUtils.isEmpty(memberPrefs.getString("token", null));
    }

    /**
     * While maxCancelTimes is still -1, any count of -1 or above counts as the limit being
     * reached; with a limit of 3, counts of 3 and up return true.
     */
    public boolean isCancelLimitReached() {
        return maxCancelTimes <= appPrefs.getCancelAdTimes();
    }

    /**
     * This and the next two turn a failed request into an empty Optional, so buildSource's concat
     * moves on to the next source instead of failing.
     */
    public static Optional emptyStateOfPrimary(Throwable throwable) {
        return Optional.empty();
    }

    public static Optional emptyStateOfSecondary(Throwable throwable) {
        return Optional.empty();
    }

    public static Optional emptyStateOfTertiary(Throwable throwable) {
        return Optional.empty();
    }

    private void updateState(AdvertInfoModel advertInfoModel) {
        state = Optional.of(advertInfoModel);
    }

    public static void applyMaxCancelTimes(AdvertInfoModel advertInfoModel) {
        maxCancelTimes = advertInfoModel.getMaxCancelTimes();
    }

    /**
     * Fallback priority, used when a resolved priority list is empty or the lookup fails.
     */
    public List defaultList() {
        return Arrays.asList("hdp");
    }

    private List orDefaultList(List origin) {
        return origin.isEmpty() ? defaultList() : origin;
    }

    private List orDefaultPriority(List origin) {
        return origin.isEmpty() ? defaultList() : origin;
    }

    public String getRegion() {
        // When nothing is stored, the empty default fails to parse and "" is returned; optString
        // also gives "" when the key is missing.
        String json = regionPrefs.getString("pref.region", "");

        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.optString("region");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public String getCity() {
        // Parses the same stored JSON as getRegion but reads the "city" key.
        String json = regionPrefs.getString("pref.region", "");

        try {
            JSONObject jsonObject = new JSONObject(json);
            return jsonObject.optString("city");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean containsArea(final String key, PriorityModel priorityModel) {
        boolean contains = priorityModel.getAreas().contains(key);
        if (contains) {
            return true;
        }
        return false;
    }

    public static boolean areaMatches(String area, PriorityModel pm) {
        return pm.getAreas().contains(area);
    }

    /**
     * Second stage of resolvePriority: takes the priority of the first special area whose areas
     * contain the region; when none matches, toSingle fails and that error is replaced by the
     * default priority.
     */
    public static SingleSource fallbackPriority(AreaPriorityModel apm, String region, Throwable throwable) {
        return
                Observable.fromIterable(apm.getSpecialArea())
                        .filter(target -> areaMatches(region, target))
                        .map(target -> target.getPriority())
                        .firstElement()
                        .toSingle()
                        .onErrorReturnItem(apm.getDefaultPriority()
                        );
    }

    /**
     * Lookup order is city, then region, then default. Example: special areas [{areas:[Shenzhen],
     * priority:[x]}, {areas:[Guangdong], priority:[y]}] with city Hangzhou and region Guangdong:
     * no city matches, so toSingle errors and fallbackPriority finds Guangdong, returning [y].
     */
    private List resolvePriority(String region, String city, AreaPriorityModel apm) {
        LogUtils.debug(TAG, "getAdvertPriorityModel:" + jsonCompat.toJson(apm) + " region:" + region + " city:" + city);

        // With no special areas, or without both city and region, there is nothing to match, so
        // the default is returned directly.
        if (apm.getSpecialArea() == null
                || apm.getSpecialArea().isEmpty()) {
            return apm.getDefaultPriority();
        }
        if (TextUtils.isEmpty(region)
                || TextUtils.isEmpty(city)) {
            return apm.getDefaultPriority();
        }
        // blockingGet runs synchronously over the in-memory list on the caller's thread; no
        // network is involved.
        return (List)
                Observable.fromIterable(apm.getSpecialArea())
                        .filter(target -> containsArea(city, target))
                        .map(target -> target.getPriority())
                        .firstElement()
                        .toSingle()
                        .onErrorResumeNext(error -> fallbackPriority(apm, region, error))
                        .blockingGet();
    }

    /**
     * Passes when the advert names no flavor, or when any listed flavor is "speed" in any letter
     * case; ["Speed","x"] passes and ["x"] fails.
     */
    public final boolean matchFlavor(List<String> flavors) {
        if (flavors == null || flavors.isEmpty()) {
            return true;
        }
        for (String flavor : flavors) {
            if (flavor.equalsIgnoreCase("speed")) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty rule list allows every region; otherwise an unknown region fails every rule.
     * Matching tests whether an entry contains the region as a substring.
     */
    public final boolean matchArea(List<String> areas) {
        if (areas == null || areas.isEmpty()) {
            return true;
        }
        String region = getRegion();
        if (TextUtils.isEmpty(region) || "".equals(region)) {
            return false;
        }
        // Entries prefixed with "!" list the regions to exclude
        if (areas.get(0) != null && areas.get(0).contains("!")) {
            // Only the first entry decides exclude mode, and in that mode entries without "!" are
            // ignored. With ["!north","!east"], region north returns false and region south
            // returns true.
            for (String area : areas) {
                if (area.startsWith("!")) {
                    area = area.replace("!","");
                    if (area.contains(region)) {
                        return false;
                    }
                }
            }
            return true;
        }
        // Include mode: with ["north","east"], region east returns true and region south returns
        // false.
        for (String area : areas) {
            if (area.contains(region)) {
                return true;
            }
        }
        return false;
    }

    /**
     * An empty or absent version list accepts every build.
     */
    public final boolean matchVersion(List<String> versions) {
        if (versions == null || versions.isEmpty()) {
            return true;
        }
        for (String version : versions) {
            // Each entry is tested against the build's version code, and any single match passes.
            if (SemanticMatcher.of(BuildConfig.VERSION_CODE)
                    .matches(version)) {
                return true;
            }
        }
        return false;
    }

    private boolean checkFlavor(AdvertDetailModel advertDetailModel) {
        return matchFlavor(advertDetailModel.getDisplayFlavor());
    }

    private boolean checkArea(AdvertDetailModel advertDetailModel) {
        return matchArea(advertDetailModel.getDisplayArea());
    }

    private boolean checkVersion(AdvertDetailModel advertDetailModel) {
        return matchVersion(advertDetailModel.getDisplayVersion());
    }

    /**
     * Checks the advert's showing expression against how many times the app was launched today, so
     * whether it shows can depend on today's launch count.
     */
    private boolean checkSemantic(AdvertDetailModel advertDetailModel) {
        String versions = advertDetailModel.getShowingSemantic();
        return SemanticMatcher.of(appPrefs.getTodayLaunchTimes())
                .matches(versions);
    }

    public static boolean isType(final int type, final AdvertDetailModel advertDetailModel) {
        return advertDetailModel.getAdvertisingType() == type;
    }

    /**
     * Both bounds are inclusive and compared in seconds, so an advert with begin 100 and end 200
     * passes at seconds 100 through 200.
     */
    public static boolean isInTimeWindow(final AdvertDetailModel advertDetailModel) {
        final long curTime = System.currentTimeMillis() / 1000;
        return curTime >= advertDetailModel.getBeginTime()
                && curTime <= advertDetailModel.getEndTime();
    }

    /**
     * An end time of 0 means no end. Otherwise the end time, stored in seconds, is scaled to
     * milliseconds before comparing with the clock; for example, 1500 becomes 1,500,000 ms.
     */
    public final boolean isNotExpired(final AdvertDetailModel advertDetailModel) {
        return advertDetailModel.getEndTime() == 0
                || System.currentTimeMillis() <= advertDetailModel.getEndTime() * 1000L;
    }

    public static boolean isChannelType(final int type, final AdvertDetailModel advertDetailModel) {
        return advertDetailModel.getChannelAdvertTypeId() == type;
    }

    /**
     * Goes through buildSource, so it caches the config and max cancel times as side effects;
     * completes empty when no source yields a config.
     */
    public final Maybe loadInfo() {
        return buildSource()
                .map(info -> toState((AdvertInfoModel) info));
    }

    public final Maybe loadAreaPriority(int type, String region, String city) {
        return buildSource()
                .map(info -> selectAreaPriority(type, (AdvertInfoModel) info))
                .map(apm -> resolvePriority(region, city, (AreaPriorityModel) apm));
    }
    
    /**
     * When no config is available the Maybe is empty and the result is an empty list, not an
     * error. The filters run in order, so the type check comes before area matching reads the
     * region preference for each advert.
     */
    public final Single<List<AdvertDetailModel>> loadByType(int type) {
        return loadInfo()
                .filter(group -> ((Optional) group).isPresent())
                .map(group -> ((Optional) group).get())
                .toObservable()
                .flatMap(adverts -> Observable.fromIterable((Iterable) adverts))
                .filter(ad -> isType(type, (AdvertDetailModel) ad))
                .filter(ad -> checkFlavor((AdvertDetailModel) ad))
                .filter(ad -> checkArea((AdvertDetailModel) ad))
                .filter(ad -> checkVersion((AdvertDetailModel) ad))
                .filter(ad -> isNotExpired((AdvertDetailModel) ad))
                .toList();
    }

    public Single<List<AdvertDetailModel>> loadType0() {
        return loadByType(0);
    }

    public Single<List<AdvertDetailModel>> loadType1() {
        return loadByType(1);
    }

    /**
     * Type 1 selects the general area priority. Any error ends in the ["hdp"] default: an empty
     * Maybe that toSingle turns into NoSuchElementException, or a null priority rejected by map.
     */
    public Single loadPriority() {
        return loadAreaPriority(1, getRegion(), getCity())
                .toSingle()
                .map(priorities -> orDefaultList((List) priorities))
                .onErrorReturnItem(defaultList());
    }

    public Single<List<AdvertDetailModel>> loadType2() {
        return loadByType(2);
    }

    public Single<List<AdvertDetailModel>> loadType4() {
        return loadByType(4);
    }

    public Single<List<AdvertDetailModel>> loadType6() {
        return loadByType(6);
    }

    public Single<List<AdvertDetailModel>> loadType7() {
        return loadByType(7);
    }

    /**
     * Same flow as loadPriority, but type 2 selects the exit area priority.
     */
    public Single loadExitPriority() {
        return loadAreaPriority(2, getRegion(), getCity())
                .toSingle()
                .map(priorities -> orDefaultPriority((List) priorities))
                .onErrorReturnItem(defaultList());
    }

    /**
     * Starts from type 5 adverts that already passed the flavor, area, version and expiry checks;
     * the type argument is matched against the channel advert type id, not the advertising type.
     */
    public Single loadFilteredByType(final int type) {
        return loadByType(5)
                .toObservable()
                .flatMap(adverts -> Observable.fromIterable((Iterable) adverts))
                .filter(ad -> checkSemantic((AdvertDetailModel) ad))
                .filter(ad -> isChannelType(type, (AdvertDetailModel) ad))
                .filter(ad -> isInTimeWindow((AdvertDetailModel) ad))
                .toList();
    }

    /**
     * Single.concat subscribes to its sources one after another, and firstElement stops at the
     * first present Optional, so a later API is requested only when every earlier source was empty
     * or failed. Example: cached state empty, primary fails, secondary returns a config: tertiary
     * is never called, and the secondary config is cached.
     */
    public final Maybe buildSource() {
        // state is captured when buildSource is called, not when the result is subscribed.
        return Single.concat(
                Single.just(state),
                primaryConfigApi.getAdConfig()
                        .map(response -> Optional.ofNullable(response))
                        .onErrorReturn(error -> emptyStateOfPrimary(error))
                        .compose(ApiTransformers.applySchedulers()),
                secondaryConfigApi.getAdConfig()
                        .map(response -> Optional.ofNullable(response))
                        .onErrorReturn(error -> emptyStateOfSecondary(error))
                        .compose(ApiTransformers.applySchedulers()),
                tertiaryConfigApi.getAdConfig()
                        .map(response -> Optional.ofNullable(response))
                        .onErrorReturn(error -> emptyStateOfTertiary(error))
                        .compose(ApiTransformers.applySchedulers())
        )
                .filter(candidate -> ((Optional) candidate).isPresent())
                .firstElement()
                .map(candidate -> ((Optional) candidate).get())
                .doOnSuccess(info -> updateState((AdvertInfoModel) info))
                .doOnSuccess(info -> applyMaxCancelTimes((AdvertInfoModel) info));
    }

    /**
     * Type 2 selects the exit area priority; every other value gets the general area priority.
     */
    public static AreaPriorityModel selectAreaPriority(int type, AdvertInfoModel aim) {
        if (type == 2) {
            return aim.getExitAreaPriority();
        }
        return aim.getAreaPriority();
    }

    /**
     * Wraps the advert group list so loadByType can skip an absent group.
     */
    public static Optional toState(AdvertInfoModel aim) {
        return Optional.of(aim.getGroup());
    }
}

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

import app.api.ConfigApi;

import app.storage.AppPrefs;

import app.runtime.AdvertState;
import app.runtime.ApiTransformers;
import app.runtime.JsonCompat;
import app.runtime.LogUtils;

import u2c8u674.u1d35u1d35_2;
import u2c8u674.u2071_2;
import u2c8u674.u2beu2be_2;
import u2c8u674.u640_2;

/**
 * Fetches advert config, keeping the last loaded info in state, and filters adverts by type,
 * flavor, area, version and time.
 */
public class AdvertRepository {
    public static final String TAG = LogUtils.makeTag("AdvertRepository");

    public ConfigApi primaryConfigApi;

    public ConfigApi secondaryConfigApi;

    public ConfigApi tertiaryConfigApi;

    /**
     * Static, so every instance shares it. Until applyMaxCancelTimes runs, -1 <= any count of 0 or
     * more, so isCancelLimitReached returns true.
     */
    public static int maxCancelTimes = -1;

    public AdvertState state = AdvertState.empty();

    public AppPrefs appPrefs;

    public JsonCompat jsonCompat;

    public SharedPreferences regionPrefs;

    public AdvertRepository(Context context) {
        // Opened here because getRegion and getCity read it, and the injected fields are not yet
        // set at this point.
        regionPrefs = context.getSharedPreferences("region", Context.MODE_PRIVATE);
    }

    public boolean isCancelLimitReached() {
        return maxCancelTimes <= appPrefs.getCancelAdTimes();
    }

    /**
     * Errors from each API are dropped and become an empty state, which buildSource's isPresent
     * check then skips.
     */
    public static AdvertState emptyStateOfPrimary(Throwable throwable) {
        return AdvertState.empty();
    }

    public static AdvertState emptyStateOfSecondary(Throwable throwable) {
        return AdvertState.empty();
    }

    public static AdvertState emptyStateOfTertiary(Throwable throwable) {
        return AdvertState.empty();
    }

    private void updateState(AdvertInfoModel advertInfoModel) {
        state = AdvertState.of(advertInfoModel);
    }

    public static void applyMaxCancelTimes(AdvertInfoModel advertInfoModel) {
        maxCancelTimes = advertInfoModel.getMaxCancelTimes();
    }

    public List defaultList() {
        // Single-entry list used whenever a resolved priority list is empty.
        return Arrays.asList("hdp");
    }

    private List orDefaultList(List origin) {
        return origin.isEmpty() ? defaultList() : origin;
    }

    private List orDefaultPriority(List origin) {
        return origin.isEmpty() ? defaultList() : origin;
    }

    public String getRegion() {
        // If the stored value is not a JSON object, parsing fails and an empty string is returned.
        // A missing key also yields an empty string.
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
        // Exact list membership, unlike the substring test in matchArea.
        boolean contains = priorityModel.getAreas().contains(key);
        if (contains) {
            return true;
        }
        return false;
    }

    public static boolean areaMatches(String area, PriorityModel pm) {
        return pm.getAreas().contains(area);
    }

    public static u2beu2be_2 fallbackPriority(AreaPriorityModel apm, String region, Throwable throwable) {
        // Used on error in resolvePriority. It matches special areas by region rather than city,
        // and the default priority is passed in as the last step.
        return
                u2071_2.ᵎᵎ(apm.getSpecialArea())
                        .ˆˆ(target -> areaMatches(region, (PriorityModel) target))
                        .ʻˆ(target -> ((PriorityModel) target).getPriority())
                        .ˉˉ()
                        .ʽʽ()
                        .ʽʽ(apm.getDefaultPriority()
                        );
    }

    private List resolvePriority(String region, String city, AreaPriorityModel apm) {
        LogUtils.debug(TAG, "getAdvertPriorityModel:" + jsonCompat.toJson(apm) + " region:" + region + " city:" + city);

        // Without special areas, or without both region and city, nothing can be matched, so the
        // default priority is returned.
        if (apm.getSpecialArea() == null
                || apm.getSpecialArea().isEmpty()) {
            return apm.getDefaultPriority();
        }
        if (TextUtils.isEmpty(region)
                || TextUtils.isEmpty(city)) {
            return apm.getDefaultPriority();
        }
        return (List)
                u2071_2.ᵎᵎ(apm.getSpecialArea())
                        .ˆˆ(target -> containsArea(city, (PriorityModel) target))
                        .ʻˆ(target -> ((PriorityModel) target).getPriority())
                        .ˉˉ()
                        .ʽʽ()
                        .ᴵᴵ(error -> fallbackPriority(apm, region, (Throwable) error))
                        .ˆ();
    }

    public final boolean matchFlavor(List<String> flavors) {
        // No flavor restriction means every flavor matches. Otherwise only "speed" matches,
        // ignoring case.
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

    public final boolean matchArea(List<String> areas) {
        // An empty list means no area restriction. A restricted list never matches when the region
        // is unknown.
        if (areas == null || areas.isEmpty()) {
            return true;
        }
        String region = getRegion();
        if (TextUtils.isEmpty(region) || "".equals(region)) {
            return false;
        }
        // Entries prefixed with "!" list the regions to exclude
        if (areas.get(0) != null && areas.get(0).contains("!")) {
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
        // Substring test: the region must appear inside an entry.
        for (String area : areas) {
            if (area.contains(region)) {
                return true;
            }
        }
        return false;
    }

    public final boolean matchVersion(List<String> versions) {
        if (versions == null || versions.isEmpty()) {
            return true;
        }
        for (String version : versions) {
            // Each entry is tested against the fixed value 1002, and any single match passes.
            if (SemanticMatcher.of(1002)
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

    private boolean checkSemantic(AdvertDetailModel advertDetailModel) {
        String versions = advertDetailModel.getShowingSemantic();
        // Matched against today's launch count from AppPrefs.
        return SemanticMatcher.of(appPrefs.getTodayLaunchTimes())
                .matches(versions);
    }

    public static boolean isType(final int type, final AdvertDetailModel advertDetailModel) {
        return advertDetailModel.getAdvertisingType() == type;
    }

    public static boolean isInTimeWindow(final AdvertDetailModel advertDetailModel) {
        // Times are in seconds and both ends are inclusive. Unlike isNotExpired, an end time of 0
        // gives no special treatment.
        final long curTime = System.currentTimeMillis() / 1000;
        return curTime >= advertDetailModel.getBeginTime()
                && curTime <= advertDetailModel.getEndTime();
    }

    public final boolean isNotExpired(final AdvertDetailModel advertDetailModel) {
        // An end time of 0 means the advert never expires. Multiplying by 1000L does the
        // seconds-to-milliseconds conversion in long arithmetic.
        return advertDetailModel.getEndTime() == 0
                || System.currentTimeMillis() <= advertDetailModel.getEndTime() * 1000L;
    }

    public static boolean isChannelType(final int type, final AdvertDetailModel advertDetailModel) {
        return advertDetailModel.getChannelAdvertTypeId() == type;
    }

    public final u640_2 loadInfo() {
        return buildSource()
                .ⁱ(info -> toState((AdvertInfoModel) info));
    }

    public final u640_2 loadAreaPriority(int type, String region, String city) {
        return buildSource()
                .ⁱ(info -> selectAreaPriority(type, (AdvertInfoModel) info))
                .ⁱ(apm -> resolvePriority(region, city, (AreaPriorityModel) apm));
    }
    
    public final u1d35u1d35_2 loadByType(int type) {
        // Filters run in this order: type, flavor, area, version, expiry. checkArea reads region
        // prefs once for each advert.
        return loadInfo()
                .ᐧ(group -> ((AdvertState) group).isPresent())
                .ⁱ(group -> ((AdvertState) group).get())
                .ʻʻ()
                .ˋˋ(adverts -> u2071_2.ᵎᵎ((Iterable) adverts))
                .ˆˆ(ad -> isType(type, (AdvertDetailModel) ad))
                .ˆˆ(ad -> checkFlavor((AdvertDetailModel) ad))
                .ˆˆ(ad -> checkArea((AdvertDetailModel) ad))
                .ˆˆ(ad -> checkVersion((AdvertDetailModel) ad))
                .ˆˆ(ad -> isNotExpired((AdvertDetailModel) ad))
                .ʼʾ();
    }

    public u1d35u1d35_2 loadType0() {
        return loadByType(0);
    }

    public u1d35u1d35_2 loadType1() {
        return loadByType(1);
    }

    public u1d35u1d35_2 loadCityType1() {
        return loadAreaPriority(1, getRegion(), getCity())
                .ʽʽ()
                .ﾞﾞ(priorities -> orDefaultList((List) priorities))
                .ʽʽ(defaultList());
    }

    public u1d35u1d35_2 loadType2() {
        return loadByType(2);
    }

    public u1d35u1d35_2 loadType4() {
        return loadByType(4);
    }

    public u1d35u1d35_2 loadType6() {
        return loadByType(6);
    }

    public u1d35u1d35_2 loadType7() {
        return loadByType(7);
    }

    public u1d35u1d35_2 loadRegionAdverts() {
        return loadAreaPriority(2, getRegion(), getCity())
                .ʽʽ()
                .ﾞﾞ(priorities -> orDefaultPriority((List) priorities))
                .ʽʽ(defaultList());
    }

    public u1d35u1d35_2 loadFilteredByType(final int type) {
        // Starts from type 5 adverts, which have already passed the loadByType filters, then also
        // needs the semantic, channel type and time window checks.
        return loadByType(5)
                .ˊˊ()
                .ˋˋ(adverts -> u2071_2.ᵎᵎ((Iterable) adverts))
                .ˆˆ(ad -> checkSemantic((AdvertDetailModel) ad))
                .ˆˆ(ad -> isChannelType(type, (AdvertDetailModel) ad))
                .ˆˆ(ad -> isInTimeWindow((AdvertDetailModel) ad))
                .ʼʾ();
    }

    public final u640_2 buildSource() {
        // Sources in order: the cached state, then the primary, secondary and tertiary APIs. Each
        // API error becomes an empty state. Only present states pass, and the info used refreshes
        // state and maxCancelTimes.
        return u1d35u1d35_2.ˋ(
                u1d35u1d35_2.ﾞ(state),
                primaryConfigApi.getAdvertInfo()
                        .ﾞﾞ(response -> AdvertState.ofNullable(response))
                        .ʻʻ(error -> emptyStateOfPrimary((Throwable) error))
                        .ˈ(ApiTransformers.applySchedulers()),
                secondaryConfigApi.getAdvertInfo()
                        .ﾞﾞ(response -> AdvertState.ofNullable(response))
                        .ʻʻ(error -> emptyStateOfSecondary((Throwable) error))
                        .ˈ(ApiTransformers.applySchedulers()),
                tertiaryConfigApi.getAdvertInfo()
                        .ﾞﾞ(response -> AdvertState.ofNullable(response))
                        .ʻʻ(error -> emptyStateOfTertiary((Throwable) error))
                        .ˈ(ApiTransformers.applySchedulers())
        )
                .ﹳ(candidate -> ((AdvertState) candidate).isPresent())
                .ﹶ()
                .ⁱ(candidate -> ((AdvertState) candidate).get())
                .י(info -> updateState((AdvertInfoModel) info))
                .י(info -> applyMaxCancelTimes((AdvertInfoModel) info));
    }

    public static AreaPriorityModel selectAreaPriority(int type, AdvertInfoModel aim) {
        // Type 2 reads the exit area priority. Every other type reads the regular one.
        if (type == 2) {
            return aim.getExitAreaPriority();
        }
        return aim.getAreaPriority();
    }

    public static AdvertState toState(AdvertInfoModel aim) {
        return AdvertState.of(aim.getGroup());
    }
}

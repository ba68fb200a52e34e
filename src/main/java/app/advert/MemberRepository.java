/*
 * Keeps a member's login and payment state and wraps the member and card-activation APIs in RxJava
 * streams. Login starts with ensureMemberType, which fetches QR code bytes and, when no uuid is
 * held, first fetches the login type that stores one. pollLoginFlow then polls by that uuid until
 * it gets a successful result, and saves phone and token. Token, phone and user type persist in
 * the "mx_member" preferences, while uuid, tokenValid and the cached order live only in fields.
 * The injected fields must be set before any network method runs.
 */
package app.advert;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lansatec.api.EncryptApi;
import com.lansatec.app.model.entity.ApiResult;
import com.lansatec.app.model.entity.MemberModel;
import com.lansatec.app.model.entity.MemberTypeModel;
import com.lansatec.app.model.entity.LoginInfoModel;
import com.lansatec.app.model.entity.PaymentOrderModel;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import app.api.CardActivationApi;
import app.api.UserApi;

import app.error.MessageException;

import app.locator.ApiLocator;

import app.runtime.ApiTransformers;

import io.reactivex.Observable;
import io.reactivex.SingleSource;
import io.reactivex.ObservableSource;

public class MemberRepository {

    public final SharedPreferences preferences;

    public Context context;

    public UserApi memberApi;
    public CardActivationApi orderApi;

    public OkHttpClient httpClient;

    public ApiLocator componentManager;

    /**
     * uuid comes from the login-type fetch and drives both the QR scene and login polling; token
     * caches the stored token.
     */
    public String uuid, token;
    /**
     * True only after a login type of 0 arrives with a non-empty token; saveToken sets it back to
     * false.
     */
    public boolean tokenValid;

    public PaymentOrderModel paymentOrder;

    public MemberRepository(Context context) {
        preferences = context.getSharedPreferences("mx_member", Context.MODE_PRIVATE);
        tokenValid = false;
        uuid = null;
    }

    public void clearUuid() {
        this.uuid = null;
    }

    /**
     * Stores uuid and type on every fetch, but takes the token only for type 0. For example, type
     * 1 keeps the previous token and flag.
     */
    private void saveUserType(MemberTypeModel typeModel) {
        uuid = typeModel.getUuid();
        preferences.edit().putInt("user_type", typeModel.getType()).apply();
        if (typeModel.getType() == 0 && !TextUtils.isEmpty(typeModel.getToken())) {
            tokenValid = true;
            token = typeModel.getToken();
        }
    }

    /**
     * The tick number is ignored, so poll ticks pass only once uuid is non-empty.
     */
    private boolean hasUuid(Long i) {
        return !TextUtils.isEmpty(uuid);
    }

    private ObservableSource pollLoginByUuid(Long i) {
        return memberApi.checkLoginByUuid(uuid).toObservable();
    }

    private boolean hasToken(Long i) {
        return !TextUtils.isEmpty(getToken());
    }

    private ObservableSource pollMemberInfo(Long i) {
        return memberApi.checkLoginInfo(getToken()).compose(ApiTransformers.apiTransformer()).toObservable();
    }

    private void saveToken(MemberModel model) {
        tokenValid = false;
        token = model.getToken();
        preferences.edit().putString("token", model.getToken()).apply();
    }

    private void savePhone(MemberModel model) {
        preferences.edit().putString("phone", model.getPhoneNum()).apply();
    }

    /**
     * Type 1 continues to the QR request; any other type ends the chain with a MessageException.
     */
    private SingleSource resolveMemberType(MemberTypeModel typeModel) {
        if (typeModel.getType() == 1) {
            return fetchWechatQrCode();
        } else {
            return io.reactivex.Single.error(new MessageException("请重新打开APP"));
        }
    }

    /**
     * Wipes every stored preference, so getToken returns null until a later login saves a token.
     */
    public void logout() {
        this.token = null;
        this.paymentOrder = null;
        this.uuid = null;
        preferences.edit().clear().apply();
    }

    private void savePaymentOrder(PaymentOrderModel order) {
        this.paymentOrder = order;
    }

    /**
     * Without a uuid, only login type 1 reaches the QR request; with a uuid already held, the QR
     * request runs directly.
     */
    public io.reactivex.Single ensureMemberType() {
        if (TextUtils.isEmpty(uuid)) {
            return fetchMemberTypes().flatMap(typeModel -> resolveMemberType((MemberTypeModel) typeModel));
        } else {
            return fetchWechatQrCode();
        }
    }

    /**
     * Switches to the ApiTransformers I/O scheduler before createWechatQrCode makes its blocking
     * HTTP call with the access token.
     */
    public final io.reactivex.Single fetchWechatQrCode() {
        return memberApi.getAccessToken()
                .compose(ApiTransformers.apiTransformer())
                .observeOn(ApiTransformers.ioScheduler())
                .flatMap(token ->
                        createWechatQrCode(token)
                ).compose(ApiTransformers.singleTransformer());
    }

    public io.reactivex.Single<MemberTypeModel> fetchMemberTypes() {
        // doAfterSuccess stores the type after downstream has received it.
        return memberApi.getLoginType("100121")
                .compose(ApiTransformers.apiTransformer())
                .doAfterSuccess(typeModel -> {
                    saveUserType(typeModel);
                });
    }

    public String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        token = preferences.getString("token", null);
        return token;
    }

    /**
     * Serves the cached order unless refresh is true or nothing is cached. An order is cached only
     * after success, so a failed fetch leaves the cache empty.
     */
    public io.reactivex.Single fetchPaymentOrder(boolean refresh) {
        if(refresh){
            this.paymentOrder = null;
        }
        if (paymentOrder != null) {
            return io.reactivex.Single.just(paymentOrder);
        }
        return memberApi.getLastValidOrder(getToken())
                .compose(ApiTransformers.apiTransformer())
                .doAfterSuccess(order -> {
                    savePaymentOrder(order);
                });
    }

    public io.reactivex.Single buildPaymentUrl() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone)) {
            return io.reactivex.Single.error(new MessageException("未登陆"));
        }
        String path = isTestMode() ? "test/" : "";
        String url = String.format(Locale.getDefault(), "%s/mqr/%spay?phoneNum=%s&oemid=%s",
                "https://pay.example", path, phone, "100121");
        return io.reactivex.Single.just(url);
    }

    public io.reactivex.Single<LoginInfoModel> fetchMemberInfo() {
        return memberApi.checkLoginInfo(getToken())
                .compose(ApiTransformers.apiTransformer());
    }

    /**
     * Success means status 0 with non-null data; isValidResult applies the same test.
     */
    public static boolean isOkResult(ApiResult result) {
        return result.getStatus() == 0 && result.getData() != null;
    }

    public static boolean isValidResult(ApiResult apiResult) {
        return apiResult.getStatus() == 0 && apiResult.getData() != null;
    }

    public String getPhone() {
        return preferences.getString("phone", null);
    }

    /**
     * Blocks the calling thread. The URL template is read from the "wx" key of the "oss_server"
     * preferences, with a default when unset, and its %s receives the access token.
     */
    private SingleSource createWechatQrCode(String accessToken) {
        try {
            String gloId = "100121";
            String url = String.format(context.getSharedPreferences("oss_server", Context.MODE_PRIVATE)
                    .getString("wx", "https://api.weixin.qq.com/wxa/getwxacodeunlimit?access_token=%s"), accessToken);
            // For example, uuid "ab" gives uuid=ab:oemid=100121, with :d=1 appended in test mode.
            String params = String.format(Locale.getDefault(), "uuid=%s:oemid=%s", uuid, gloId);

            String scene;
            if (isTestMode()) {
                scene = params + ":d=1";
            } else {
                scene = params;
            }

            okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json;charset=utf-8");
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("scene", scene);
            okhttp3.RequestBody body = okhttp3.RequestBody.create(mediaType, String.valueOf(jsonParams));
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(url)
                    .post(body)
                    .build();
            okhttp3.Response response = httpClient.newCall(request).execute();
            // Any exception while building, sending or reading the request ends in a
            // MessageException.
            byte[] array = response.body().bytes();
            return io.reactivex.Single.just(array);
        } catch (Exception ignore) {
            return io.reactivex.Single.error(new MessageException("获取登录二维码失败"));
        }
    }

    public boolean isTokenValid() {
        return this.tokenValid;
    }

    // Periodically refreshes the member info while a token is stored
    public Observable pollMemberStatus() {
        // The first tick comes after 15 s and then every 120 s, so member info arrives at 15 s,
        // 135 s, 255 s and so on on ticks where a token exists.
        return Observable.interval(15L, 120L, TimeUnit.SECONDS)
                .observeOn(ApiTransformers.ioScheduler())
                .filter(this::hasToken)
                .flatMap(this::pollMemberInfo)
                .compose(ApiTransformers.observableTransformer());
    }

    public io.reactivex.Single pollLoginFlow() {

        // Ticks every 5 s from the start. takeUntil stops after the first successful result,
        // filter drops failed results, and firstOrError emits that data or an error. The phone is
        // then saved before the token.
        return Observable.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(ApiTransformers.ioScheduler())
                .filter(this::hasUuid)
                .flatMap(this::pollLoginByUuid)
                .takeUntil((Object result) ->
                        isOkResult((ApiResult) result)
                ).filter(apiResult ->
                        isValidResult((ApiResult) apiResult)
                ).map(apiResult -> {
                    return ((ApiResult) apiResult).getData();
                }).firstOrError()
                .compose(ApiTransformers.singleTransformer())
                .doOnSuccess(model ->
                        this.savePhone((MemberModel) model)
                )
                .doOnSuccess(model ->
                        this.saveToken((MemberModel) model)
                );
    }

    /**
     * Needs a stored phone and an EncryptApi from the locator. aceCalc signs the given phone, the
     * stored phone and the fixed id; an empty signature fails early, and the activation payload is
     * discarded.
     */
    public io.reactivex.Completable createSignedPayment(String phone) {
        String noPhone = getPhone();
        if (TextUtils.isEmpty(noPhone)) {
            return io.reactivex.Completable.error(new MessageException("未登陆"));
        }
        EncryptApi encryptApi = (EncryptApi) componentManager.getApi(EncryptApi.class);
        if (encryptApi == null) {
            return io.reactivex.Completable.error(new MessageException("组件加载失败"));
        }
        String gloId = "100121";
        String sign = encryptApi.aceCalc(phone, noPhone, gloId);
        if (TextUtils.isEmpty(sign)) {
            return io.reactivex.Completable.error(new MessageException("本地参数错误"));
        }
        return orderApi.activateCard(phone, noPhone, gloId, sign).compose(ApiTransformers.apiTransformer())
                .ignoreElement();
    }

    /**
     * Returns false, so buildPaymentUrl and the QR scene always use their non-test forms.
     */
    public final boolean isTestMode() {
        return false;
    }
}

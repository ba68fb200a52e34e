package app.advert;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lansatec.api.EncryptApi;
import com.lansatec.app.model.entity.ApiResult;
import com.lansatec.app.model.entity.MemberModel;
import com.lansatec.app.model.entity.MemberTypeModel;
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

import u2c8u674.u2071_2;
import u2c8u674.u2beu2be_2;
import u2c8u674.ufe76_2;

/**
 * Keeps member login state: uuid and token in memory, with token, phone and user_type persisted in
 * the "mx_member" preferences. In-memory state belongs to this instance only.
 */
public class MemberRepository {

    public final SharedPreferences preferences;

    public Context context;

    public UserApi memberApi;
    public CardActivationApi orderApi;

    public OkHttpClient httpClient;

    public ApiLocator componentManager;

    public String uuid, token;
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
     * uuid is always overwritten, even with null. The token is taken only for type 0 with a
     * non-empty token, and only then is tokenValid set.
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
     * The tick argument is ignored. Polling continues only while a uuid is held.
     */
    private boolean hasUuid(Long i) {
        return !TextUtils.isEmpty(uuid);
    }

    private ufe76_2 pollLoginByUuid(Long i) {
        return memberApi.checkLoginByUuid(uuid).ˊˊ();
    }

    private boolean hasToken(Long i) {
        return !TextUtils.isEmpty(getToken());
    }

    private ufe76_2 pollMemberInfo(Long i) {
        return memberApi.checkLoginInfo(getToken()).ˈ(ApiTransformers.apiTransformer()).ˊˊ();
    }

    /**
     * The token is cached in memory and persisted, but tokenValid is reset to false here.
     */
    private void saveToken(MemberModel model) {
        tokenValid = false;
        token = model.getToken();
        preferences.edit().putString("token", model.getToken()).apply();
    }

    private void savePhone(MemberModel model) {
        preferences.edit().putString("phone", model.getPhoneNum()).apply();
    }

    /**
     * Only type 1 leads on to the QR code. Every other type ends in an error.
     */
    private u2beu2be_2 resolveMemberType(MemberTypeModel typeModel) {
        if (typeModel.getType() == 1) {
            return fetchWechatQrCode();
        } else {
            return u2c8u674.u1d35u1d35_2.ᵎ(new MessageException("请重新打开APP"));
        }
    }

    /**
     * Clears every preference key (token, phone, user_type), not only the token. tokenValid is
     * left as it is.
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
     * Without a uuid, the login types are fetched first; saveUserType stores the uuid before the
     * QR request needs it. With a uuid, the QR request goes out directly.
     */
    public u2c8u674.u1d35u1d35_2 ensureMemberType() {
        if (TextUtils.isEmpty(uuid)) {
            return fetchMemberTypes().ⁱ(typeModel -> resolveMemberType((MemberTypeModel) typeModel));
        } else {
            return fetchWechatQrCode();
        }
    }

    public final u2c8u674.u1d35u1d35_2 fetchWechatQrCode() {
        // createWechatQrCode blocks on the network. The ioScheduler transformer is applied before
        // it.
        return memberApi.getAccessToken()
                .ˈ(ApiTransformers.apiTransformer())
                .ᐧᐧ(ApiTransformers.ioScheduler())
                .ⁱ(token ->
                        createWechatQrCode(token)
                ).ˈ(ApiTransformers.observableTransformer());
    }

    public u2c8u674.u1d35u1d35_2 fetchMemberTypes() {
        return memberApi.getLoginType("100121")
                .ˈ(ApiTransformers.apiTransformer())
                .ٴ(typeModel -> {
                    saveUserType(typeModel);
                });
    }

    /**
     * The stored value is read only when the cached field is null or empty. The result is null if
     * no token was ever saved.
     */
    public String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        token = preferences.getString("token", null);
        return token;
    }

    /**
     * refresh drops the cached order. A cached order is returned without a request; otherwise the
     * fetched order is cached on success.
     */
    public u2c8u674.u1d35u1d35_2 fetchPaymentOrder(boolean refresh) {
        if(refresh){
            this.paymentOrder = null;
        }
        if (paymentOrder != null) {
            return u2c8u674.u1d35u1d35_2.ﾞ(paymentOrder);
        }
        return memberApi.getLastValidOrder(getToken())
                .ˈ(ApiTransformers.apiTransformer())
                .ٴ(order -> {
                    savePaymentOrder(order);
                });
    }

    /**
     * The result fails when no phone is stored. isTestMode() is always false, so the path is
     * "mqr/pay"; it would be "mqr/test/pay" in test mode.
     */
    public u2c8u674.u1d35u1d35_2 buildPaymentUrl() {
        String phone = getPhone();
        if (TextUtils.isEmpty(phone)) {
            return u2c8u674.u1d35u1d35_2.ᵎ(new MessageException("未登陆"));
        }
        String path = isTestMode() ? "test/" : "";
        String url = String.format(Locale.getDefault(), "%s/mqr/%spay?phoneNum=%s&oemid=%s",
                "https://pay.example", path, phone, "100121");
        return u2c8u674.u1d35u1d35_2.ﾞ(url);
    }

    public u2c8u674.u1d35u1d35_2 fetchMemberInfo() {
        return memberApi.checkLoginInfo(getToken())
                .ˈ(ApiTransformers.apiTransformer());
    }

    public static boolean isOkResult(ApiResult result) {
        return result.getStatus() == 0 && result.getData() != null;
    }

    /**
     * Same condition as isOkResult; pollLoginFlow applies both checks.
     */
    public static boolean isValidResult(ApiResult apiResult) {
        return apiResult.getStatus() == 0 && apiResult.getData() != null;
    }

    public String getPhone() {
        return preferences.getString("phone", null);
    }

    /**
     * Example scene: uuid "ab12" gives "uuid=ab12:oemid=100121", plus ":d=1" in test mode. A null
     * uuid is formatted as "uuid=null". Any exception becomes one error message.
     */
    private u2beu2be_2 createWechatQrCode(String accessToken) {
        try {
            String gloId = "100121";
            String url = String.format("https://api.weixin.qq.com/wxa/getwxacodeunlimit?access_token=%s", accessToken);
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
            // Blocking call; it must not run on the main thread.
            okhttp3.Response response = httpClient.newCall(request).execute();
            byte[] array = response.body().bytes();
            return u2c8u674.u1d35u1d35_2.ﾞ(array);
        } catch (Exception ignore) {
            return u2c8u674.u1d35u1d35_2.ᵎ(new MessageException("获取登录二维码失败"));
        }
    }

    public boolean isTokenValid() {
        return this.tokenValid;
    }

    // Periodically refreshes the member info while a token is stored
    public u2071_2 pollMemberStatus() {
        return u2071_2.ⁱⁱ(15L, 120L, TimeUnit.SECONDS)
                .ʻˉ(ApiTransformers.ioScheduler())
                .ˆˆ(this::hasToken)
                .ˋˋ(this::pollMemberInfo)
                .ᐧ(ApiTransformers.flowableTransformer());
    }

    /**
     * Polls by uuid, passes only status 0 results with non-null data, and unwraps the data. The
     * phone is saved before the token.
     */
    public u2c8u674.u1d35u1d35_2 pollLoginFlow() {

        return u2071_2.ⁱⁱ(0, 5, TimeUnit.SECONDS)
                .ʻˉ(ApiTransformers.ioScheduler())
                .ˆˆ(this::hasUuid)
                .ˋˋ(this::pollLoginByUuid)
                .ʻᵔ(result ->
                        isOkResult((ApiResult) result)
                ).ˆˆ(apiResult ->
                        isValidResult((ApiResult) apiResult)
                ).ʻˆ(apiResult -> {
                    return ((ApiResult) apiResult).getData();
                }).ˈˈ()
                .ˈ(ApiTransformers.observableTransformer())
                .ᴵ(model ->
                        this.savePhone((MemberModel) model)
                )
                .ᴵ(model ->
                        this.saveToken((MemberModel) model)
                );
    }

    /**
     * The stored phone is sent as the second argument next to the given phone. A missing component
     * or an empty signature fails before any request.
     */
    public u2c8u674.u2bc_2 createSignedPayment(String phone) {
        String noPhone = getPhone();
        if (TextUtils.isEmpty(noPhone)) {
            return u2c8u674.u2bc_2.ˑ(new MessageException("未登陆"));
        }
        EncryptApi encryptApi = (EncryptApi) componentManager.getComponent(EncryptApi.class);
        if (encryptApi == null) {
            return u2c8u674.u2bc_2.ˑ(new MessageException("组件加载失败"));
        }
        String gloId = "100121";
        String sign = encryptApi.aceCalc(phone, noPhone, gloId);
        if (TextUtils.isEmpty(sign)) {
            return u2c8u674.u2bc_2.ˑ(new MessageException("本地参数错误"));
        }
        return orderApi.activateCard(phone, noPhone, gloId, sign).ˈ(ApiTransformers.apiTransformer())
                .ﹶ();
    }

    public final boolean isTestMode() {
        return false;
    }
}

/*
 * Declares Retrofit GET calls for login, member and order lookups, each wrapping its payload in
 * ApiResult and emitting once through an RxJava Single. Every path starts with a slash, so
 * Retrofit resolves it from the host root and ignores any path on the base URL.
 */
package app.api;

import com.lansatec.app.model.entity.ApiResult;
import com.lansatec.app.model.entity.LoginInfoModel;
import com.lansatec.app.model.entity.MemberModel;
import com.lansatec.app.model.entity.MemberTypeModel;
import com.lansatec.app.model.entity.PaymentOrderModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserApi {

    @GET("/user/checkoutLoginInfo")
    io.reactivex.Single<ApiResult<LoginInfoModel>> checkLoginInfo(@Query("token") String token);

    @GET("/user/getLoginType")
    io.reactivex.Single<ApiResult<MemberTypeModel>> getLoginType(@Query("oemid") String oemid);

    @GET("/user/checkTLogin")
    io.reactivex.Single<ApiResult<MemberModel>> checkLoginByUuid(@Query("uuid") String uuid);

    @GET("/user/getLastValidOrder")
    io.reactivex.Single<ApiResult<PaymentOrderModel>> getLastValidOrder(@Query("token") String token);

    /**
     * Takes no parameters, so the request carries only what the shared client adds.
     */
    @GET("/user/getAccessToken")
    io.reactivex.Single<ApiResult<String>> getAccessToken();
}

package app.api;

import com.lansatec.app.model.entity.ApiResult;
import com.lansatec.app.model.entity.LoginInfoModel;
import com.lansatec.app.model.entity.MemberModel;
import com.lansatec.app.model.entity.MemberTypeModel;
import com.lansatec.app.model.entity.PaymentOrderModel;

import app.net.Endpoint;
import app.net.Param;

public interface UserApi {

    /**
     * The path "checkoutLoginInfo" differs from the method name. Callers depend on the path, not
     * the name.
     */
    @Endpoint("/user/checkoutLoginInfo")
    app.net.Call<ApiResult<LoginInfoModel>> checkLoginInfo(@Param("token") String token);

    @Endpoint("/user/getLoginType")
    app.net.Call<ApiResult<MemberTypeModel>> getLoginType(@Param("oemid") String oemid);

    @Endpoint("/user/checkTLogin")
    app.net.Call<ApiResult<MemberModel>> checkLoginByUuid(@Param("uuid") String uuid);

    @Endpoint("/user/getLastValidOrder")
    app.net.Call<ApiResult<PaymentOrderModel>> getLastValidOrder(@Param("token") String token);

    /**
     * Takes no parameters, and the token comes back as a plain string.
     */
    @Endpoint("/user/getAccessToken")
    app.net.Call<ApiResult<String>> getAccessToken();
}

package app.api;

import com.lansatec.app.model.entity.ApiResult;

import app.net.Endpoint;
import app.net.Param;

public interface CardActivationApi {

    @Endpoint("/card/ac")
    app.net.Call<ApiResult<Object>> activateCard(
            @Param("cardNum") String cardNum,
            @Param("phoneNum") String phoneNum,
            @Param("oemid") String oemid,
            @Param("sum") String sum
    );
}

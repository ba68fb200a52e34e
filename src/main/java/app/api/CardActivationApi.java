/*
 * Declares one Retrofit GET call that sends card, phone, oemid and sum as query parameters and
 * emits the wrapped result once.
 */
package app.api;

import com.lansatec.app.model.entity.ApiResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CardActivationApi {

    @GET("/card/ac")
    io.reactivex.Single<ApiResult<Object>> activateCard(
            @Query("cardNum") String cardNum,
            @Query("phoneNum") String phoneNum,
            @Query("oemid") String oemid,
            @Query("sum") String sum
    );
}

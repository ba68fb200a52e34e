/*
 * Declares Retrofit GET endpoints that fetch JSON configuration files under hd_config, each as an
 * RxJava Single that emits one parsed model or an error. Most files exist in a default form and in
 * a special-flavor form, where the flavor string becomes a path segment. These paths have no
 * leading slash, so Retrofit resolves them under the base URL's path.
 */
package app.api;

import com.lansatec.app.model.entity.AdvertInfoModel;
import com.lansatec.app.model.entity.UpdateApkConfigModel;
import com.lansatec.app.model.entity.UpdateBlockModel;
import com.lansatec.app.model.entity.UpdateChannelConfigModel;
import com.lansatec.app.model.entity.UpdateChannelOrderModel;
import com.lansatec.app.model.entity.UpdateHiddenConfigModel;
import com.lansatec.app.model.entity.UpdateOperationsConfigModel;
import com.lansatec.app.model.entity.UpdatePluginModel;
import com.lansatec.app.model.entity.UpdateShoppingModel;
import com.lansatec.app.model.entity.UpdateSpecialFlavorChannelConfigModel;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ConfigApi {

    @GET("hd_config/operations.json")
    io.reactivex.Single<UpdateOperationsConfigModel> getOperationsConfig();

    @GET("hd_config/special-flavor/{flavor}/hidden-configs.json")
    io.reactivex.Single<UpdateHiddenConfigModel> getSpecialFlavorHiddenConfig(@Path("flavor") String flavor);

    /**
     * Because encoded is true, userPath is inserted without percent-encoding and may contain
     * slashes. It is joined straight to shopping.json, so it needs its own trailing slash: a/
     * gives hd_config/a/shopping.json, but a gives hd_config/ashopping.json.
     */
    @GET("hd_config/{placeholder_path}shopping.json")
    io.reactivex.Single<UpdateShoppingModel> getShoppingConfig(@Path(value = "placeholder_path", encoded = true) String userPath);

    /**
     * Returns a JSON array parsed into a list, not one model object.
     */
    @GET("hd_config/play-order.json")
    io.reactivex.Single<List<UpdateChannelOrderModel>> getPlayOrder();

    @GET("hd_config/ad.json")
    io.reactivex.Single<AdvertInfoModel> getAdConfig();

    /**
     * Only placeholder_path is inserted raw; flavor is encoded normally, so a slash inside flavor
     * is escaped rather than starting a new segment.
     */
    @GET("hd_config/{placeholder_path}special-flavor/{flavor}/shopping.json")
    io.reactivex.Single<UpdateShoppingModel> getSpecialFlavorShoppingConfig(
            @Path(value = "placeholder_path", encoded = true) String userPath,
            @Path("flavor") String flavor);

    @GET("hd_config/prepare-block.json")
    io.reactivex.Single<UpdateBlockModel> getPrepareBlock();

    @GET("hd_config/channel-configs.json")
    io.reactivex.Single<UpdateChannelConfigModel> getChannelConfigs();

    @GET("hd_config/hidden-configs.json")
    io.reactivex.Single<UpdateHiddenConfigModel> getHiddenConfigs();

    @GET("hd_config/special-flavor/{flavor}/apk-config.json")
    io.reactivex.Single<UpdateApkConfigModel> getSpecialFlavorApkConfig(@Path("flavor") String flavor);

    @GET("hd_config/apk-config.json")
    io.reactivex.Single<UpdateApkConfigModel> getApkConfig();

    @GET("hd_config/special-flavor/{flavor}/channel-configs.json")
    io.reactivex.Single<UpdateSpecialFlavorChannelConfigModel> getSpecialFlavorChannelConfigs(@Path("flavor") String flavor);

    /**
     * The file name is fixed here, so every caller gets the same plugin list whatever the build.
     */
    @GET("hd_config/plugins-113.json")
    io.reactivex.Single<List<UpdatePluginModel>> getPlugins();

    @GET("hd_config/special-flavor/{flavor}/play-order.json")
    io.reactivex.Single<List<UpdateChannelOrderModel>> getSpecialFlavorPlayOrder(@Path("flavor") String flavor);
}

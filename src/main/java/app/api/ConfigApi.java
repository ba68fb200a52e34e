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

import app.net.Endpoint;
import app.net.PathParam;

public interface ConfigApi {

    /**
     * These paths have no leading slash, unlike the /user and /card endpoints.
     */
    @Endpoint("hd_config/operations.json")
    app.net.Call<UpdateOperationsConfigModel> getOperationsConfig();

    /**
     * Each special-flavor method mirrors a base file, placed under special-flavor/{flavor}/.
     */
    @Endpoint("hd_config/special-flavor/{flavor}/hidden-configs.json")
    app.net.Call<UpdateHiddenConfigModel> getSpecialFlavorHiddenConfig(@PathParam("flavor") String flavor);

    /**
     * placeholder_path is joined to "shopping.json" with no separator, so it must carry its own
     * trailing slash. For example, "x/" yields hd_config/x/shopping.json.
     */
    @Endpoint("hd_config/{placeholder_path}shopping.json")
    app.net.Call<UpdateShoppingModel> getShoppingConfig(@PathParam("placeholder_path") String placeholder);

    /**
     * The file is a JSON array, so it maps to a List rather than a single model.
     */
    @Endpoint("hd_config/play-order.json")
    app.net.Call<List<UpdateChannelOrderModel>> getPlayOrder();

    @Endpoint("hd_config/ad.json")
    app.net.Call<AdvertInfoModel> getAdConfig();

    @Endpoint("hd_config/{placeholder_path}special-flavor/{flavor}/shopping.json")
    app.net.Call<UpdateShoppingModel> getSpecialFlavorShoppingConfig(
            @PathParam("placeholder_path") String placeholder,
            @PathParam("flavor") String flavor);

    @Endpoint("hd_config/prepare-block.json")
    app.net.Call<UpdateBlockModel> getPrepareBlock();

    @Endpoint("hd_config/channel-configs.json")
    app.net.Call<UpdateChannelConfigModel> getChannelConfigs();

    @Endpoint("hd_config/hidden-configs.json")
    app.net.Call<UpdateHiddenConfigModel> getHiddenConfigs();

    @Endpoint("hd_config/special-flavor/{flavor}/apk-config.json")
    app.net.Call<UpdateApkConfigModel> getSpecialFlavorApkConfig(@PathParam("flavor") String flavor);

    @Endpoint("hd_config/apk-config.json")
    app.net.Call<UpdateApkConfigModel> getApkConfig();

    @Endpoint("hd_config/special-flavor/{flavor}/channel-configs.json")
    app.net.Call<UpdateSpecialFlavorChannelConfigModel> getSpecialFlavorChannelConfigs(@PathParam("flavor") String flavor);

    /**
     * The file name is fixed. Unlike the other lists, it has no special-flavor variant.
     */
    @Endpoint("hd_config/plugins-113.json")
    app.net.Call<List<UpdatePluginModel>> getPlugins();

    @Endpoint("hd_config/special-flavor/{flavor}/play-order.json")
    app.net.Call<List<UpdateChannelOrderModel>> getSpecialFlavorPlayOrder(@PathParam("flavor") String flavor);
}

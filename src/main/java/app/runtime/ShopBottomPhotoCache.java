/*
 * Maps a channel tag to the absolute path of its photo under the app's shop_bottom_photo_2 folder,
 * reading shop.json there on the first lookup and keeping the parsed list. jsonParser must be set
 * before that first call.
 */
package app.runtime;

import android.content.Context;

import com.lansatec.app.model.entity.ShopBottomPhotoModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okio.BufferedSource;
import okio.Okio;

public class ShopBottomPhotoCache {
    public File photoDir;
    public File jsonFile;
    public JsonCompat jsonParser;
    public List<ShopBottomPhotoModel> models;

    public ShopBottomPhotoCache(Context context) {
        photoDir = new File(context.getFilesDir(), "shop_bottom_photo_2");
        jsonFile = new File(photoDir, "shop.json");
    }

    public String getPhotoPath(String channelTag) {
        if(models == null) {
            String jsonStr;
            try (BufferedSource source = Okio.buffer(Okio.source(jsonFile))) {
                jsonStr = source.readUtf8();
                ShopBottomPhotoModel[] model = jsonParser.fromJson(jsonStr, ShopBottomPhotoModel[].class);
                // Arrays.asList gives a fixed-size list backed by the parsed array.
                models = Arrays.asList(model);
            } catch (IOException e) {
                e.printStackTrace();
                // A read failure caches an empty list, so later calls return null without trying
                // the file again.
                models = new ArrayList<>();
            }
        }
        if(!models.isEmpty()) {
            for (int i = 0; i < models.size(); i++) {
                ShopBottomPhotoModel model = models.get(i);
                if (model.getChannelTag().equals(channelTag)) {
                    // The first model whose tag matches wins.
                    return new File(photoDir, model.getImageName()).getAbsolutePath();
                }
            }
        }
        return null;
    }

}

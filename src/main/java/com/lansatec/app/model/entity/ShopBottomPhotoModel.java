/*
 * Two strings pairing a channel tag with an image file name. Both are read back unchanged and stay
 * null until set.
 */
package com.lansatec.app.model.entity;

/**
 * An entry of shop.json: the image file shown under the shopping channel with this tag.
 */
public class ShopBottomPhotoModel {
    public String channelTag;
    public String imageName;

    public String getChannelTag() {
        return channelTag;
    }

    public String getImageName() {
        return imageName;
    }
}

/*
 * Groups three shopping lists, each read through a getter that returns the stored list. A list
 * left unset is null, so callers need to check it before iterating.
 */
package com.lansatec.app.model.entity;

import java.util.List;

/**
 * The shopping config: shop channel images, channel marks and focused adverts.
 */
public class UpdateShoppingModel {
    public List<ShopReproductionModel> prepareShopImg;
    public List<ChannelMarkModel> channelMark;
    public List<ShoppingFocusedAdvertModel> shoppingFocusedAdvert;

    public List<ShopReproductionModel> getPrepareShopImg() {
        return prepareShopImg;
    }

    public List<ChannelMarkModel> getChannelMark() {
        return channelMark;
    }

    public List<ShoppingFocusedAdvertModel> getShoppingFocusedAdvert() {
        return shoppingFocusedAdvert;
    }
}

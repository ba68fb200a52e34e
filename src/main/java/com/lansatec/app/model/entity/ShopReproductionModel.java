/*
 * Pairs a shop channel number with its image URL. An unset number reads as 0.
 */
package com.lansatec.app.model.entity;

/**
 * The image of a shopping channel.
 */
public class ShopReproductionModel {
    public int shopNum;
    public String url;

    public int getShopNum() {
        return shopNum;
    }

    public String getUrl() {
        return url;
    }
}

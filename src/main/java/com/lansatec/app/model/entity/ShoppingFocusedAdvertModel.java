/*
 * Holds only the shop channel number, read back by its getter.
 */
package com.lansatec.app.model.entity;

/**
 * The focused advert of a shopping channel.
 */
public class ShoppingFocusedAdvertModel {
    public int shopNum;

    public int getShopNum() {
        return shopNum;
    }
}

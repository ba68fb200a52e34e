/*
 * Plain holder whose getters return the fields unchanged. An unset type reads as 0, and an unset
 * uuid or token reads as null.
 */
package com.lansatec.app.model.entity;

/**
 * Login type of this device: type 1 logs in by QR code (with uuid), type 0 may carry a token.
 */
public class MemberTypeModel {
    public String uuid;
    public int type;
    public String token;

    public String getUuid() {
        return uuid;
    }

    public int getType() {
        return type;
    }

    public String getToken() {
        return token;
    }
}

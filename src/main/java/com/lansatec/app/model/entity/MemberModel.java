/*
 * Two string fields with plain getters, each null until something assigns it.
 */
package com.lansatec.app.model.entity;

/**
 * The member who logged in by QR code.
 */
public class MemberModel {
    public String token;
    public String phoneNum;

    public String getToken() {
        return token;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}

/*
 * Carries two int codes read back by getters. An unset field stays 0, which is neither oemid type
 * 1 nor bill status 1.
 */
package com.lansatec.app.model.entity;

/**
 * Login info of the member server: for oemid type 1, bill status 1 means paid.
 */
public class LoginInfoModel {
    public int oemidType;
    public int billStatus;

    public int getOemidType() {
        return oemidType;
    }

    public int getBillStatus() {
        return billStatus;
    }
}

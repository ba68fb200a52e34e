package com.lansatec.api;

/**
 * 加密插件
 */
public interface EncryptApi {

    /** 卡激活请求的签名 */
    String aceCalc(String cardNum, String phone, String oemId);
}

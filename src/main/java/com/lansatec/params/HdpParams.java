/*
 * Each accessor is a fixed-key lookup through get, which opens the app-private preferences file on
 * every call and returns the stored string, or "" when the key is absent. Nothing is cached, so
 * the next call sees any value written to the file.
 */
package com.lansatec.params;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Access parameters of the outside services: the PCDN token and the OSS key pair. They are read
 * from the "hdp_params" preferences (keys "pt", "ok", "os"), which a deployment fills in; each is
 * empty until then.
 */
public abstract class HdpParams {

    public static final String PREFS_NAME = "hdp_params";

    /** PCDN token */
    public static String pcdnToken(Context context) {
        return get(context, "pt");
    }

    /** OSS access key id */
    public static String ossAccessKeyId(Context context) {
        return get(context, "ok");
    }

    /** OSS access key secret */
    public static String ossAccessKeySecret(Context context) {
        return get(context, "os");
    }

    public static String get(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return prefs.getString(key, "");
    }
}

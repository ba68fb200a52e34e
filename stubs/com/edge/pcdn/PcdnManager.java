package com.edge.pcdn;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PCDN SDK's PcdnManager: no peer network, it only keeps which services are
 * started (with their token and channel) until exit.
 */
public class PcdnManager {

    public static final Map<String, String> started = new HashMap<>();

    public static synchronized void start(Context context, String type, String token, String id, String channel, String extra) {
        started.put(type, channel);
        Log.i("PcdnManager", "start " + type + " channel=" + channel + (token == null || token.isEmpty() ? " (no token)" : ""));
    }

    public static synchronized void exit(String type) {
        if (started.remove(type) != null) {
            Log.i("PcdnManager", "exit " + type);
        }
    }
}

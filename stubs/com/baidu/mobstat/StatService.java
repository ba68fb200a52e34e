package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Baidu Mobile Statistics' StatService: records each event to the log instead of
 * sending it.
 */
public class StatService {

    public static final String TAG = "StatService";
    public static boolean started;
    public static boolean debugOn;
    public static boolean forTv;

    /**
     * Only records the call; the Baidu statistics SDK starts collecting and sending here, while
     * this stub starts nothing.
     */
    public static void start(Context context) {
        started = true;
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setForTv(Context context, boolean tv) {
        forTv = tv;
    }

    public static void onEvent(Context context, String eventId, String label) {
        onEvent(context, eventId, label, 1);
    }

    public static void onEvent(Context context, String eventId, String label, int count) {
        Log.i(TAG, "event " + eventId + " label=" + label + " count=" + count);
    }

    public static void onEventDuration(Context context, String eventId, String label, long duration) {
        Log.i(TAG, "event " + eventId + " label=" + label + " duration=" + duration);
    }
}

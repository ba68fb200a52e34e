/*
 * Logging helpers behind one static switch: each call adds the current thread id to the tag, debug
 * goes to Android's Log, and the other levels go to the xlog logger.
 */
package app.runtime;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public abstract class LogUtils {

    public static final int TAG_PREFIX_LENGTH = 4;

    /**
     * Global gate read by each logging method; setting it to false silences all levels at once.
     */
    public static boolean enabled = true;

    public static String makeTag(String tag) {
        // Keeps the result within 18 characters: a tag longer than 14 characters is cut to 13, so
        // a 15-character tag becomes APP_ plus 13 characters, 17 in all.
        if (tag.length() > 18 - TAG_PREFIX_LENGTH) return "APP_" + tag.substring(0, 18 - TAG_PREFIX_LENGTH - 1);
        return "APP_" + tag;
    }

    public static void debug(String tag, String msg) {
        if (enabled)
            Log.d(tag + "[" + Thread.currentThread().getId() + "]", msg);
    }

    public static void info(String tag, String msg) {
        if (enabled)
            com.tencent.mars.xlog.Log.i(tag + "[" + Thread.currentThread().getId() + "]", msg);
    }

    public static void warn(String tag, String msg) {
        if (enabled)
            com.tencent.mars.xlog.Log.w(tag + "[" + Thread.currentThread().getId() + "]", msg);
    }

    public static void warnWithException(String tag, String msg, Exception e) {
        if (enabled)
            com.tencent.mars.xlog.Log.w(tag + "[" + Thread.currentThread().getId() + "]",
                    msg + "; Exception: " + e.getMessage());
    }

    public static void error(String tag, String msg) {
        if (enabled)
            com.tencent.mars.xlog.Log.e(tag + "[" + Thread.currentThread().getId() + "]", msg);
    }

    public static String stackTraceToString(Throwable ex) {
        StringWriter errors = new StringWriter();
        ex.printStackTrace(new PrintWriter(errors));
        return errors.toString();
    }

}

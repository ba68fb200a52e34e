package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent Mars xlog's Log: the calls the app makes, passed to the LogImp set with
 * setLogImp (the file appender Xlog); until one is set, lines go to android.util.Log.
 */
public class Log {

    public interface LogImp {
        void logI(String tag, String msg);

        void logW(String tag, String msg);

        void logE(String tag, String msg);

        void appenderFlush(boolean isSync);

        void appenderClose();
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void i(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) imp.logI(tag, msg);
        else android.util.Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) imp.logW(tag, msg);
        else android.util.Log.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) imp.logE(tag, msg);
        else android.util.Log.e(tag, msg);
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) imp.appenderFlush(isSync);
    }

    public static void appenderClose() {
        LogImp imp = logImp;
        if (imp != null) imp.appenderClose();
    }
}

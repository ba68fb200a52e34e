package com.tencent.mars.xlog;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Tencent Mars Xlog: a file appender that writes plain-text log lines to
 * "<logDir>/<prefix>_yyyyMMdd.xlog", one file per day, so there are log files to upload.
 * In async mode lines are buffered until appenderFlush; in sync mode each line is flushed.
 */
public class Xlog implements Log.LogImp {

    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;

    public static final int AppednerModeAsync = 0;

    private static int level = LEVEL_INFO;
    private static int mode = AppednerModeAsync;
    private static File logDir;
    private static String namePrefix;
    private static boolean consoleLogOpen;
    private static String fileName;
    private static BufferedWriter writer;

    /**
     * cacheDir, cacheDays and pubKey are ignored here, while Mars Xlog uses them for its mmap
     * cache, for how long cached logs are kept and for log encryption.
     */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                                 String namePrefix, int cacheDays, String pubKey) {
        closeWriter();
        Xlog.level = level;
        Xlog.mode = mode;
        Xlog.logDir = new File(logDir);
        Xlog.namePrefix = namePrefix;
        Xlog.logDir.mkdirs();
    }

    public static synchronized void setConsoleLogOpen(boolean open) {
        consoleLogOpen = open;
    }

    @Override
    public void logI(String tag, String msg) {
        write(LEVEL_INFO, "I", tag, msg);
    }

    @Override
    public void logW(String tag, String msg) {
        write(LEVEL_WARNING, "W", tag, msg);
    }

    @Override
    public void logE(String tag, String msg) {
        write(LEVEL_ERROR, "E", tag, msg);
    }

    @Override
    public void appenderFlush(boolean isSync) {
        synchronized (Xlog.class) {
            try {
                if (writer != null) writer.flush();
            } catch (IOException e) {
                android.util.Log.w("Xlog", "flush failed: " + e.getMessage());
            }
        }
    }

    @Override
    public void appenderClose() {
        synchronized (Xlog.class) {
            closeWriter();
            logDir = null;
        }
    }

    private static synchronized void write(int lineLevel, String mark, String tag, String msg) {
        if (consoleLogOpen) {
            android.util.Log.println(lineLevel == LEVEL_ERROR ? android.util.Log.ERROR
                    : lineLevel == LEVEL_WARNING ? android.util.Log.WARN : android.util.Log.INFO, tag, msg);
        }
        if (logDir == null || lineLevel < level) {
            return;
        }
        Date now = new Date();
        // Old day files are never deleted here, while Mars Xlog removes log files past its keep
        // time by itself.
        String name = namePrefix + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(now) + ".xlog";
        try {
            if (writer == null || !name.equals(fileName)) {
                closeWriter();
                fileName = name;
                writer = new BufferedWriter(new FileWriter(new File(logDir, name), true));
            }
            writer.write("[" + mark + "][" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(now)
                    + "][" + tag + "] " + msg);
            writer.newLine();
            if (mode != AppednerModeAsync) writer.flush();
        } catch (IOException e) {
            android.util.Log.w("Xlog", "write failed: " + e.getMessage());
        }
    }

    private static void closeWriter() {
        if (writer != null) {
            try {
                writer.close();
            } catch (IOException ignored) {
            }
            writer = null;
            fileName = null;
        }
    }
}

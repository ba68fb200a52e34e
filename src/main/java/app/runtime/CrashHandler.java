/*
 * Installed as the process-wide default uncaught-exception handler, it logs each crash and writes
 * a trace file with app and device details to external storage. It also flushes the xlog buffer.
 * For crashes on the thread named "main", it prepares the device for exit and opens
 * CrashUploadLogActivity with the throwable. It then passes the crash to the handler that was in
 * place before. install must run first, because it sets the context that both the activity launch
 * and the package lookup use.
 */
package app.runtime;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.lansatec.app.ui.main.CrashUploadLogActivity;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Computed once when the class loads, from the external storage path at that moment.
     */
    public final static String LOG_DIR = Environment.getExternalStorageDirectory().getPath() + "/HDPCrash/log/";
    public Context context;
    public Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            LogUtils.error("CrashHandler", Log.getStackTraceString(e));
            dumpCrashToFile(e);
        } catch (IOException ioe) {
            LogUtils.error("CrashHandler", ioe.getMessage());
            ioe.printStackTrace();
        }
        // The flush runs after the trace attempt whether or not writing succeeded.
        com.tencent.mars.xlog.Log.appenderFlush(true);
        // Show Log
        e.printStackTrace();
        // Crashes on other threads are only logged and dumped; the earlier default handler is not
        // invoked for them.
        if (t.getName().equalsIgnoreCase("main")) {
            DeviceUtil.prepareForExit();
            // Start CrashUploadLogActivity
            context.startActivity(CrashUploadLogActivity.newIntent(context, e));
            // Null when no default handler existed before install.
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(t, e);
            }
        }
    }


    /**
     * Returns after a warning when external storage is not mounted; if mkdirs fails, opening the
     * writer throws and the inner catch logs the failure instead.
     */
    public final void dumpCrashToFile(Throwable e) throws IOException {
        String state = Environment.getExternalStorageState();
        if (!state.equals(Environment.MEDIA_MOUNTED)) {
            Log.w("CrashHandler", "sdcard unmounted,skip dump exception");
            return;
        }

        File dir = new File(LOG_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        long current = System.currentTimeMillis();
        String format = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat formater = new SimpleDateFormat(format, Locale.getDefault());
        String time = formater.format(new Date(current));
        // Colons are swapped for dashes, so a time of 12:30:05 appears as 12-30-05; two crashes in
        // the same second use the same name, and the later FileWriter overwrites the earlier file.
        File file = new File(LOG_DIR + "crash" + time.replace(':', '-') + ".trace");
        try {
            PrintWriter printWriter = new PrintWriter(new BufferedWriter(new FileWriter(file)));
            printWriter.println(time);
            writeAppInfo(printWriter);
            printWriter.println();
            e.printStackTrace(printWriter);
            printWriter.close();
        } catch (Exception ex) {
            Log.e("CrashHandler", "dump crash info failed");
        }
    }

    /**
     * Writes version name and code joined by an underscore, then OS release and SDK level the same
     * way, e.g. "OS Version: 9_28", followed by manufacturer, model and CPU ABI.
     */
    public final void writeAppInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
        pw.print("App Version: ");
        pw.print(pi.versionName);
        pw.print('_');
        pw.println(pi.versionCode);
        pw.print("OS Version: ");
        pw.print(Build.VERSION.RELEASE);
        pw.print("_");
        pw.println(Build.VERSION.SDK_INT);
        pw.print("Vendor: ");
        pw.println(Build.MANUFACTURER);
        pw.print("Model: ");
        pw.println(Build.MODEL);
        pw.print("CPU ABI: ");
        pw.println(Build.CPU_ABI);
    }

    public void install(Context context) {
        // The previous handler is saved before it is replaced, so it can still be called for
        // main-thread crashes.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // The application context is stored because it outlives any single activity.
        this.context = context.getApplicationContext();
    }
}

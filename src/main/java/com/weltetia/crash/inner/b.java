/*
 * Builds plain-text reports from the static metadata fields below and a throwable's stack trace,
 * writing each to its own file in a cache subdirectory named by the SDK tag. a(Context) empties
 * that directory. Fields are read only when a report is written, so unset ones print as "null".
 */
package com.weltetia.crash.inner;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.weltetia.crash.sdk.JdCrashReport;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class b {

    /**
     * Written as partner, uid, appid, build, channel, version and activity respectively, and
     * shared by every report.
     */
    public static String a, c, d, e, f, g, h;

    // 记录当前Activity
    public static void a(Activity activity) {
        h = activity.getClass().getName();
    }

    // 上报已捕获的异常，未初始化时不处理
    public static void a(Throwable t) {
        if (JdCrashReport.sContext != null) a(JdCrashReport.sContext, "caught", t);
    }

    // 删除缓存的报告
    public static void a(Context context) {
        File[] fs = new File(context.getCacheDir(), JdCrashReport.TAG).listFiles();
        if (fs != null) for (File file : fs) file.delete();
    }

    // 写报告，堆栈含过滤关键词时不写
    static void a(Context context, String type, Throwable t) {
        StringWriter trace = new StringWriter();
        t.printStackTrace(new PrintWriter(trace));
        // Plain substring test on the full trace, message included, so filter "secret" drops an
        // Exception("secret") report.
        if (JdCrashReport.sKeywords != null) for (String k : JdCrashReport.sKeywords) if (trace.toString().contains(k)) return;
        File dir = new File(context.getCacheDir(), JdCrashReport.TAG);
        dir.mkdirs();
        // createTempFile makes a new uniquely named file, so reports never overwrite each other.
        try (PrintWriter w = new PrintWriter(File.createTempFile("report", ".txt", dir))) {
            // time is milliseconds since sStartRealTime, not a wall-clock date.
            w.print("type=" + type + "\nappid=" + d + "\nuid=" + c + "\nversion=" + g + "\nchannel=" + f
                    + "\npartner=" + a + "\nbuild=" + e + "\nactivity=" + h + "\ntime="
                    + (SystemClock.elapsedRealtime() - JdCrashReport.sStartRealTime) + "\n" + trace);
        } catch (Exception ex) {
            // I/O failures are logged, not rethrown.
            Log.e(JdCrashReport.TAG, "report", ex);
        }
    }
}

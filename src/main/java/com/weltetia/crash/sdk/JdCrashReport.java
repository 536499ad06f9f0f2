/*
 * Sets up crash reporting: init keeps the application context, copies each non-empty argument into
 * b's static fields, records a start time and installs r as the default uncaught-exception
 * handler. setFilter swaps in the keyword array.
 */
package com.weltetia.crash.sdk;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.weltetia.crash.inner.b;
import com.weltetia.crash.inner.r;

public class JdCrashReport {

    public static final String TAG = "crashReport";

    public static Context sContext;

    public static long sStartRealTime;

    // 外部接入设置的需要过滤的关键词
    public static String[] sKeywords = null;

    // 传入的版本与此相同时清理缓存文件
    public static String NEED_DELTE_CACHEFILE_KEPPER_VERSION = "1.3.0";

    // SDK的初始化接口，context为空时不做任何处理
    public static void init(Context application, String appid, String myuid, String versionCode, String channel) {
        if (application == null) return;
        sContext = application;
        if (!TextUtils.isEmpty(channel)) b.f = channel;
        if (!TextUtils.isEmpty(versionCode)) {
            b.g = versionCode;
            if (versionCode.equals(NEED_DELTE_CACHEFILE_KEPPER_VERSION)) {
                b.a(application);
            }
        }
        if (!TextUtils.isEmpty(appid)) b.d = appid;
        if (!TextUtils.isEmpty(myuid)) b.c = myuid;
        // elapsedRealtime counts from boot, including deep sleep.
        sStartRealTime = SystemClock.elapsedRealtime();
        // This replaces whatever default handler was installed before.
        Thread.setDefaultUncaughtExceptionHandler(new r(application));
    }

    /**
     * SDK的设置关键词接口
     *
     * @param keywords
     *         需要过滤的关键字
     */
    public static void setFilter(String[] keywords) {
        // The reference is kept as given, and null is stored unchanged.
        sKeywords = keywords;
    }
}

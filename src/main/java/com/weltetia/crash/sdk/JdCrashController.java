/*
 * Static entry points that pass the partner, build number, current activity and caught exceptions
 * on to the static fields and methods of class b, skipping empty strings and null activities so
 * earlier values stay.
 */
package com.weltetia.crash.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.weltetia.crash.inner.b;

public class JdCrashController {

    // 设置合作方信息，为空时不修改
    public static void setPartner(String partner) {
        if (!TextUtils.isEmpty(partner)) {
            b.a = partner;
        }
    }

    // 设置客户端构建号，为空时不修改
    public static void setAppBuildNum(String appBuildNum) {
        if (!TextUtils.isEmpty(appBuildNum)) {
            b.e = appBuildNum;
        }
    }

    // 通知SDK当前进入的Activity
    public static void notifyCrashSdk(Activity activity) {
        if (activity != null) {
            b.a(activity);
        }
    }

    // 上报已捕获的异常
    public static void postCatchedException(Throwable t) {
        // Unlike notifyCrashSdk, this passes t on without a null check.
        b.a(t);
    }

}

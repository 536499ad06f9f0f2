package com.weltetia.crash.inner;

import android.content.Context;

public class r implements Thread.UncaughtExceptionHandler {

    private final Context a;

    public r(Context context) {
        a = context;
    }

    // 记录未捕获的崩溃
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        b.a(a, "crash", e);
    }
}

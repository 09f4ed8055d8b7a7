// Stand-in for the ad SDK's context: holds what the start gives it and runs listener calls on the
// main thread. The ad service is not rebuilt here.
package com.anythink.core.e.b;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {
    private static final h instance = new h();
    private Context context;
    private String appId;
    private String appKey;

    public static h a() {
        return instance;
    }

    /** The SDK's start. */
    public void a(Context context, String appId, String appKey) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appKey = appKey;
    }

    public Context c() {
        return context;
    }

    public String k() {
        return appId;
    }

    public String l() {
        return appKey;
    }

    public void a(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

// Stand-in for the ad SDK's interstitial loader, one per placement: it shows nothing, but loads
// and reports as the ad service would. The ad service is not rebuilt here.
package com.anythink.b.a;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.b.b.b;
import com.anythink.core.b.m;
import com.anythink.core.e.b.h;

import java.util.HashMap;
import java.util.Map;

public class a {
    private static final Map<String, a> loaders = new HashMap<>();
    private final String placementId;
    private boolean loading;
    private boolean ready;

    private a(String placementId) {
        this.placementId = placementId;
    }

    public static synchronized a a(Context context, String placementId) {
        return loaders.computeIfAbsent(placementId, a::new);
    }

    /** Loads; the listener hears on the main thread. */
    public void a(Context context, boolean autoLoad, final b listener) {
        loading = true;
        h.a().a(new Runnable() {
            @Override
            public void run() {
                loading = false;
                if (TextUtils.isEmpty(placementId)) {
                    listener.a(new m());
                } else {
                    ready = true;
                    listener.a();
                }
            }
        });
    }

    /** Clears a failed load. */
    public void a() {
        loading = false;
    }

    public boolean a(Context context) {
        return ready;
    }

    public void a(Activity activity, String extra, b listener) {
        ready = false;
        com.anythink.core.b.a info = new com.anythink.core.b.a();
        listener.b(info);
        listener.c(info);
    }

    public boolean c() {
        return loading;
    }
}

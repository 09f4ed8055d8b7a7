// Stand-in for the ad SDK's rewarded video: it plays nothing, but loads and reports as the ad
// service would. The ad service is not rebuilt here.
package com.anythink.c.b;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.b.m;
import com.anythink.core.e.b.h;

public class a {
    private final String placementId;
    private c listener;
    private boolean ready;

    public a(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void a(c listener) {
        this.listener = listener;
    }

    /** Loads; the listener hears on the main thread. */
    public void a() {
        h.a().a(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(placementId)) {
                    listener.a(new m());
                } else {
                    ready = true;
                    listener.a();
                }
            }
        });
    }

    public void a(Context context) {
        a();
    }

    public boolean b() {
        return ready;
    }

    /** Plays, rewards and closes. */
    public void a(Activity activity, String scenario) {
        ready = false;
        com.anythink.core.b.a info = new com.anythink.core.b.a();
        listener.a(info);
        listener.b(info);
        listener.e(info);
        listener.c(info);
    }
}

package com.anythink.b.b;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.b.k;
import com.anythink.core.b.m;
import com.anythink.core.d.d;
import com.anythink.core.d.e;
import com.anythink.core.e.b.f;
import com.anythink.core.e.b.h;

import java.lang.ref.WeakReference;

/**
 * Interstisial广告播放控制入口函数，提供广告的判断准备、加载和展示。
 */
public class a {
    /**
     * Used as the log tag for every message written by this class.
     */
    public static final String a_4 = a.class.getSimpleName();
    public String b_3;
    public c e_3;
    public Context c;
    WeakReference<Activity> d;
    com.anythink.b.a.a f_3;

    /**
     * Keeps the application context in c and holds an Activity only through a WeakReference, so
     * this object does not keep that Activity alive. f_3 is built from the context as passed,
     * which may be the Activity itself.
     */
    public a(Context context, String placementId) {
        this.c = context.getApplicationContext();
        if (context instanceof Activity) {
            this.d = new WeakReference<>((Activity) context);
        }
        this.b_3 = placementId;
        this.f_3 = com.anythink.b.a.a.a(context, placementId);
    }

    private void a(Activity activity, String extra) {
        k.a(this.b_3, f.b.j, f.b.p, f.b.h, "");
        // Showing goes ahead only when h.a().c() is non-null and both k() and l() are non-empty.
        // Otherwise it only logs and returns, so f_3 is never asked to show and the listener hears
        // nothing from this call.
        if (h.a().c() != null && !TextUtils.isEmpty(h.a().k()) && !TextUtils.isEmpty(h.a().l())) {
            if (activity == null && (this.c instanceof Activity)) {
                activity = (Activity) this.c;
            }
            if (activity == null) {
                Log.e(a_4, "Interstitial Show Activity is null.");
            }
            // Logging a null activity does not stop the call; null is still passed on.
            this.f_3.a(activity, extra, this.g);
            return;
        }
        Log.e(a_4, "Show error: SDK init error!");
    }

    private void a(Context context, boolean autoLoad) {
        k.a(this.b_3, f.b.j, f.b.n, f.b.h, "");
        this.f_3.a(context, autoLoad, this.g);
    }

    /**
     * This is the internal listener handed to f_3 for both load and show. Each event is wrapped in
     * a Runnable passed to h.a().a, and e_3 is read inside run(). A listener set after loading
     * still receives later events, and events are dropped while e_3 is null.
     */
    private b g = new b() {
        @Override
        public void a() {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (a.this.e_3 != null) {
                        a.this.e_3.a();
                    }
                }
            });
        }

        @Override
        public void b(com.anythink.core.b.a adInfo) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (a.this.e_3 != null) {
                        a.this.e_3.b(adInfo);
                    }
                }
            });
        }

        @Override
        public void a(com.anythink.core.b.a adInfo) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (a.this.e_3 != null) {
                        a.this.e_3.a(adInfo);
                    }
                }
            });
        }

        @Override
        public void c(com.anythink.core.b.a adInfo) {
            // The reload check below runs at once, outside the Runnable, so it does not wait for
            // the listener to be called.
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (a.this.e_3 != null) {
                        a.this.e_3.c(adInfo);
                    }
                }
            });
            // reload automatically when the placement settings ask for it
            if (a.this.d()) {
                a interstitialAd = a.this;
                interstitialAd.a(interstitialAd.c(), true);
            }
        }

        @Override
        public void d(com.anythink.core.b.a adInfo) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (a.this.e_3 != null) {
                        a.this.e_3.d(adInfo);
                    }
                }
            });
        }

        @Override
        public void a(final com.anythink.core.b.a adInfo, final boolean flag) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    // Delivered only when the listener also implements b; any other listener never
                    // sees this event.
                    if (a.this.e_3 != null && (a.this.e_3 instanceof b)) {
                        ((b) a.this.e_3).a(adInfo, flag);
                    }
                }
            });
        }

        @Override
        public void b(m adError) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (a.this.e_3 != null) {
                        a.this.e_3.b(adError);
                    }
                }
            });
        }

        @Override
        public void a(final m adError) {
            // f_3.a() is called before the error is queued for the listener.
            if (a.this.f_3 != null) {
                a.this.f_3.a();
            }
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (a.this.e_3 != null) {
                        a.this.e_3.a(adError);
                    }
                }
            });
        }

        @Override
        public void e(com.anythink.core.b.a adInfo) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (a.this.e_3 != null) {
                        a.this.e_3.e(adInfo);
                    }
                }
            });
        }
    };

    /**
     * Loads with the context from c() and autoLoad set to false.
     */
    public void a() {
        a(c(), false);
    }

    /**
     * A null context falls back to c().
     */
    public void a(Context context) {
        if (context == null) {
            context = c();
        }
        a(context, false);
    }

    public void a(Activity activity) {
        a(activity, "");
    }

    public boolean b() {
        // Returns false without asking f_3 when the same checks as the show path fail. A real
        // answer is recorded through k.a as "true" or "false".
        if (h.a().c() == null || TextUtils.isEmpty(h.a().k()) || TextUtils.isEmpty(h.a().l())) {
            Log.e(a_4, "SDK init error!");
            return false;
        }
        boolean ready = this.f_3.a(this.c);
        k.a(this.b_3, f.b.j, f.b.q, String.valueOf(ready), "");
        return ready;
    }

    public void a(c listener) {
        this.e_3 = listener;
    }


    /**
     * True only when a config exists for this placement, its A() is 1, and f_3.c() is false.
     */
    private boolean d() {
        d config = e.a(h.a().c()).a(this.b_3);
        return config != null && config.A() == 1 && !this.f_3.c();
    }

    // prefers the Activity given to the constructor, else the application context
    private Context c() {
        Activity activity;
        WeakReference<Activity> weakReference = this.d;
        if (weakReference != null) {
            activity = weakReference.get();
        } else {
            activity = null;
        }
        return activity != null ? activity : this.c;
    }
}

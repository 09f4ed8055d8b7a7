/*
 * Lets callers load, check and show an interstitial for one placement, and passes every loader
 * event on to a single listener that can be replaced. load and show hand the same loaderListener
 * to loader, so events from either path reach whichever listener is set when each queued Runnable
 * runs. show and isAdReady first check the start values held by h.a() (c(), k() and l()) and
 * refuse when any is missing. load makes no such check. Each public action is recorded through k.a
 * before it acts, and a close can start a new load through shouldAutoReload.
 */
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
public class InterstitialAd {
    /**
     * Used as the log tag for every message written by this class.
     */
    public static final String TAG = InterstitialAd.class.getSimpleName();
    /**
     * Set once in the constructor. It keys every k.a record and the settings lookup in
     * shouldAutoReload.
     */
    public String placementId;
    /**
     * Public and read only inside the queued Runnables, so replacing it directly or through
     * setAdListener takes effect for every event that has not yet run.
     */
    public c listener;
    /**
     * Always the application context once constructed. isAdReady passes it to loader, and
     * getContext() falls back to it.
     */
    public Context context;
    /**
     * Null when the constructor got a non-Activity context. It is also cleared once the Activity
     * is collected, and after that getContext() uses context.
     */
    WeakReference<Activity> activityReference;
    /**
     * Obtained for this placement in the constructor. It serves load, show, readiness, the c()
     * check in shouldAutoReload, and the a() call made when an a(m) error arrives.
     */
    com.anythink.b.a.a loader;

    /**
     * Keeps the application context in context and holds an Activity only through a WeakReference,
     * so this object does not keep that Activity alive. loader is built from the context as passed,
     * which may be the Activity itself.
     */
    public InterstitialAd(Context context, String placementId) {
        // getApplicationContext is called on the argument, so a null context throws
        // NullPointerException here, before any field is set.
        this.context = context.getApplicationContext();
        if (context instanceof Activity) {
            this.activityReference = new WeakReference<>((Activity) context);
        }
        this.placementId = placementId;
        this.loader = com.anythink.b.a.a.a(context, placementId);
    }

    private void show(Activity activity, String extra) {
        // The show is recorded before the SDK check, so a show that is refused is still recorded.
        k.a(this.placementId, f.b.j, f.b.p, f.b.h, "");
        // Showing goes ahead only when h.a().c() is non-null and both k() and l() are non-empty.
        // Otherwise it only logs and returns, so loader is never asked to show and the listener
        // hears nothing from this call.
        if (h.a().c() != null && !TextUtils.isEmpty(h.a().k()) && !TextUtils.isEmpty(h.a().l())) {
            // activity is null when show(Activity) was given null. getContext() then supplies the
            // constructor's Activity if that Activity is still alive.
            if (activity == null && (getContext() instanceof Activity)) {
                activity = (Activity) getContext();
            }
            if (activity == null) {
                Log.e(TAG, "Interstitial Show Activity is null.");
            }
            // Logging a null activity does not stop the call; null is still passed on.
            this.loader.a(activity, extra, this.loaderListener);
            return;
        }
        Log.e(TAG, "Show error: SDK init error!");
    }

    private void load(Context context, boolean autoLoad) {
        // Recorded for every load, including the automatic one after a close, so counting these
        // records counts load attempts.
        k.a(this.placementId, f.b.j, f.b.n, f.b.h, "");
        // autoLoad is true only for the reload made from loaderListener.c. Both public load
        // methods pass false.
        this.loader.a(context, autoLoad, this.loaderListener);
    }

    /**
     * This is the internal listener handed to loader for both load and show. Each event is wrapped
     * in a Runnable passed to h.a().a, and listener is read inside run(). A listener set after
     * loading still receives later events, and events are dropped while listener is null.
     */
    private b loaderListener = new b() {
        @Override
        public void a() {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (InterstitialAd.this.listener != null) {
                        InterstitialAd.this.listener.a();
                    }
                }
            });
        }

        @Override
        public void b(com.anythink.core.b.a adInfo) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (InterstitialAd.this.listener != null) {
                        InterstitialAd.this.listener.b(adInfo);
                    }
                }
            });
        }

        @Override
        public void a(com.anythink.core.b.a adInfo) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (InterstitialAd.this.listener != null) {
                        InterstitialAd.this.listener.a(adInfo);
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
                    if (InterstitialAd.this.listener != null) {
                        InterstitialAd.this.listener.c(adInfo);
                    }
                }
            });
            // reload automatically when the placement settings ask for it
            if (InterstitialAd.this.shouldAutoReload()) {
                // Uses getContext(), so a reload after the Activity has been collected loads with
                // the application context.
                InterstitialAd.this.load(InterstitialAd.this.getContext(), true);
            }
        }

        @Override
        public void d(com.anythink.core.b.a adInfo) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (InterstitialAd.this.listener != null) {
                        InterstitialAd.this.listener.d(adInfo);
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
                    if (InterstitialAd.this.listener != null && (InterstitialAd.this.listener instanceof b)) {
                        ((b) InterstitialAd.this.listener).a(adInfo, flag);
                    }
                }
            });
        }

        @Override
        public void b(m adError) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (InterstitialAd.this.listener != null) {
                        InterstitialAd.this.listener.b(adError);
                    }
                }
            });
        }

        @Override
        public void a(final m adError) {
            // loader.a() is called before the error is queued for the listener.
            if (InterstitialAd.this.loader != null) {
                InterstitialAd.this.loader.a();
            }
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (InterstitialAd.this.listener != null) {
                        InterstitialAd.this.listener.a(adError);
                    }
                }
            });
        }

        @Override
        public void e(com.anythink.core.b.a adInfo) {
            h.a().a(new Runnable() {
                @Override
                public final void run() {
                    if (InterstitialAd.this.listener != null) {
                        InterstitialAd.this.listener.e(adInfo);
                    }
                }
            });
        }
    };

    /**
     * Loads with the context from getContext() and autoLoad set to false.
     */
    public void load() {
        load(getContext(), false);
    }

    /**
     * A null context falls back to getContext().
     */
    public void load(Context context) {
        if (context == null) {
            context = getContext();
        }
        load(context, false);
    }

    public void show(Activity activity) {
        show(activity, "");
    }

    public boolean isAdReady() {
        // Returns false without asking loader when the same checks as the show path fail. A real
        // answer is recorded through k.a as "true" or "false".
        if (h.a().c() == null || TextUtils.isEmpty(h.a().k()) || TextUtils.isEmpty(h.a().l())) {
            Log.e(TAG, "SDK init error!");
            return false;
        }
        // Asks with the application context, not getContext() as load does.
        boolean ready = this.loader.a(this.context);
        k.a(this.placementId, f.b.j, f.b.q, String.valueOf(ready), "");
        return ready;
    }

    public void setAdListener(c listener) {
        this.listener = listener;
    }


    /**
     * True only when a config exists for this placement, its A() is 1, and loader.c() is false.
     */
    private boolean shouldAutoReload() {
        d config = e.a(h.a().c()).a(this.placementId);
        // The && order means loader.c() is asked only when a config exists and its A() is 1. For
        // example, A() == 1 with c() false gives true, while A() == 0 gives false without calling
        // c().
        return config != null && config.A() == 1 && !this.loader.c();
    }

    // prefers the Activity given to the constructor, else the application context
    private Context getContext() {
        // get() returns null once the Activity has been collected, and then the application
        // context is used.
        Activity activity = this.activityReference != null ? this.activityReference.get() : null;
        return activity != null ? activity : this.context;
    }
}

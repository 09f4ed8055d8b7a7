/*
 * Bridges the Cocos2d-x game script to the hosting AppActivity for ads, vibration, toasts and
 * channel lookup. init must run first, because the ad, toast, vibration and channel methods all
 * use the mContext it stores. Each ad kind is created and loaded into a static field, then shown
 * on request. For interstitials and rewarded videos, a result code is passed to a global
 * JavaScript function through Cocos2dxJavascriptJavaBridge on the GL thread 150 ms later. Banner
 * view changes are posted to the UI thread, while result codes are written from listener callbacks
 * and read when the GL-thread task runs.
 */
package com.mirotro.game;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.anythink.a.b.b;
import com.anythink.a.b.c;
import com.anythink.b.b.InterstitialAd;
import com.anythink.core.b.m;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class Wrapper {
    public static Wrapper Instance() {
        if (mInstance == null) {
            mInstance = new Wrapper();
        }
        return mInstance;
    }
    /**
     * Reads the CHANNEL_NAME application meta-data entry. Any exception is printed and null is
     * returned, including the NullPointerException thrown when the manifest has no meta-data
     * bundle.
     */
    public static String channelName() {
        String channel = null;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            channel = applicationInfo.metaData.getString("CHANNEL_NAME");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return channel;
    }
    /**
     * Only hides the banner and keeps it attached. The Runnable reads adbanner when it runs, so a
     * banner swapped in by a later loadAdbanner is the one hidden.
     */
    public static void closeAdbanner() {
        if (adbanner != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() { adbanner.setVisibility(View.INVISIBLE); }
            });
        }
    }

    public static void loadAdbanner(String codeId) {
        // The old banner is captured before the field is overwritten, so the UI-thread task can
        // detach exactly that view even if another load replaces the field again first.
        final c previous = adbanner;
        adbanner = new c(mContext);
        final c banner = adbanner;
        adbanner.setPlacementId(codeId);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // The height follows the screen width, for example a width of 1080 pixels gives 1080 /
        // 4.285714f ≈ 252 pixels after truncation.
        int height = (int) (width / 4.285714f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adbanner.setLayoutParams(layoutParams);
        // Attaching to the container happens on the UI thread, in place of the banner that an
        // earlier load attached. Everything above runs on the calling thread before that.
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() { mContext.adcontainer.removeView(previous); mContext.adcontainer.addView(banner); }
        });
        adbanner.setBannerAdListener(new b() {
            @Override
            public void a() {
            }
            @Override
            public void a(com.anythink.core.b.a adInfo) {
            }
            @Override
            public void a(m adError) {
            }
            @Override
            public void b(com.anythink.core.b.a adInfo) {
            }
            @Override
            public void b(m adError) {
            }
            @Override
            public void c(com.anythink.core.b.a adInfo) {
                // This reads the field, not the banner this listener was set on, so after a reload
                // it detaches whichever banner is current.
                if (adbanner != null && adbanner.getParent() != null) {
                    ViewGroup parent = (ViewGroup) adbanner.getParent();
                    parent.removeView(adbanner);
                }
            }
            @Override
            public void d(com.anythink.core.b.a adInfo) {
            }
        });
        // The banner starts hidden, so it appears only after showAdbanner is called.
        adbanner.setVisibility(View.INVISIBLE);
        adbanner.a();
    }

    public static void loadAdinters(String codeId) {
        adinters = new InterstitialAd(mContext, codeId);
        adinters.setAdListener(new com.anythink.b.b.c() {
            @Override
            public void a() {
            }
            @Override
            public void a(com.anythink.core.b.a adInfo) {
            }
            @Override
            public void a(m adError) {
            }
            @Override
            public void b(com.anythink.core.b.a adInfo) {
            }
            @Override
            public void b(m adError) {
            }
            @Override
            public void c(com.anythink.core.b.a adInfo) {
                // Only this callback sets a success code of 0. The code is then reported, and a
                // new load is started with the no-argument load.
                adinters_code = 0;
                onAdintersCallback();
                adinters.load();
            }
            @Override
            public void d(com.anythink.core.b.a adInfo) {
            }
            @Override
            public void e(com.anythink.core.b.a adInfo) {
            }
        });
        adinters.load(mContext);
    }

    public static void loadAdvideo(String codeId) {
        advideo = new com.anythink.c.b.a(mContext, codeId);
        advideo.a(new com.anythink.c.b.c() {
            @Override
            public void a() {
            }
            @Override
            public void a(com.anythink.core.b.a adInfo) {
            }
            @Override
            public void a(m adError) {
            }
            @Override
            public void b(com.anythink.core.b.a adInfo) {
            }
            @Override
            public void a(m adError, com.anythink.core.b.a adInfo) {
            }
            @Override
            public void c(com.anythink.core.b.a adInfo) {
                // The reported code is the value advideo_code holds when the GL task runs 150 ms
                // later. It is 0 only if e() has run by then, otherwise it is still -1.
                onAdvideoCallback();
                advideo.a();
            }
            @Override
            public void d(com.anythink.core.b.a adInfo) {
            }
            @Override
            public void e(com.anythink.core.b.a adInfo) {
                // This is the only place the video code becomes 0. The reset to -1 after each
                // report makes the next report default to -1 unless this runs again.
                advideo_code = 0;
            }
        });
        advideo.a(mContext);
    }

    private static void onAdintersCallback() {
        // The code is read when the GL-thread Runnable runs, not at scheduling, and is then reset
        // to -1. Each call creates its own Timer, which the task cancels once it has run.
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                timer.cancel();
                mContext.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // With a code of 0 this evaluates "if (window.AdintersCallback) {
                        // AdintersCallback(0) }", so nothing happens if the script has not defined
                        // that global function.
                        Cocos2dxJavascriptJavaBridge.evalString("if (window.AdintersCallback) { AdintersCallback("+ adinters_code +") }");
                        adinters_code = -1;
                    }
                });
            }
        };
        timer.schedule(task, 150);
    }

    /**
     * Same timing as onAdintersCallback, but it reports advideo_code to the global AdvideoCallback
     * function.
     */
    private static void onAdvideoCallback() {
        final Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            public void run() {
                timer.cancel();
                mContext.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("if (window.AdvideoCallback) { AdvideoCallback("+ advideo_code +") }");
                        advideo_code = -1;
                    }
                });
            }
        };
        timer.schedule(task, 150);
    }

    public static void showAdbanner() {
        if (adbanner != null) {
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() { adbanner.setVisibility(View.VISIBLE); }
            });
        }
    }

    /**
     * When no interstitial is ready, the script still gets a reply: a toast is shown and -1 is
     * reported through the same delayed path that a success uses.
     */
    public static void showAdinters() {
        if (adinters != null && adinters.isAdReady()) {
            adinters.show(mContext);
        } else {
            showToast("插屏广告加载中");
            adinters_code = -1;
            onAdintersCallback();
        }
    }

    /**
     * codeId is passed to the show call, separately from the id given to loadAdvideo. If nothing
     * is ready, -1 is reported after a toast.
     */
    public static void showAdvideo(String codeId) {
        if (advideo!= null && advideo.b()) {
            advideo.a(mContext, codeId);
        } else {
            showToast("激励视频加载中");
            advideo_code = -1;
            onAdvideoCallback();
        }
    }

    private static void showToast(final String message) {
        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Vibrates for 100 milliseconds on the calling thread, unlike the view-changing methods, which
     * post to the UI thread.
     */
    public static void vibrate() {
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

    /**
     * Stores the activity in a static field, so every Wrapper instance and all static methods
     * share it.
     */
    public void init(AppActivity context) {
        mContext = context;

    }

    private static Wrapper mInstance = null;
    /**
     * Supplies the UI thread, the GL thread and the adcontainer that banners are added to.
     */
    private static AppActivity mContext = null;
    private static c adbanner;
    private static InterstitialAd adinters;
    private static com.anythink.c.b.a advideo;
    /**
     * -1 is the default and failure value, and 0 marks success. Each value is read and reset by
     * the GL-thread task in its callback method.
     */
    private static int adinters_code = -1;
    private static int advideo_code = -1;
}

/*
 * Checks two rules of InterstitialAd on an AppActivity whose onCreate has already started the SDK.
 * First, isAdReady and show refuse when the start values are empty. Second, a close reloads only
 * when the placement's settings ask for it and loader.c() is false. Loads are counted from the
 * ATEvent log that k.a writes, one line per load.
 */
package com.anythink.b.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.anythink.core.d.d;
import com.anythink.core.d.e;
import com.anythink.core.e.b.h;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    /** Loads, shows and closes the ad, and returns how many loads its placement then had. */
    private int loadsAfterShowing(String placementId, d settings, boolean loadingWhenClosed) {
        // Each call uses its own placement ID, so both the settings and the counted log lines stay
        // separate.
        e.a(activity).a(placementId, settings);
        InterstitialAd ad = new InterstitialAd(activity, placementId);
        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        if (loadingWhenClosed) {
            ad.load();
        }
        ad.show(activity);
        // show is not followed by idle(), so only loads started outside the queued Runnables are
        // counted, and the reload in loaderListener.c is one of them.
        return (int) ShadowLog.getLogsForTag("ATEvent").stream()
                .filter(item -> item.msg.startsWith(placementId + " interstitial load")).count();
    }

    @Test
    public void sdkNotStartedIsNeverReadyAndShowOnlyLogs() {
        // Replaces the start values set in onCreate with an empty app ID and key, so the SDK
        // checks fail.
        h.a().a(activity, "", "");
        InterstitialAd ad = new InterstitialAd(activity, "rules_sdk");
        ad.load();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isAdReady());
        ad.show(activity);
        assertTrue(com.anythink.b.a.a.a(activity, "rules_sdk").a(activity));
        // Index 1 is used because isAdReady logged "SDK init error!" under the same tag first.
        assertEquals("Show error: SDK init error!", ShadowLog.getLogsForTag(InterstitialAd.TAG).get(1).msg);
    }

    @Test
    public void closeReloadsOnlyWhenSettingsAskAndNotLoading() {
        // No settings gives a null config, so the only load is the first one.
        assertEquals(1, loadsAfterShowing("rules_none", null, false));
        assertEquals(1, loadsAfterShowing("rules_off", new d(0), false));
        // A() == 1 with loader idle adds the reload after the close, giving 2.
        assertEquals(2, loadsAfterShowing("rules_on", new d(1), false));
        // The two explicit loads already give 2. loader.c() then stops the reload, so the count
        // stays at 2 rather than 3.
        assertEquals(2, loadsAfterShowing("rules_busy", new d(1), true));
    }
}

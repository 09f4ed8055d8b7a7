/*
 * Drives Wrapper's static calls the way the game script would, and checks what reaches the host:
 * the content view, the SDK start values, the vibration, toasts, the banner layout and the scripts
 * sent to the JS bridge. start() builds a fresh AppActivity for each test, and its onCreate has
 * already initialised Wrapper. Banner effects appear as soon as the looper is idled and are
 * checked directly. Show results come later, so script() polls the bridge log for them.
 */
package com.mirotro.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.e.b.h;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WrapperTest {
    private AppActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task already queued on the main looper, which is where loader events for the
        // listeners are posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the 150 ms callback timer and returns the script that the bridge got. */
    private static String script() throws InterruptedException {
        // Up to 100 tries of 50 ms each, about 5 s in all, before it gives up and returns null.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            idle();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG);
            if (!logs.isEmpty()) {
                // Clears every log, so the next script() call sees only scripts sent after this
                // one. Any extra lines from this poll are dropped.
                ShadowLog.clear();
                return logs.get(0).msg;
            }
        }
        return null;
    }

    @Test
    public void startShowsAdContainerAndStartsSdksWithConfig() {
        // adcontainer must be the first and only child of the content frame that setContentView
        // fills.
        assertSame(activity.adcontainer, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // The start keeps the application context, not the Activity passed in onCreate.
        assertSame(activity.getApplicationContext(), h.a().c());
        assertEquals(com.mirotro.game.Config.TopOnAppID, h.a().k());
        assertEquals(com.mirotro.game.Config.TopOnAppKey, h.a().l());
        // UMConfigure logs "init appkey=… channel=…", so this suffix shows that the channel came
        // from channelName().
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").get(0).msg.endsWith("channel=official"));
    }

    @Test
    public void channelNameIsTheManifestValue() {
        assertEquals("official", Wrapper.channelName());
    }

    @Test
    public void vibrateVibrates100Ms() {
        Wrapper.vibrate();
        assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void interstitialShowsClosesCallsBackAndLoadsAgain() throws InterruptedException {
        Wrapper.loadAdinters("inter_job");
        idle();
        Wrapper.showAdinters();
        assertEquals("if (window.AdintersCallback) { AdintersCallback(0) }", script());
        Wrapper.showAdinters();
        // The second show also reports 0, which needs a new load after the close, because
        // loadAdinters is not called again.
        assertEquals("if (window.AdintersCallback) { AdintersCallback(0) }", script());
    }

    @Test
    public void interstitialNotReadyToastsAndCallsBackMinusOne() throws InterruptedException {
        // The empty placement ID is what keeps the ad from becoming ready here.
        Wrapper.loadAdinters("");
        idle();
        Wrapper.showAdinters();
        assertEquals("插屏广告加载中", ShadowToast.getTextOfLatestToast());
        assertEquals("if (window.AdintersCallback) { AdintersCallback(-1) }", script());
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp-mdpi")
    public void bannerSitsHiddenAtTheBottomUntilShown() {
        Wrapper.loadAdbanner("banner_job");
        idle();
        View banner = activity.adcontainer.getChildAt(0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(1080, params.width);
        assertEquals(252, params.height);
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        // A loaded banner waits INVISIBLE, not GONE, in the container.
        assertEquals(View.INVISIBLE, banner.getVisibility());
        Wrapper.showAdbanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        Wrapper.closeAdbanner();
        assertEquals(View.INVISIBLE, banner.getVisibility());
    }

    @Test
    public void bannerCloseButtonTakesItOffTheContainer() {
        Wrapper.loadAdbanner("banner_close");
        idle();
        ViewGroup banner = (ViewGroup) activity.adcontainer.getChildAt(0);
        // Child 0 is the close button added in c's constructor. Its click sends c() to the
        // listener, which must remove the banner from adcontainer.
        banner.getChildAt(0).performClick();
        assertNull(banner.getParent());
    }

    @Test
    public void videoRewardReachesTheScriptAndLoadsAgain() throws InterruptedException {
        Wrapper.loadAdvideo("video_job");
        idle();
        Wrapper.showAdvideo("scenario");
        assertEquals("if (window.AdvideoCallback) { AdvideoCallback(0) }", script());
        Wrapper.showAdvideo("scenario");
        // As with the interstitial, a second show succeeding without another loadAdvideo means a
        // reload happened after the close.
        assertEquals("if (window.AdvideoCallback) { AdvideoCallback(0) }", script());
    }

    @Test
    public void videoNotReadyToastsAndCallsBackMinusOne() throws InterruptedException {
        Wrapper.loadAdvideo("");
        idle();
        Wrapper.showAdvideo("scenario");
        assertEquals("激励视频加载中", ShadowToast.getTextOfLatestToast());
        assertEquals("if (window.AdvideoCallback) { AdvideoCallback(-1) }", script());
    }
}

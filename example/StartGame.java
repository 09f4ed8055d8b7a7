/*
 * Runs the game's native side end to end without a device. It builds AppActivity the way the host
 * would, then calls Wrapper's static methods in the order a game script would, printing what each
 * one produced. Ad calls finish later, so each is followed by await() before its effect is read.
 * showAdbanner and closeAdbanner are read straight away.
 */
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import com.mirotro.game.Wrapper;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: Robolectric is the Android host; this class does the host's part and makes the game
 * script's calls to Wrapper. The script's callbacks show as the bridge's log lines.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void start() throws InterruptedException {
        // Sends android.util.Log output to stdout, so the scripts that the bridge logs appear
        // among the printed lines.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so onCreate has already
        // started the SDKs and Wrapper before the first Wrapper call below.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        System.out.println("channelName() = " + Wrapper.channelName());
        Wrapper.vibrate();
        System.out.println("vibrate(): " + shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() + " ms");

        System.out.println("showAdinters() before loading:");
        // Called with nothing loaded, so a toast and a -1 callback are expected. The toast is read
        // only after await() has run the queued work.
        Wrapper.showAdinters();
        await();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        Wrapper.loadAdinters("inter_demo");
        await();
        System.out.println("showAdinters() after loading:");
        Wrapper.showAdinters();
        await();

        Wrapper.loadAdbanner("banner_demo");
        await();
        System.out.println("loadAdbanner(): banner in adcontainer, " + banner(activity));
        Wrapper.showAdbanner();
        System.out.println("showAdbanner(): " + banner(activity));
        Wrapper.closeAdbanner();
        System.out.println("closeAdbanner(): " + banner(activity));

        Wrapper.loadAdvideo("video_demo");
        await();
        System.out.println("showAdvideo() after loading:");
        Wrapper.showAdvideo("scenario_demo");
        await();
    }

    private static String banner(AppActivity activity) {
        // Needs loadAdbanner to have run first, since it reads child 0 of adcontainer and fails
        // when adcontainer has no child.
        return activity.adcontainer.getChildAt(0).getVisibility() == View.VISIBLE ? "shown" : "hidden";
    }

    /** Gives the ads and the 150 ms callback timer time, then runs what they posted to the main thread. */
    private static void await() throws InterruptedException {
        // 400 ms is more than twice the 150 ms timer, which leaves a margin for the ad's own
        // delay.
        Thread.sleep(400);
        shadowOf(Looper.getMainLooper()).idle();
    }
}

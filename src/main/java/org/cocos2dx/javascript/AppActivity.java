/*
 * Sets up the game's activity. It fills the screen with an empty RelativeLayout for ads, starts
 * the ad SDK through h.a() with the ID and key from Config, hands itself to Wrapper, and starts
 * Umeng with Wrapper's channel name.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.anythink.core.e.b.h;
import com.mirotro.game.Config;
import com.mirotro.game.Wrapper;
import com.umeng.commonsdk.UMConfigure;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
    /**
     * Full-screen layer over the game; Wrapper puts the banner in it.
     */
    public RelativeLayout adcontainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adcontainer = new RelativeLayout(this);
        // MATCH_PARENT on both sides makes adcontainer the only content view, covering the whole
        // window.
        setContentView(adcontainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        h.a().a(this, Config.TopOnAppID, Config.TopOnAppKey);
        // Wrapper needs its context before channelName() can read the manifest.
        Wrapper.Instance().init(this);
        UMConfigure.init(this, Config.UmengAppKey, Wrapper.channelName(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}

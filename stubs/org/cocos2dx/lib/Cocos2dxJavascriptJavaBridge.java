// Stand-in for the Cocos2d-x engine's JS bridge: it cannot run the game script, so it writes the
// script that it is given to the log.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJSBridge";

    public static void evalString(String value) {
        // Cocos2d-x's evalString is native, runs the script and returns an int, whereas this one
        // only logs and returns nothing.
        Log.i(TAG, value);
    }
}

// Stand-in for the ad SDK's event record: it logs each event instead of reporting it.
package com.anythink.core.b;

import android.util.Log;

public class k {
    public static void a(String placementId, String format, String action, String result, String extra) {
        Log.i("ATEvent", placementId + " " + format + " " + action + " " + result + " " + extra);
    }
}

// Stand-in for the ad SDK's store of placement settings: a placement has none until they are set.
package com.anythink.core.d;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class e {
    private static final e instance = new e();
    private final Map<String, d> settings = new HashMap<>();

    public static e a(Context context) {
        return instance;
    }

    public d a(String placementId) {
        return settings.get(placementId);
    }

    public void a(String placementId, d placementSettings) {
        settings.put(placementId, placementSettings);
    }
}

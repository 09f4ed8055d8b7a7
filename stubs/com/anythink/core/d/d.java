// Stand-in for the ad SDK's placement settings, which the ad service would send.
package com.anythink.core.d;

public class d {
    private final int autoReload;

    public d(int autoReload) {
        this.autoReload = autoReload;
    }

    /** 1 when the ad is to load again after it closes. */
    public int A() {
        return autoReload;
    }
}

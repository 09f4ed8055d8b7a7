// Stand-in for the ad SDK's constants: the event words that the event record logs.
package com.anythink.core.e.b;

public class f {
    public static class b {
        public static final String h = "start";
        public static final String j = "interstitial";
        public static final String n = "load";
        public static final String p = "show";
        public static final String q = "isReady";
    }
}

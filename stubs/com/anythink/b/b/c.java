// Stand-in for the ad SDK's interstitial listener: the ad service is not rebuilt here.
package com.anythink.b.b;

import com.anythink.core.b.a;
import com.anythink.core.b.m;

public interface c {
    /** Loaded. */
    void a();

    /** Clicked. */
    void a(a info);

    /** Load failed. */
    void a(m error);

    /** Shown. */
    void b(a info);

    /** Video error. */
    void b(m error);

    /** Closed. */
    void c(a info);

    /** Video start. */
    void d(a info);

    /** Video end. */
    void e(a info);
}

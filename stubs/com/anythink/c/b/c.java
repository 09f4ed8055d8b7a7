// Stand-in for the ad SDK's rewarded video listener: the ad service is not rebuilt here.
package com.anythink.c.b;

import com.anythink.core.b.a;
import com.anythink.core.b.m;

public interface c {
    /** Loaded. */
    void a();

    /** Play start. */
    void a(a info);

    /** Load failed. */
    void a(m error);

    /** Play end. */
    void b(a info);

    /** Play failed. */
    void a(m error, a info);

    /** Closed. */
    void c(a info);

    /** Clicked. */
    void d(a info);

    /** Reward. */
    void e(a info);
}

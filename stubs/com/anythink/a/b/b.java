// Stand-in for the ad SDK's banner listener: the ad service is not rebuilt here.
package com.anythink.a.b;

import com.anythink.core.b.a;
import com.anythink.core.b.m;

public interface b {
    /** Loaded. */
    void a();

    /** Clicked. */
    void a(a info);

    /** Load failed. */
    void a(m error);

    /** Shown. */
    void b(a info);

    /** Refresh failed. */
    void b(m error);

    /** Closed. */
    void c(a info);

    /** Refreshed. */
    void d(a info);
}

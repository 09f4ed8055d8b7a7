// Stand-in for the ad SDK's fuller interstitial listener: the ad service is not rebuilt here.
package com.anythink.b.b;

public interface b extends c {
    void a(com.anythink.core.b.a info, boolean flag);
}

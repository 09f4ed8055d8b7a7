// Stand-in for the ad SDK's ad error, handed to listeners: the ad service is not rebuilt here.
package com.anythink.core.b;

public class m {
}

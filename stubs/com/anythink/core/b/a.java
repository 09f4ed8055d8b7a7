// Stand-in for the ad SDK's ad info, handed to listeners: the ad service is not rebuilt here.
package com.anythink.core.b;

public class a {
}

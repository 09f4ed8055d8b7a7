/*
 * Public static, non-final string fields holding app identifiers and keys.
 */
package com.mirotro.game;

public class Config {
    // UMENG
    public static String UmengAppKey = "YOUR_UMENG_APP_KEY";

    // TOPON
    public static String TopOnAppID = "YOUR_TOPON_APP_ID";
    public static String TopOnAppKey = "YOUR_TOPON_APP_KEY";
}

/*
 * Holds the app and ad-position identifiers as mutable static strings. MyVivoSdk reads them when
 * it initializes the union and ad SDKs and when it builds each banner, interstitial, video, native
 * and float-icon request.
 */
package com.cocos.game;

public class Constans {

    public static String SDKUNION_APPID = "YOUR_VIVO_UNION_APP_ID";
    public static String SDK_ADAPPID = "YOUR_VIVO_AD_APP_ID";
    public static String SDK_BANNER_ID = "YOUR_BANNER_POSITION_ID";
    //插屏
    public static String SDK_INTERSTIAL_ID = "YOUR_INTERSTITIAL_POSITION_ID";
    //激励视频
    public static String VIDEO_POSITION_ID = "YOUR_VIDEO_POSITION_ID";
    //原生
    public static String SDK_NATIVE_ID = "YOUR_NATIVE_POSITION_ID";

    public static String umengId = "YOUR_UMENG_APP_KEY";
    //开屏
    public static String SPLASH_POSITION_ID = "YOUR_SPLASH_POSITION_ID";
    //浮动icon
    public static String FLOATICON_POSITION_ID = "YOUR_FLOATICON_POSITION_ID";
}

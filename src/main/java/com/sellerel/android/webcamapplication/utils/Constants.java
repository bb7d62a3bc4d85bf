/*
 * Holds ad configuration as public static, non-final fields, so any code can reassign them at
 * runtime: string identifiers grouped by splash and main screen for each ad network, and five
 * boolean flags.
 */
package com.sellerel.android.webcamapplication.utils;

public class Constants {


    /**
     * Several AdMob entries repeat the same string, such as the banner and rectangle entries, so
     * those placements request the same unit.
     */
    public static String ADMOB_SPLASH_ADAPTIVE_BANNER_ID = "ca-app-pub-3940256099942544/63009781111";
    public static String ADMOB_SPLASH_INTERSTITIAL_AD_ID = "ca-app-pub-3940256099942544/10331737121";

    public static String ADMOB_SPLASH_NATIVE_AD_ID = "ca-app-pub-3940256099942544/22476961101";
    public static String ADMOB_SPLASH_RECTANGLE_AD_ID = "ca-app-pub-3940256099942544/63009781111";

    public static String ADMOB_MAIN_ADAPTIVE_BANNER_ID = "ca-app-pub-3940256099942544/63009781111";
    public static String ADMOB_MAIN_INTERSTITIAL_AD_ID = "ca-app-pub-3940256099942544/10331737121";
    public static String ADMOB_MAIN_NATIVE_AD_ID = "ca-app-pub-3940256099942544/22476961101";
    public static String ADMOB_MAIN_RECTANGLE_AD_ID = "ca-app-pub-3940256099942544/63009781111";

    /**
     * These flags start false because nothing here assigns them, so code that reads them before
     * they are assigned sees every switch off.
     */
    public static boolean ADS_SHOW_ADS;
    public static boolean ADS_ADMOB_ONLY;
    public static boolean ADS_ADMOB_ELSE_FACEBOOK;
    public static boolean ADS_FACEBOOK_ELSE_ADMOB;
    public static boolean ADS_FACEBOOK_ONLY;

    public static String ADMOB_APP_OPEN_AD_ID = "ca-app-pub-3940256099942544/34198352941";


    // Facebook
    public static String FACEBOOK_SPLASH_INTERSTITIAL_AD_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDS";
    /**
     * All six Facebook identifiers share one string value, so the splash and main placements
     * cannot be told apart until they are reassigned.
     */
    public static String FACEBOOK_SPLASH_NATIVE_BANNER_AD_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDS";
    public static String FACEBOOK_SPLASH_NATIVE_AD_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDS";

    public static String FACEBOOK_MAIN_INTERSTITIAL_AD_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDS";
    public static String FACEBOOK_MAIN_NATIVE_BANNER_AD_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDS";
    public static String FACEBOOK_MAIN_NATIVE_AD_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_IDS";


}

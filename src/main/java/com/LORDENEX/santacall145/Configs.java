/*
 * Holds ad unit identifiers as public static constants, plus two switches that turn banner and
 * interstitial ads on or off.
 */
package com.LORDENEX.santacall145;

public class Configs {

    // RELEASE AD IDS
    public static final String BANNER_ID = "YOUR_BANNER_AD_UNIT_ID";
    public static final String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String APP_OPEN_ID = "YOUR_APP_OPEN_AD_UNIT_ID";
    public static final String REWARD_ID = "YOUR_REWARDED_AD_UNIT_ID";


    public static final int KEY_INTERVAL = 0;


    /**
     * Unlike the constants above, these Boolean flags are not final, so other code can change them
     * at runtime.
     */
    public static Boolean SHOW_BANNER = true;
    public static Boolean SHOW_INTERSTITIAL = true;

    // FACEBOOK AD IDS
    public static final String FACEBOOK_BANNER_ID = "";
    public static final String FACEBOOK_INTERSTITIAL_ID = "";
    public static final String FACEBOOK_REWARDED_ID = "";

}

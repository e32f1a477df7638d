package com.melvolio.utils.ad_utils;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the maker's interstitial ad library, an ad service that is not rebuilt here. A load
 * only marks an ad as loaded (no network); a load with show true "shows" it by logging the unit id
 * and clears the mark.
 */
public class InterstitialAdUtil {

    public static String INTERSTITIAL_AD_ID;
    private static boolean adLoaded = false;

    public static void loadInterstitialAd(Activity activity, boolean show) {
        if (show) {
            Log.i("InterstitialAdUtil", "Interstitial shown: " + INTERSTITIAL_AD_ID);
            adLoaded = false;
        } else {
            adLoaded = true;
        }
    }

    public static boolean isAdLoaded() {
        return adLoaded;
    }
}

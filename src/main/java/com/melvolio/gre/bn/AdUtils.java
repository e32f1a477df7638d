/*
 * Decides whether to show an interstitial ad. When Play services are available it alternates
 * through the static CURRENT_AD toggle, showing an ad on one call and skipping the next; otherwise
 * it only logs.
 */
package com.melvolio.gre.bn;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.melvolio.utils.ad_utils.InterstitialAdUtil;

public class AdUtils {

    /**
     * Holds 0 or 1 and is shared process-wide; because it is public, other code can reset the
     * alternation.
     */
    public static int CURRENT_AD = 0;
    private static AdUtils adListener = null;
    private static Handler adHandler;
    private static Runnable adRunnable;
    private static boolean isGooglePlayServiceAvailable;

    public static void showAd(Activity context) {
        try {
            {
                isGooglePlayServiceAvailable = Utils.isGooglePlayServiceAvailable(context);
                if (isGooglePlayServiceAvailable) { // If GMS exists, use AdMob
                    // Show the interstitial on every other call
                    if (CURRENT_AD == 0) {
                        CURRENT_AD = 1;
                        showInterstitalAd(context);
                    }
                    else {
                        CURRENT_AD = 0;
                    }
                }
                else {
                    Log.i("TEST", "AdMob not GMS");
                }
            }
        }
        catch (ClassCastException e)
        {
            e.printStackTrace();
        }
    }

    public static void showInterstitalAd(Activity context) {
        // Assigns the unit id from Constants to the utility's static field, then starts the load.
        InterstitialAdUtil.INTERSTITIAL_AD_ID = Constants.MY_INTERSTITIAL_UNIT_ID;
        InterstitialAdUtil.loadInterstitialAd(context, true);
    }



}

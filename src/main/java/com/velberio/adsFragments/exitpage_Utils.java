package com.velberio.adsFragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Connectivity check and the counted interstitial that stands before some screens.
 */
public class exitpage_Utils {

    /**
     * Calls of showInterstitialAds_conter so far; every third one shows an interstitial.
     */
    static int counter;

    public static boolean checkInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public static void showInterstitialAds_conter(Activity activity, Class<?> screen) {
        counter++;
        if (counter % 3 == 0) {
            VideoLoadClass.showInterstitialAds(activity, true);
        }
        activity.startActivity(new Intent(activity, screen));
    }
}

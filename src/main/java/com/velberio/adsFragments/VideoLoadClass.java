/*
 * Shows a full-screen interstitial ad behind a transparent, non-cancelable loading dialog, first
 * through AdMob and, if that request fails, through Facebook Audience Network. showInterstitialAds
 * opens the "ultimatevideo" preferences into the static editor, builds a fresh AdMob interstitial
 * with the unit id from ExitActivity and loads it. Its failure callback calls
 * showFacebookInterstitialAds, which loads a Facebook interstitial kept in a static field. Most
 * callbacks dismiss the dialog once the ad shows, closes, fails or leaves, and the display
 * callbacks store the integer 11 in the preferences, keyed for Facebook by the static btn_name.
 * Both methods do nothing when checkInternet returns false and catch exceptions without
 * rethrowing.
 */
package com.velberio.adsFragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Window;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.velberio.mylibrary.ExitActivity;
import com.velberio.mylibrary.R;

public class VideoLoadClass {

    /**
     * Holds the ad of the latest showFacebookInterstitialAds call; its listeners read this field,
     * so a later call replaces the ad an earlier listener checks and shows.
     */
    private static InterstitialAd interstitialAd;
    private static AnimationDrawable rocketAnimation;
    /**
     * Set only by showInterstitialAds; the Facebook display callback writes through editor, so
     * that method must have run before a Facebook ad is displayed.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;
    /**
     * Chooses which key the Facebook display callback sets: llFonts, llTexture, llBGImage and
     * llSticker map to videoloaded1 through videoloaded4, and any other value, including the empty
     * default, sets no key.
     */
    public static String btn_name = "";

    @SuppressLint("ResourceType")
    public static void showInterstitialAds(Activity activity, boolean reloadPopUp) {
        try {
            // Without a connection no dialog, ad or preferences setup happens at all.
            if (exitpage_Utils.checkInternet(activity)) {
                final Dialog progressDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.custom_progress_dialog);
                // Non-cancelable, so only the ad callbacks or the empty-id branch below can close
                // it.
                progressDialog.setCancelable(false);
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                progressDialog.show();

                // Opened on every call, replacing the static prefs and editor before any callback
                // here can use them.
                prefs = activity.getSharedPreferences("ultimatevideo"
                        , Context.MODE_PRIVATE);
                editor = prefs.edit();
                try {
                    final AdRequest adRequest = new AdRequest.Builder().build();

                    // A new local AdMob ad each call, shadowing the static Facebook field; the
                    // listener below captures this instance.
                    final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            if (interstitialAd.isLoaded()) {
                                if (reloadPopUp) {
                                    interstitialAd.show();
                                }
                                progressDialog.dismiss();
                            }


                            // Written on every load callback, even when isLoaded was false or show
                            // was skipped.
                            editor.putInt("videoloaded", 11);
                            // commit writes synchronously and apply then queues the same edits
                            // again asynchronously.
                            editor.commit();
                            editor.apply();
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        }


                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                            Log.w("full", "Admob - onAdFailedToLoad()");
                            // The fallback always passes true for reloadPopUp, so the Facebook ad
                            // is shown on load even when this call was made with false.
                            Toast.makeText(activity, "Slow Internet Connectio...", Toast.LENGTH_SHORT).show();
                            // Fall back to a Facebook interstitial
                            showFacebookInterstitialAds(activity, true);
                            // Dismissed after the fallback call, which has already shown its own
                            // separate loading dialog.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdLeftApplication() {
                            super.onAdLeftApplication();
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                        }
                    });

                    // Read from the static ExitActivity.admob_intrestial at call time, so the
                    // value set before this call decides which unit loads.
                    interstitialAd.setAdUnitId(ExitActivity.admob_intrestial);

                    Log.w("msg", "onLoad Id is :- " + ExitActivity.admob_intrestial);
                    // An empty unit id skips the request and closes the dialog.
                    if (!(interstitialAd.getAdUnitId().equals(""))) {
                        interstitialAd.loadAd(adRequest);

                    } else {
                        // No request means no callback will run, so the dialog must be closed
                        // here.
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.w("VideoLoadClass", "problem");
        }
    }

    @SuppressLint("ResourceType")
    public static void showFacebookInterstitialAds(final Context activity, final boolean reloadPopUp) {

        // Any exception in this method is caught and dropped without a log, unlike
        // showInterstitialAds.
        try {
            if (exitpage_Utils.checkInternet(activity)) {
                final Dialog progressDialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(R.layout.custom_progress_dialog);
                progressDialog.setCancelable(false);
                if (progressDialog.getWindow() != null) {
                    progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                progressDialog.show();

                // Instantiate an InterstitialAd object.
                interstitialAd = new InterstitialAd(activity, ExitActivity.facebook_interstitial);
                // Set listeners for the Interstitial Ad
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Interstitial displayed callback

                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Example: with btn_name "llTexture" only videoloaded2 becomes 11; the
                        // chain stops at the first match.
                        if (btn_name.equals("llFonts")) {
                            Log.w("VideoLoadClass", "llFonts");
                            editor.putInt("videoloaded1", 11);
                        } else if (btn_name.equals("llTexture")) {
                            Log.w("VideoLoadClass", "llTexture");
                            editor.putInt("videoloaded2", 11);
                        } else if (btn_name.equals("llBGImage")) {
                            Log.w("VideoLoadClass", "llBGImage");
                            editor.putInt("videoloaded3", 11);
                        } else if (btn_name.equals("llSticker")) {
                            Log.w("VideoLoadClass", "llSticker");
                            editor.putInt("videoloaded4", 11);
                        }
                        // Committed even when no key matched, in which case nothing new is
                        // written.
                        editor.commit();
                        editor.apply();
                        Log.e("facebook", "Interstitial ad displayed.");
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        // Interstitial dismissed callback
                        Log.e("facebook", "Interstitial ad dismissed.");
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        Log.e("facebook", "Interstitial ad failed to load: " + adError.getErrorMessage());
                        // Load errors only close the dialog; unlike the AdMob path there is no
                        // further fallback or toast.
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Interstitial ad is loaded and ready to be displayed
                        Log.d("facebook", "Interstitial ad is loaded and ready to be displayed!");
                        // Show the ad

                        if (interstitialAd.isAdLoaded()) {
                            // isAdLoaded was checked on the static field, which holds the newest
                            // call's ad rather than necessarily the one this listener was attached
                            // to.
                            if (reloadPopUp) {
                                interstitialAd.show();

                            }
                            // When reloadPopUp is false the ad stays loaded but unshown, and the
                            // dialog still closes.
                            progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                        Log.d("facebook", "Interstitial ad clicked!");
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // Ad impression logged callback
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Log.d("facebook", "Interstitial ad impression logged!");
                    }
                });

                // Loading starts only after the listener is attached, so load results reach this
                // call's listener and dialog.
                interstitialAd.loadAd();
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Supplies a 50-high banner ad as the fragment's whole view, using the unit id in
 * ExitActivity.facebook_banner; loading starts when the view is created, and the container
 * argument goes unused.
 */
package com.velberio.adsFragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.velberio.mylibrary.ExitActivity;

/**
 * The Facebook banner that every screen shows in its myContainer_fbBanner.
 */
public class BannerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AdView adView = new AdView(getContext(), ExitActivity.facebook_banner, AdSize.BANNER_HEIGHT_50);
        adView.loadAd();
        return adView;
    }
}

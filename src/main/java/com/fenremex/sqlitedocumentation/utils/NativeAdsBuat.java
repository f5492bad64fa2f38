/*
 * Creates a fresh ad view each time refreshAd runs, sets its unit id from the native_admob string,
 * swaps it into the placeholder and requests an ad.
 */
package com.fenremex.sqlitedocumentation.utils;

import android.content.Context;
import android.widget.FrameLayout;

import com.fenremex.sqlitedocumentation.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Puts an ad view for the native ad unit into a placeholder and loads it.
 */
public class NativeAdsBuat {

    private Context context;
    private FrameLayout placeholder;

    public NativeAdsBuat(Context context, FrameLayout placeholder) {
        this.context = context;
        this.placeholder = placeholder;
    }

    public void refreshAd() {
        AdView adView = new AdView(context);
        adView.setAdUnitId(context.getString(R.string.native_admob));
        // Clearing first keeps a single ad view in the placeholder however often refreshAd is
        // called.
        placeholder.removeAllViews();
        placeholder.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

}

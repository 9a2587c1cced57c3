package com.dordetro.file.locker;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.selvedex.utils.ToastAdListener;

/**
 * Holds the one interstitial ad that the screens share; there is none until createAd.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();
    InterstitialAd ad;

    public static AdManager getInstance() {
        return instance;
    }

    public InterstitialAd getAd() {
        return ad;
    }

    public void createAd(Context context) {
        ad = new InterstitialAd(context);
        ad.setAdUnitId(context.getString(R.string.intersial_id));
        ad.setAdListener(new ToastAdListener(context));
        ad.loadAd(new AdRequest.Builder().build());
    }
}

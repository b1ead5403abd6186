// Stand-in for the ad service, which is not rebuilt here: no ad is fetched or drawn. loadAd and
// show each write a log line, and every load succeeds later on the main thread. As with a real
// interstitial, one load is shown at most once, and not before it has loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private static final String TAG = "Ads";
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd " + adUnitId + " " + request.networkExtras);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                loaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });
    }

    /**
     * onAdOpened and onAdClosed are never called here, unlike the real ad, whose listener hears
     * both when the ad is shown and then dismissed.
     */
    public void show() {
        if (!loaded) {
            Log.w(TAG, "not loaded " + adUnitId);
            return;
        }
        loaded = false;
        Log.i(TAG, "show " + adUnitId);
    }
}

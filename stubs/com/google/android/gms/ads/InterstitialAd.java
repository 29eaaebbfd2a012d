// Stand-in for the ad SDK's InterstitialAd: no ad server is reached. A load completes on the main
// thread after a short delay, as a network load would; show() tells the listener it opened.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                loaded = true;
                listener.onAdLoaded();
            }
        }, 1000);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        listener.onAdOpened();
    }
}

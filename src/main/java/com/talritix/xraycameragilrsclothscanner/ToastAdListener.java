/*
 * Base ad listener whose callbacks all do nothing, so subclasses such as the one in SecondActivity
 * override only the events they need.
 */
package com.talritix.xraycameragilrsclothscanner;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {

    /**
     * Stored by the constructor, but no callback here reads it.
     */
    private Context mContext;

    public ToastAdListener(Context context) {
        super();
        this.mContext = context;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLeftApplication() {
    }
}

/*
 * Shows a full-screen result screen that builds an ad request, starts loading an interstitial ad,
 * and, after a five-second progress dialog, sets the layout background to a randomly picked
 * drawable. A background thread only sleeps, and the view change is posted back to the UI thread.
 * A boolean intent extra picks which of two image sets is used. When the ad loads, its listener
 * calls showads.
 */
package com.talritix.xraycameragilrsclothscanner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;

public class SecondActivity extends Activity {
	/**
	 * Set from the Hdcam intent extra (false when absent) and chooses hdimages over images.
	 */
	Boolean CheckHd;
	Button b1, b2;
	RelativeLayout showscanresult;
	int[] images;
	int[] hdimages;
	AdRequest adRequest;
	Timer tm;
	ProgressDialog progress;
	private InterstitialAd mInterstitial = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_third);
		adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("DD2764E50A59372DC0F28D911EB3DBB3")
				.addTestDevice("8C2BB699CA8C7CCB10150585B0DA4BCC")
				.addTestDevice("658B2BCC8AA6695D69B0B0FA5B6274B5")
				.addTestDevice("4F909B2C4302C1BA0C7C1113CC4A10B1")
				.addTestDevice("5F356C20831E16E7352790563FD92771")
				.addTestDevice("5F356C20831E16E7352790563FD92771")
				.addTestDevice("0A429D580D6B7F4C65340F5F0AEF321E")
				.build();
		// Must come after the adRequest build, since loadads passes adRequest to loadAd.
		loadads();
		CheckHd = getIntent().getBooleanExtra("Hdcam", false);
		images = new int[] { R.drawable.image01, R.drawable.image02,
				R.drawable.image03, R.drawable.image04, R.drawable.image01,
				R.drawable.image02, R.drawable.image03, R.drawable.image04,
				R.drawable.image01, R.drawable.image02, R.drawable.image03,
				R.drawable.image04, R.drawable.image01, R.drawable.image02,
				R.drawable.image03, R.drawable.image04 };
		hdimages = new int[] { R.drawable.image05, R.drawable.image06,
				R.drawable.image07, R.drawable.image08, R.drawable.image05,
				R.drawable.image06, R.drawable.image07, R.drawable.image08,
				R.drawable.image05, R.drawable.image06, R.drawable.image07,
				R.drawable.image08, R.drawable.image05, R.drawable.image06,
				R.drawable.image07, R.drawable.image08 };
		showscanresult = findViewById(R.id.mainlayout);
		// Both arrays hold 16 entries, so one index fits either; for example, Math.random()
		// returning 0.5 gives index 8, which is image01 or image05.
		final int imageId = (int) (Math.random() * images.length);
		progress = ProgressDialog.show(this, "Please Wait", "Loading...", true);
		// Fake "scan": wait a few seconds, then show a random result image
		new Thread(new Runnable() {
			public void run() {
				try {
					// An interrupt just ends the wait early, and the result image is still shown.
					Thread.sleep(5000);
				} catch (Exception e) {
				}
				// The dialog and the layout may only be changed on the UI thread.
				runOnUiThread(new Runnable() {
					public void run() {
						progress.dismiss();
						if (CheckHd) {
							showscanresult.setBackgroundResource(hdimages[imageId]);
						} else {
							showscanresult.setBackgroundResource(images[imageId]);
						}
					}
				});
			}
		}).start();
	}
	
	/**
	 * The listener is attached right after loadAd is called, and it shows the ad as soon as it
	 * reports loaded.
	 */
	public void loadads() {
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getResources().getString(
				R.string.ad_unit_id));
		mInterstitial.loadAd(adRequest);
		mInterstitial.setAdListener(new ToastAdListener(this) {

			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				Log.d(getClass().getName(), "add loaded!!!!");
				showads();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}

			@Override
			public void onAdClosed() {
				Log.v("tomashhhhh", "add closed!!!!");
				super.onAdClosed();
			}
		});
	}

	public void showads() {
		try {
			Log.e("bhhhhhh", "showads");
			// The field is nulled in onPause and onBackPressed, so an ad that finishes loading
			// after the user leaves is not shown.
			if (mInterstitial != null) {
				if (mInterstitial.isLoaded()) {
					Log.e("bhhhhhh", "isLoaded");
					mInterstitial.show();
				} else {
					Log.e("Check Tomas", "Ad is not loaded");
				}
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mInterstitial = null;
	}

	@Override
	protected void onDestroy() {
		// Dismisses the dialog in case the activity ends before the five-second wait is over.
		progress.dismiss();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mInterstitial = null;
	}
}

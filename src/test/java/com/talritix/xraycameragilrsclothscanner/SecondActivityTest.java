/*
 * Robolectric tests that start the app's launcher activity, with or without the "Hdcam" extra, and
 * check several things: that it is SecondActivity, that its start-up dialog closes after a wait,
 * that it leaves a background from one of two four-image sets, and that an ad is logged only while
 * the activity stays active. The helpers are launch, picture and adsShown, and every test goes
 * through launch.
 */
package com.talritix.xraycameragilrsclothscanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

	/**
	 * Resolves the launcher component through the package manager, so the test opens whatever the
	 * manifest names. setup() then takes the activity through create, start and resume.
	 */
	private static ActivityController<? extends Activity> launch(boolean hd) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		if (hd) {
			intent.putExtra("Hdcam", true);
		}
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup();
	}

	private static int picture(ActivityController<? extends Activity> screen) {
		// getCreatedFromResId gives the drawable resource the background was inflated from, which
		// lets it be compared with R.drawable ids.
		return shadowOf(screen.get().findViewById(R.id.mainlayout).getBackground()).getCreatedFromResId();
	}

	private static long adsShown() {
		// Counts only log lines under this tag whose message is exactly "isLoaded", and treats
		// each one as one ad shown.
		return ShadowLog.getLogsForTag("bhhhhhh").stream().filter(log -> log.msg.equals("isLoaded")).count();
	}

	@Test
	public void launchIntentOpensSecondActivity() throws Exception {
		Activity activity = launch(false).get();
		assertEquals(SecondActivity.class, activity.getClass());
		assertTrue(activity.findViewById(R.id.mainlayout).isShown());
	}

	@Test
	public void scanEndsOnAPictureOfTheStandardOrHdSet() throws Exception {
		ActivityController<? extends Activity> standard = launch(false);
		Dialog standardDialog = ShadowDialog.getLatestDialog();
		ActivityController<? extends Activity> hd = launch(true);
		Dialog hdDialog = ShadowDialog.getLatestDialog();
		assertTrue(standardDialog.isShowing() && hdDialog.isShowing());
		ActivityController<? extends Activity> rotated = launch(false);
		Dialog rotatedDialog = ShadowDialog.getLatestDialog();
		// Recreating the activity must leave its dialog closed.
		rotated.recreate();
		assertFalse(rotatedDialog.isShowing());
		// Sleeps in real time rather than advancing the looper clock, then runs the queued
		// main-looper tasks.
		Thread.sleep(5500);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(standardDialog.isShowing() || hdDialog.isShowing());
		List<Integer> standardSet = Arrays.asList(R.drawable.image01, R.drawable.image02, R.drawable.image03, R.drawable.image04);
		List<Integer> hdSet = Arrays.asList(R.drawable.image05, R.drawable.image06, R.drawable.image07, R.drawable.image08);
		assertTrue(standardSet.contains(picture(standard)));
		assertTrue(hdSet.contains(picture(hd)));
	}

	@Test
	public void adIsShownOnceLoaded() throws Exception {
		launch(false);
		// Advancing two seconds passes the 1000 ms delay in InterstitialAd.loadAd, so onAdLoaded
		// runs.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(1, adsShown());
	}

	@Test
	public void noAdIsShownAfterPauseOrBack() throws Exception {
		launch(false).pause();
		launch(false).get().onBackPressed();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Two lines are logged under the tag, one for each launch, and neither is "isLoaded".
		assertEquals(2, ShadowLog.getLogsForTag("bhhhhhh").size());
		assertEquals(0, adsShown());
	}
}

package com.lantator.zwhatssoundforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.lantator.ads.AdController;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The host's part in the tests: what the phone does around the app. */
final class Host {
	static void installPlayServices() {
		PackageInfo info = new PackageInfo();
		info.packageName = "com.google.android.gms";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** Fresh start: storage mounted, no banner left attached by an earlier test's splash. */
	static void boot() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		AdController.mode = 1;
		AdController.bannerView = null;
		AdController.bannerViewModeTwo = null;
	}

	/**
	 * Lets time pass on the main looper, running what background threads post to it, until done
	 * holds or for millis.
	 */
	static void waitFor(BooleanSupplier done, long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the splash's 1 s hand-off to start the next screen. */
	static void waitForHandOff(Activity splash) throws InterruptedException {
		waitFor(() -> shadowOf(splash).peekNextStartedActivityForResult() != null, 3000);
	}
}

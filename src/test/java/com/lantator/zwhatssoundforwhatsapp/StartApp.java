package com.lantator.zwhatssoundforwhatsapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app as the phone would (not a test): `mvn test -Dtest=StartApp`. Prints each screen's
 * activity and visible texts and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		Host.boot();
		Host.installPlayServices();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		Activity splash = Robolectric.buildActivity(zwhatssoundforwhatsapp.class, launcher).setup().get();
		show(splash);
		Host.waitForHandOff(splash);
		Intent next = shadowOf(splash).getNextStartedActivityForResult().intent;
		show(Robolectric.buildActivity(sound.class, next).setup().get());
	}

	private static void show(Activity screen) throws Exception {
		System.out.println("== " + screen.getClass().getName());
		View decor = screen.getWindow().getDecorView();
		printTexts(decor);
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// The window has no surface here, so no frame sets the drawing time that animations read:
		// set it as the device does for two frames, 0.5 s apart, so that the banner's fade-in ends.
		Canvas canvas = new Canvas(picture);
		for (int frame = 0; frame < 2; frame++) {
			ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
			decor.draw(canvas);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		}
		File file = new File("target/screens/" + screen.getClass().getSimpleName() + ".png");
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("   picture: " + file);
	}

	private static void printTexts(View view) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("   " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

/*
 * Base class for the Robolectric tests: each test gets a freshly set-up MyPhotoFrameActivity. The
 * helpers click real views, answer a gallery pick as an activity result, render views to bitmaps
 * and replay drags. The main looper is drained after each step, so posted work has run before the
 * assertions.
 */
package com.bramerel.frame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.R;

/** Starts the editor as the app does; helpers to drive its real views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class EditorTestBase {
	/**
	 * The single colour of the picked photo; tests compare against it with near because JPEG
	 * changes it slightly.
	 */
	static final int PHOTO = Color.rgb(200, 60, 30);
	MyPhotoFrameActivity activity;

	@Before
	public void start() {
		// Runs AsyncTasks on the calling thread, so their work is done by the time the click that
		// started them returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		activity = Robolectric.buildActivity(MyPhotoFrameActivity.class).setup().get();
	}

	void idle() {
		// Robolectric's paused looper holds posted messages until it is idled.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks the view with this id in the window or dialog that holds it. */
	void click(Object window, int id) {
		// A dialog has its own window, so its views cannot be found from the activity's window.
		View root = window instanceof Dialog ? ((Dialog) window).getWindow().getDecorView()
				: activity.getWindow().getDecorView();
		root.findViewById(id).performClick();
		idle();
	}

	/** Picks file in the gallery through the album button; returns the newest dialog. */
	Dialog pick(File file) {
		click(activity, R.id.imgTakePic);
		click(activity, R.id.imageButtonAlbum);
		// The album button must have started an activity for result; the test answers that request
		// as if the file had been chosen.
		Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("image/*", request.getType());
		shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(file)));
		idle();
		// Returns the latest dialog, which is the shape dialog only when the pick succeeds.
		return ShadowDialog.getLatestDialog();
	}

	/** A picked JPEG of one colour, PHOTO. */
	Dialog pickPhoto() throws Exception {
		Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		photo.eraseColor(PHOTO);
		File file = new File(activity.getCacheDir(), "picked.jpg");
		try (FileOutputStream out = new FileOutputStream(file)) {
			photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return pick(file);
	}

	static Bitmap draw(View view) {
		// view must already be laid out, because a zero width or height makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}

	/** Drags on view from x, y by dx, dy in four moves. */
	static void drag(View view, float x, float y, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int step = 1; step <= 4; step++) {
			// The moves come in even quarter steps: from x 100 with dx 30 they go to 107.5, 115,
			// 122.5 and 130.
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * step, MotionEvent.ACTION_MOVE,
					x + dx * step / 4, y + dy * step / 4, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	static boolean near(int expected, int actual) {
		// Each RGB channel may differ by up to 7, but alpha must match exactly, so a transparent
		// pixel never counts as near an opaque colour.
		return Math.abs(Color.red(expected) - Color.red(actual)) < 8
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 8
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 8
				&& Color.alpha(expected) == Color.alpha(actual);
	}
}

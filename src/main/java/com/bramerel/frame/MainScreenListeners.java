/*
 * Wires the main screen's buttons and touch handling to the activity. Most listeners just forward
 * a tap to an activity method. The frame buttons set the main image view's background drawable.
 * The done button captures the layout, names the file with a timestamp kept in a shared static
 * field, saves it, and reports the outcome in a toast. Touches on the frame canvas go through the
 * activity's gesture detector to FrameGestureListener, which picks the item under the finger on
 * each down and moves that same item on every scroll until the next down.
 */
package com.bramerel.frame;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.bramerel.frame.saved.AdEnabledChecker;
import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// The listeners of the main screen's controls.

class TakePictureClickListener extends ActivityClickListener {
	TakePictureClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		activity.setupBackgroundButtons();
	}
}

/** Puts its frame behind the picture. */
class BackgroundButtonListener extends ActivityClickListener {
	/**
	 * Drawable resource id of the frame; each numbered subclass fixes it to one frame.
	 */
	private final int frameId;

	BackgroundButtonListener(MyPhotoFrameActivity activity, int frameId) {
		super(activity);
		this.frameId = frameId;
	}

	@Override
	public void onClick(View v) {
		// Setting a background replaces the previous one, so only one frame shows at a time. The
		// view's image content is not touched by this call.
		activity.mainImageView.setBackgroundResource(frameId);
	}
}

/**
 * The ten numbered subclasses differ only in the frame drawable they pass up. Subclass N always
 * uses landscape_imageframe_N.
 */
class BackgroundButton1Listener extends BackgroundButtonListener {
	BackgroundButton1Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_1);
	}
}
class BackgroundButton2Listener extends BackgroundButtonListener {
	BackgroundButton2Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_2);
	}
}
class BackgroundButton3Listener extends BackgroundButtonListener {
	BackgroundButton3Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_3);
	}
}
class BackgroundButton4Listener extends BackgroundButtonListener {
	BackgroundButton4Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_4);
	}
}
class BackgroundButton5Listener extends BackgroundButtonListener {
	BackgroundButton5Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_5);
	}
}
class BackgroundButton6Listener extends BackgroundButtonListener {
	BackgroundButton6Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_6);
	}
}
class BackgroundButton7Listener extends BackgroundButtonListener {
	BackgroundButton7Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_7);
	}
}
class BackgroundButton8Listener extends BackgroundButtonListener {
	BackgroundButton8Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_8);
	}
}
class BackgroundButton9Listener extends BackgroundButtonListener {
	BackgroundButton9Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_9);
	}
}
class BackgroundButton10Listener extends BackgroundButtonListener {
	BackgroundButton10Listener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.landscape_imageframe_10);
	}
}

class AlbumButtonListener extends ActivityClickListener {
	AlbumButtonListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		activity.pickImageFromGallery();
	}
}

class HelpClickListener extends ActivityClickListener {
	HelpClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// A new dialog is built on every tap and stored in the activity's helpDialog field,
		// replacing the previous reference.
		activity.helpDialog = new AlertDialog.Builder(activity).create();
		activity.helpDialog.setTitle(R.string.help_title);
		activity.helpDialog.setMessage(activity.getString(R.string.help_text));
		activity.helpDialog.show();
	}
}

class BackClickListener extends ActivityClickListener {
	BackClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// Closes the activity directly; this listener saves nothing first.
		activity.finish();
	}
}

class TextClickListener extends ActivityClickListener {
	TextClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		activity.showTextDialog();
	}
}

class StickersClickListener extends ActivityClickListener {
	StickersClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		activity.showStickerDialog();
	}
}

/** Saves the picture, with its frame, photo, stickers and text, as a new PNG. */
class DoneClickListener extends ActivityClickListener {
	DoneClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// The composed layout is captured first; this bitmap is the one written by the save call
		// below.
		Bitmap picture = activity.captureMainLayout();
		// The pattern goes down to milliseconds, so two saves in the same second still get
		// different names. Locale.US keeps the digits ASCII whatever the device language. The name
		// goes into a shared static field rather than a local.
		AdEnabledChecker.saveFileName = new SimpleDateFormat(
				"yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
		// The current screen orientation is passed along with the name and the bitmap. The boolean
		// result decides which toast is shown.
		boolean saved = activity.saveImageToGallery(
				AdEnabledChecker.saveFileName, activity.getResources()
						.getConfiguration().orientation, picture);
		// This path is built only for the message, from the app name and the file name. The save
		// call itself is given just the name.
		String where = "DCIM/" + activity.getString(R.string.app_name)
				+ "/saved/" + AdEnabledChecker.saveFileName + ".png";
		// saved_to is formatted with the path as its argument; on failure the plain save_failed
		// text is shown instead.
		Toast.makeText(activity, saved ? activity.getString(R.string.saved_to,
				where) : activity.getString(R.string.save_failed),
				Toast.LENGTH_LONG).show();
	}
}

/** Hands the frame canvas's touches to the activity's gesture detector. */
class FrameTouchListener implements View.OnTouchListener {
	private final MyPhotoFrameActivity activity;

	FrameTouchListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detector's result tells the view whether the touch was consumed. Because onDown
		// always returns true, the rest of each gesture keeps coming here.
		return activity.gestureDetector.onTouchEvent(event);
	}
}

/** Drags the topmost sticker under the finger. */
class FrameGestureListener extends GestureDetector.SimpleOnGestureListener {
	private final MyPhotoFrameActivity activity;
	/**
	 * The item hit by the last down event, or null when the finger landed on an empty spot; it is
	 * kept until the next down.
	 */
	private Drawable selected;

	FrameGestureListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returns true even on a miss, so the detector keeps tracking the gesture; a miss only
		// leaves selected null.
		selected = activity.frameCanvas.itemAt(e.getX(), e.getY());
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		// With no item under the finger, the scroll is reported as not consumed and nothing moves.
		if (selected == null) {
			return false;
		}
		// The detector gives distance as the old position minus the new one, so negating it gives
		// the finger's movement. For example, a drag of 12 px to the right arrives as distanceX
		// -12 and moves the item +12.
		activity.frameCanvas.moveItem(selected, -distanceX, -distanceY);
		return true;
	}
}

/*
 * Gives each listener for an editor control a final reference to the activity it acts on, set once
 * when the listener is built.
 */
package com.bramerel.frame;

import android.view.View;

/**
 * A click listener of one of the editor's controls, acting on the activity
 */
abstract class ActivityClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	ActivityClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}
}

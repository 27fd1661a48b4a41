/*
 * Stores the shaped bitmap in the shared static resultBitmap off the main thread. Then, on the
 * main thread, it closes the shape dialog and calls the activity's onActivityResult directly with
 * request code 108 and RESULT_OK. Because doInBackground always finishes before onPostExecute, the
 * bitmap is stored before that call reads anything.
 */
package com.bramerel.frame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bramerel.frame.saved.AdEnabledChecker;

/**
 * Hands the shaped photo to the activity's request-108 branch, which puts it
 * on the frame
 */
class TaskShapeFrame extends AsyncTask<Void, Void, Void> {
	private final Context context;
	private final MyPhotoFrameActivity activity;
	private final Bitmap shaped;

	TaskShapeFrame(Context context, MyPhotoFrameActivity activity, Bitmap shaped) {
		this.context = context;
		this.activity = activity;
		this.shaped = shaped;
	}

	@Override
	protected Void doInBackground(Void... params) {
		AdEnabledChecker.resultBitmap = shaped;
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		activity.shapeDialog.dismiss();
		// The intent only names the activity class and carries no extras; the bitmap travels
		// through resultBitmap instead.
		activity.onActivityResult(108, Activity.RESULT_OK, new Intent(context,
				MyPhotoFrameActivity.class));
	}
}

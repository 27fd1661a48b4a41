/*
 * Runs the activity's selected filter on the shared picked bitmap on a background thread, then
 * shows the result in the mask view on the main thread. The source is always
 * AdEnabledChecker.selectedBitmap, so every run starts from the unfiltered pick.
 */
package com.bramerel.frame;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bramerel.frame.saved.AdEnabledChecker;

/**
 * Applies the chosen filter to the photo as picked, so that filters don't
 * stack, and shows the result inside the shape
 */
class TaskSaveImage extends AsyncTask<Void, Void, Bitmap> {
	private final MyPhotoFrameActivity activity;

	TaskSaveImage(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return activity.selectedFilter.apply(AdEnabledChecker.selectedBitmap);
	}

	@Override
	protected void onPostExecute(Bitmap filtered) {
		activity.maskView.setImageBitmap(filtered);
	}
}

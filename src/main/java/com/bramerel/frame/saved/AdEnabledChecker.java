/*
 * Static fields that the editor's screens read and write in turn, plus a check for a connected
 * network that decides whether ads are shown. Nothing here resets the fields, so they keep their
 * values until something overwrites them.
 */
package com.bramerel.frame.saved;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * State shared between the editor's screens, and whether ads may be shown
 */
public class AdEnabledChecker {
	/** The photo as picked, before any shape or filter. */
	public static Bitmap selectedBitmap;
	/** The shaped photo that request 108 puts on the frame. */
	public static Bitmap resultBitmap;
	public static String saveFileName;
	public static int displayWidth;
	public static int displayHeight;

	/** Ads are shown only when the device has a connected network. */
	public static boolean isAdEnabled(Context context) {
		NetworkInfo info = ((ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// When there is no active network, the call returns null, which counts as offline.
		return info != null && info.isConnected();
	}
}

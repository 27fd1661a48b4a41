/*
 * Drives the shape dialog that a gallery pick opens. It covers masking by a shape, dragging the
 * photo, switching between the shape and filter strips, closing, and finishing onto the frame. It
 * also checks the ad banner's visibility and what the filters do to colours.
 */
package com.bramerel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;

import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.R;

public class ShapeDialogTest extends EditorTestBase {

	@Test
	public void aShapeShowsThePhotoOnlyInsideIt() throws Exception {
		Dialog dialog = pickPhoto();
		click(dialog, R.id.imgShapeStar);
		Bitmap shaped = draw(activity.maskableFrame);
		// A corner lies outside the star, so it must be fully transparent, while the centre keeps
		// the photo colour.
		assertEquals(Color.TRANSPARENT, shaped.getPixel(2, 2));
		assertTrue(near(PHOTO, shaped.getPixel(shaped.getWidth() / 2, shaped.getHeight() / 2)));
	}

	@Test
	public void aDragMovesThePhoto() throws Exception {
		pickPhoto();
		ImageView photo = activity.maskView;
		// The matrix is copied so the drag cannot change the snapshot.
		Matrix before = new Matrix(photo.getImageMatrix());
		drag(photo, 100, 100, 30, -10);
		before.postTranslate(30, -10);
		// A pure drag must equal the starting matrix moved by the whole drag, with no rounding or
		// scaling.
		assertEquals(before, photo.getImageMatrix());
	}

	@Test
	public void tabsSwapTheStrips() throws Exception {
		Dialog dialog = pickPhoto();
		click(dialog, R.id.imgFilter);
		assertEquals(View.VISIBLE, activity.filterEffects.getVisibility());
		assertEquals(View.GONE, activity.shapeScrollView.getVisibility());
		click(dialog, R.id.imgShape);
		assertEquals(View.GONE, activity.filterEffects.getVisibility());
		assertEquals(View.VISIBLE, activity.shapeScrollView.getVisibility());
	}

	@Test
	public void closeLeavesThePictureAsItWas() throws Exception {
		Dialog dialog = pickPhoto();
		click(dialog, R.id.imgClose);
		assertFalse(dialog.isShowing());
		// Closing leaves the main picture with no drawable, as it was at start.
		assertNull(activity.mainImageView.getDrawable());
	}

	@Test
	public void donePutsTheShapedPhotoOnTheFrame() throws Exception {
		Dialog dialog = pickPhoto();
		click(dialog, R.id.imgShapeCirlce);
		click(dialog, R.id.imgDone);
		assertFalse(dialog.isShowing());
		assertEquals(View.GONE, activity.findViewById(R.id.cropImageHSC).getVisibility());
		Bitmap shown = ((BitmapDrawable) activity.mainImageView.getDrawable()).getBitmap();
		// The circle mask leaves the corner transparent in the bitmap put on the frame.
		assertEquals(Color.TRANSPARENT, shown.getPixel(0, 0));
		assertTrue(near(PHOTO, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)));
	}

	@Test
	public void theBannerShowsOnlyWhenOnline() throws Exception {
		// Robolectric starts with an active, connected network, so the banner shows.
		assertEquals(View.VISIBLE, pickPhoto().findViewById(R.id.bannerAds).getVisibility());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(null);
		assertEquals(View.GONE, pickPhoto().findViewById(R.id.bannerAds).getVisibility());
	}

	@Test
	public void filterPreviewsApplyToThePhoto() throws Exception {
		Dialog dialog = pickPhoto();
		click(dialog, R.id.imgFilter);
		GridView previews = activity.filterEffects;
		assertEquals(16, previews.getAdapter().getCount());
		// Position 1 gives a grey image, with all three channels equal. Position 0 then brings
		// back the unfiltered photo, so filters replace each other rather than stacking.
		previews.performItemClick(null, 1, 1);
		idle();
		int grey = ((BitmapDrawable) activity.maskView.getDrawable()).getBitmap().getPixel(50, 50);
		assertEquals(Color.red(grey), Color.green(grey));
		assertEquals(Color.green(grey), Color.blue(grey));
		previews.performItemClick(null, 0, 0);
		idle();
		assertTrue(near(PHOTO, ((BitmapDrawable) activity.maskView.getDrawable()).getBitmap().getPixel(50, 50)));
	}

	@Test
	public void filterMatricesGiveTheExpectedColours() {
		Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		pixel.eraseColor(Color.rgb(10, 100, 250));
		// Filter 3 subtracts each channel from 255: 10, 100 and 250 become 245, 155 and 5. Filter
		// 6 adds 40 and clamps: 250 plus 40 caps at 255.
		assertEquals(Color.rgb(245, 155, 5), FilterData.filterItems[3].apply(pixel).getPixel(0, 0));
		assertEquals(Color.rgb(50, 140, 255), FilterData.filterItems[6].apply(pixel).getPixel(0, 0));
	}
}

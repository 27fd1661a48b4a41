/*
 * Adds stickers through the sticker dialog and checks where they are drawn and how drags move
 * them. It then saves the picture and checks the written PNG, a second save, a direct call to
 * saveImageToGallery, and a save whose folder cannot be made.
 */
package com.bramerel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;

import com.bramerel.frame.saved.AdEnabledChecker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.R;

public class StickerAndSaveTest extends EditorTestBase {

	/** Adds sticker number index from the sticker dialog; returns its colour. */
	int addSticker(int index) {
		click(activity, R.id.imgStickers);
		Dialog dialog = ShadowDialog.getLatestDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.gridViewSticker);
		// getChildAt works because the dialog's grid has been laid out, with all ten stickers
		// showing.
		assertEquals(10, grid.getChildCount());
		grid.getChildAt(index).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// Pixel 32, 32 of the sticker resource stands for its colour; this holds only if the
		// sticker is one colour there and at least 33 pixels in each direction.
		return BitmapFactory.decodeResource(activity.getResources(),
				(Integer) grid.getAdapter().getItem(index)).getPixel(32, 32);
	}

	/** The canvas's pixel at dx, dy from the middle of the display, where stickers land. */
	int canvasPixel(int dx, int dy) {
		return draw(activity.frameCanvas).getPixel(AdEnabledChecker.displayWidth / 2 + dx,
				AdEnabledChecker.displayHeight / 2 + dy);
	}

	@Test
	public void stickersLandAtTheMiddleInOrder() {
		assertEquals(Color.TRANSPARENT, canvasPixel(0, 0));
		addSticker(0);
		// The second sticker lands on the same middle point and is drawn over the first.
		assertEquals(addSticker(4), canvasPixel(0, 0));
	}

	@Test
	public void aDragMovesOnlyTheTopStickerUnderTheFinger() {
		int below = addSticker(1);
		int top = addSticker(2);
		// A drag from 5, 5 starts on no sticker, so nothing moves.
		drag(activity.frameCanvas, 5, 5, 40, 40);
		assertEquals(top, canvasPixel(0, 0));
		drag(activity.frameCanvas, AdEnabledChecker.displayWidth / 2, AdEnabledChecker.displayHeight / 2, 40, 40);
		// A drag from the middle moves only the top sticker, by 40, 40, which uncovers the one
		// below.
		assertEquals(below, canvasPixel(0, 0));
		assertEquals(top, canvasPixel(40, 40));
	}

	@Test
	public void saveWritesANewPngOfThePicture() throws Exception {
		click(activity, R.id.imgTakePic);
		click(activity, R.id.imageButtonBG2);
		addSticker(0);
		click(activity, R.id.imgDone);
		File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Frame/saved");
		File png = new File(saved, AdEnabledChecker.saveFileName + ".png");
		assertEquals("Saved to DCIM/Photo Frame/saved/" + png.getName(), ShadowToast.getTextOfLatestToast());
		Bitmap picture = BitmapFactory.decodeStream(new FileInputStream(png));
		View main = activity.findViewById(R.id.relativeMain);
		assertEquals(main.getWidth(), picture.getWidth());
		assertEquals(main.getHeight(), picture.getHeight());
		// This is the corner pixel of the frame chosen with imageButtonBG2, so the frame is in the
		// saved file at the layout's size.
		assertEquals(0xFFCC9F5C, picture.getPixel(0, 0));
		// The pause lets the second save write a second file, which the count of two checks.
		Thread.sleep(5);
		click(activity, R.id.imgDone);
		assertEquals(2, saved.list().length);
		// Called directly with a 1-pixel bitmap, the save returns true and replaces saveFileName,
		// whose file is then 1 pixel wide.
		assertTrue(activity.saveImageToGallery(null, 0, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		png = new File(saved, AdEnabledChecker.saveFileName + ".png");
		assertEquals(1, BitmapFactory.decodeStream(new FileInputStream(png)).getWidth());
	}

	@Test
	public void aFailedSaveSaysSo() throws Exception {
		File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Frame");
		// A plain file named saved takes the folder's place, so the save cannot make its folder.
		assertTrue(dcim.mkdirs() && new File(dcim, "saved").createNewFile());
		click(activity, R.id.imgDone);
		assertEquals("Saving failed", ShadowToast.getTextOfLatestToast());
	}
}

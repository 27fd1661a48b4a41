/*
 * Checks the editor's main screen after start: which buttons show, and how the photo button
 * toggles the frame strip. It also checks that a frame button sets the picture's background, what
 * a gallery pick does for an image and for a non-image, and what help and back do.
 */
package com.bramerel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bramerel.frame.saved.AdEnabledChecker;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.R;

public class MainScreenTest extends EditorTestBase {

	@Test
	public void startShowsTheEditor() {
		for (int id : new int[] { R.id.relativeMain, R.id.imageViewMain, R.id.imgTakePic,
				R.id.imgText, R.id.imgStickers, R.id.imgDone, R.id.imgHelp, R.id.imgBack }) {
			assertTrue(activity.findViewById(id).isShown());
		}
		assertEquals(View.GONE, activity.findViewById(R.id.cropImageHSC).getVisibility());
		// The display size stored at start, which here is Robolectric's default 320 by 470 screen.
		assertEquals(320, AdEnabledChecker.displayWidth);
		assertEquals(470, AdEnabledChecker.displayHeight);
	}

	@Test
	public void photoButtonShowsAndHidesTheFrameStrip() {
		click(activity, R.id.imgTakePic);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.cropImageHSC).getVisibility());
		click(activity, R.id.imgTakePic);
		assertEquals(View.GONE, activity.findViewById(R.id.cropImageHSC).getVisibility());
	}

	@Test
	public void frameButtonPutsItsFrameBehindThePicture() {
		click(activity, R.id.imgTakePic);
		click(activity, R.id.imageButtonBG3);
		BitmapDrawable frame = (BitmapDrawable) activity.mainImageView.getBackground();
		// The corner pixel of the frame bitmap shows which frame resource was set.
		assertEquals(0xFFB6CC5C, frame.getBitmap().getPixel(0, 0));
	}

	@Test
	public void albumPickOpensTheShapeDialog() throws Exception {
		assertTrue(pickPhoto().isShowing());
		// The 200-pixel test photo was decoded at full size into the shared field.
		assertEquals(200, AdEnabledChecker.selectedBitmap.getWidth());
	}

	@Test
	public void aPickThatIsNoImageShowsTheToast() throws Exception {
		File text = new File(activity.getCacheDir(), "notes.txt");
		try (FileWriter out = new FileWriter(text)) {
			out.write("no image");
		}
		pick(text);
		// The toast text is compared exactly, spelling included.
		assertEquals("Somthing wrong", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void helpShowsItsDialog() {
		click(activity, R.id.imgHelp);
		assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
		assertTrue(activity.helpDialog.isShowing());
	}

	@Test
	public void backClosesTheEditor() {
		click(activity, R.id.imgBack);
		// Back finishes the activity.
		assertTrue(activity.isFinishing());
	}
}

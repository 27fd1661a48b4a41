/*
 * Opens the text dialog before each test and checks each of its tabs. These are fonts, text colour
 * with the custom picker, background colour with none and an alpha bar, and alignment. They also
 * include the keyboard tab, which hides the grids, and save, which adds the text to the frame
 * canvas.
 */
package com.bramerel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.SeekBar;

import com.bramerel.frame.saved.AdEnabledChecker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.R;

public class TextDialogTest extends EditorTestBase {
	Dialog dialog;

	@Before
	public void openText() {
		click(activity, R.id.imgText);
		dialog = activity.textDialog;
	}

	/** Taps cell position of the colour grid. */
	void tapColour(int position) {
		((GridView) dialog.findViewById(R.id.gv2TextDialog)).getChildAt(position).performClick();
		// getChildAt needs the grid to be laid out, so the tab that shows it is clicked first.
		idle();
	}

	/** OK in the colour picker, which starts at red. */
	void pickerOk() {
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
	}

	int background() {
		// Reads the editor's background as a ColorDrawable, so the dialog must have set it as one.
		return ((ColorDrawable) activity.textEditor.getBackground()).getColor();
	}

	@Test
	public void aFontTapSetsTheTypeface() {
		click(dialog, R.id.txtTextDialog);
		Typeface before = activity.textEditor.getTypeface();
		((GridView) dialog.findViewById(R.id.gv1TextDialog)).getChildAt(2).performClick();
		assertNotSame(before, activity.textEditor.getTypeface());
	}

	@Test
	public void aColourTapSetsTheTextColourAndCustomOpensThePicker() {
		click(dialog, R.id.colorTextDialog);
		tapColour(3);
		// Cell 3 of the text palette holds 0xfff44336.
		assertEquals(Color.parseColor("#f44336"), activity.textEditor.getCurrentTextColor());
		// Cell 0 is Custom: it opens the picker, whose OK gives red.
		tapColour(0);
		pickerOk();
		assertEquals(Color.RED, activity.textEditor.getCurrentTextColor());
	}

	@Test
	public void theBackgroundTakesNoneAColourAndAnAlpha() {
		click(dialog, R.id.bgTextDialog);
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.linTextDialog3).getVisibility());
		// In the background palette, cell 1 is Custom and cell 0 is None.
		tapColour(1);
		pickerOk();
		assertEquals(Color.RED, background());
		((SeekBar) dialog.findViewById(R.id.seekbar1TextDialog)).setProgress(100);
		// The bar sets the alpha of the current colour: 100 on red gives argb 100, 255, 0, 0.
		assertEquals(Color.argb(100, 255, 0, 0), background());
		tapColour(4);
		assertEquals(Color.parseColor("#ffeb3b"), background());
		tapColour(0);
		// None gives a colour of 0, which is fully transparent.
		assertEquals(0, background());
	}

	@Test
	public void alignRightSetsTheGravity() {
		click(dialog, R.id.alignTextDialog);
		GridView aligns = (GridView) dialog.findViewById(R.id.gv3TextDialog);
		// Cell 2 is right alignment, centred vertically.
		aligns.performItemClick(aligns.getChildAt(2), 2, 2);
		assertEquals(Gravity.RIGHT | Gravity.CENTER_VERTICAL, activity.textEditor.getGravity());
	}

	@Test
	public void theKeyboardButtonHidesTheGrids() {
		for (int id : new int[] { R.id.txtTextDialog, R.id.bgTextDialog, R.id.alignTextDialog,
				R.id.kbTextDialog }) {
			click(dialog, id);
		}
		for (int id : new int[] { R.id.gv1TextDialog, R.id.gv2TextDialog, R.id.gv3TextDialog,
				R.id.linTextDialog3 }) {
			assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
		}
	}

	@Test
	public void savePutsTheTextOnThePicture() {
		activity.textEditor.setText("Hello");
		click(dialog, R.id.saveTextDialog);
		assertFalse(dialog.isShowing());
		int[] origin = new int[2];
		activity.frameCanvas.getLocationOnScreen(origin);
		// itemAt takes view coordinates, so the canvas's screen origin is subtracted from the
		// display middle, where the text lands.
		assertNotNull(activity.frameCanvas.itemAt(AdEnabledChecker.displayWidth / 2 - origin[0],
				AdEnabledChecker.displayHeight / 2 - origin[1]));
	}
}

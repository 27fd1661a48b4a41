/*
 * Handles the text dialog's controls. The font, colour, background and alignment buttons share
 * showPanel, which keeps at most one of three grids visible and shows the alpha bar only for the
 * background palette. The keyboard button hides all the grids and raises the soft keyboard
 * instead. Save renders the editor view into a bitmap and adds it to the frame canvas at the
 * display's centre. The background colour picker stores its colour in textBgColor, which the alpha
 * seek bar then rescales.
 */
package com.bramerel.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SeekBar;

import com.bramerel.frame.crop.image.FontAdapter;
import com.bramerel.frame.crop.image.TextColorAdapter;
import com.bramerel.frame.saved.AdEnabledChecker;
import yuku.ambilwarna.AmbilWarnaDialog;

// The listeners of the text dialog's controls.

/** A text dialog button that shows one of its grids in place of the others. */
abstract class TextPanelClickListener extends ActivityClickListener {

	TextPanelClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	/** Shows grid (none if null), and the alpha seek bar if withAlpha. */
	void showPanel(View grid, boolean withAlpha) {
		// All three grids are hidden first, so at most one is visible once this method returns.
		activity.fontGrid.setVisibility(View.GONE);
		activity.colorGrid.setVisibility(View.GONE);
		activity.alignGrid.setVisibility(View.GONE);
		activity.textOptionsLayout.setVisibility(withAlpha ? View.VISIBLE
				: View.GONE);
		// A null grid means no grid at all, and it is only used by the keyboard button. That
		// button wants the keyboard up, so hiding it is skipped here.
		if (grid != null) {
			grid.setVisibility(View.VISIBLE);
			MyPhotoFrameActivity.hideKeyboard(activity, activity.textEditor);
		}
	}

	void showPalette(boolean background) {
		// One colour adapter is cached and rebuilt only when it is missing or set to the other
		// mode. For example, text colour followed by background builds two adapters, while tapping
		// background twice builds one.
		if (activity.textColorAdapter == null
				|| activity.textColorAdapter.isBackground() != background) {
			activity.textColorAdapter = new TextColorAdapter(activity,
					background, activity);
		}
		activity.colorGrid.setAdapter(activity.textColorAdapter);
		// Passing background as withAlpha means the alpha bar appears with the background palette
		// only.
		showPanel(activity.colorGrid, background);
	}
}

class TextFontClickListener extends TextPanelClickListener {
	TextFontClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// Built once from the activity's font paths and reused on later taps.
		if (activity.fontAdapter == null) {
			activity.fontAdapter = new FontAdapter(activity,
					activity.fontPaths, activity);
		}
		activity.fontGrid.setAdapter(activity.fontAdapter);
		showPanel(activity.fontGrid, false);
	}
}

class TextColorClickListener extends TextPanelClickListener {
	TextColorClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		showPalette(false);
	}
}

class TextBackgroundClickListener extends TextPanelClickListener {
	TextBackgroundClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		showPalette(true);
	}
}

class TextAlignClickListener extends TextPanelClickListener implements
		AdapterView.OnItemClickListener {
	private static final String[] NAMES = { "Left", "Centre", "Right" };
	private static final int[] GRAVITIES = {
			Gravity.LEFT | Gravity.CENTER_VERTICAL, Gravity.CENTER,
			Gravity.RIGHT | Gravity.CENTER_VERTICAL };

	TextAlignClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// A new adapter and item listener are set on every tap. Positions 0, 1 and 2 index both
		// NAMES and GRAVITIES, so the two arrays must keep the same length and order.
		activity.alignGrid.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, NAMES));
		activity.alignGrid.setOnItemClickListener(this);
		showPanel(activity.alignGrid, false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// For example, tapping Centre (position 1) applies Gravity.CENTER; Left and Right also
		// centre the text vertically.
		activity.textEditor.setGravity(GRAVITIES[position]);
	}
}

class KeyboardClickListener extends TextPanelClickListener {
	KeyboardClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		showPanel(null, false);
		// The editor is given focus first, because showSoftInput targets the focused view.
		activity.textEditor.requestFocus();
		((InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(
				activity.textEditor, InputMethodManager.SHOW_IMPLICIT);
	}
}

/** Puts the text, as it looks in the editor, on the picture. */
class SaveTextClickListener extends ActivityClickListener {
	SaveTextClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		MyPhotoFrameActivity.hideKeyboard(activity, activity.textEditor);
		// The cursor is hidden before the capture so it isn't drawn into the bitmap.
		activity.textEditor.setCursorVisible(false);
		Bitmap text = MyPhotoFrameActivity.captureView(activity.textEditor);
		// The text is placed at half the stored display width and height, with integer division; a
		// 1080 × 1920 display gives 540, 960.
		activity.frameCanvas.addDrawable(activity, new BitmapDrawable(
				activity.getResources(), text),
				AdEnabledChecker.displayWidth / 2,
				AdEnabledChecker.displayHeight / 2);
		// The dialog is dismissed only after the text drawable has been added.
		activity.textDialog.dismiss();
	}
}

/** Gives the text's background colour the seek bar's alpha. */
class TextAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private final MyPhotoFrameActivity activity;

	TextAlphaSeekBarListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		// The stored colour, not the current background, is the base, so moving the bar never
		// compounds. Multiplying before dividing keeps integer precision: stored alpha 255 at
		// progress 128 gives 255 × 128 / 255 = 128, not 0.
		int color = activity.textBgColor;
		// A cleared background (0) stays transparent at any progress.
		activity.textEditor.setBackgroundColor(Color.argb(Color.alpha(color)
				* progress / 255, Color.red(color), Color.green(color),
				Color.blue(color)));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}

class TextColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	private final MyPhotoFrameActivity activity;

	TextColorPickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// Sets only the editor's text colour; no field keeps it.
		activity.textEditor.setTextColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}

class TextBackgroundColorPickListener implements
		AmbilWarnaDialog.OnAmbilWarnaListener {
	private final MyPhotoFrameActivity activity;

	TextBackgroundColorPickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		// Stored so the alpha seek bar can rescale this colour later. The background itself is set
		// at the picked colour's own alpha, not the bar's.
		activity.textBgColor = color;
		activity.textEditor.setBackgroundColor(color);
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}
}

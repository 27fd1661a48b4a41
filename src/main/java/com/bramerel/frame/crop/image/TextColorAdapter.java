/*
 * Shows one of two fixed colour palettes as full-width cells, each painted in its own colour, with
 * a label on the first cells only and a text shade picked for contrast. The constructor's
 * background flag picks the palette, the label set and the ColorPickListener method that a tap
 * calls, so all three always agree. Cells are plain TextViews, made or reused in getView, and each
 * click handler captures the colour of the position it was bound for.
 */
package com.bramerel.frame.crop.image;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.bramerel.frame.effect.ColorPickListener;

/**
 * A colour palette, of the text or of its background: a tap hands the colour
 * to the listener's method for that palette
 */
public class TextColorAdapter extends ArrayAdapter<Integer> {
	/** In the text palette: the custom colour, which opens the picker. */
	private static final Integer[] TEXT = { 0xff123123, 0xff000000,
			0xffffffff, 0xfff44336, 0xffff9800, 0xffffeb3b, 0xff4caf50,
			0xff2196f3, 0xff9c27b0, 0xff795548 };
	/** In the background palette: none, then the custom colour. */
	private static final Integer[] BACKGROUND = { 0xff123123, 0xfff2f1f0,
			0xffffffff, 0xff000000, 0xffffeb3b, 0xff8bc34a, 0xff03a9f4,
			0xffe91e63 };
	/**
	 * Labels go by position: entry i names palette cell i, and cells past the end of the array get
	 * an empty label.
	 */
	private static final String[] TEXT_LABELS = { "Custom" };
	private static final String[] BACKGROUND_LABELS = { "None", "Custom" };
	private final boolean background;
	private final ColorPickListener listener;

	public TextColorAdapter(Context context, boolean background,
			ColorPickListener listener) {
		// Resource id 0 is passed because getView builds its own cells and never inflates a
		// layout.
		super(context, 0, background ? BACKGROUND : TEXT);
		this.background = background;
		this.listener = listener;
	}

	public boolean isBackground() {
		return background;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView != null ? (TextView) convertView
				: new TextView(getContext());
		final int color = getItem(position);
		// Set on every bind, also for a recycled cell: full width and 96 pixels high.
		cell.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 96));
		cell.setGravity(Gravity.CENTER);
		cell.setBackgroundColor(color);
		String[] labels = background ? BACKGROUND_LABELS : TEXT_LABELS;
		cell.setText(position < labels.length ? labels[position] : "");
		// Only the red channel decides: 0xffffffff has red 255, so its label is black, and
		// 0xff000000 has red 0, so its label is white.
		cell.setTextColor(Color.red(color) > 128 ? Color.BLACK : Color.WHITE);
		// A new listener replaces the old one on a reused cell, so a tap always reports the colour
		// now shown.
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (background) {
					listener.onTextBgColorSelected(color);
				} else {
					listener.onTextColorSelected(color);
				}
			}
		});
		return cell;
	}
}

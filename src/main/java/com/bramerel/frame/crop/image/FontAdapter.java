/*
 * Adapts an array of font asset paths to grid cells, each a centred 24 sp "Abc" sample drawn in
 * that font. Clicking a cell passes its path to the listener. When a convertView is reused, every
 * property, including the click listener, is set again for the new position.
 */
package com.bramerel.frame.crop.image;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * The font grid: a sample of each font asset, and a tap hands its path to the
 * listener
 */
public class FontAdapter extends ArrayAdapter<String> {
	private final ItemLockListener listener;

	public FontAdapter(Context context, String[] fontPaths,
			ItemLockListener listener) {
		// Resource id 0 is given because getView builds its cells in code and never inflates a
		// layout.
		super(context, 0, fontPaths);
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView cell = convertView != null ? (TextView) convertView
				: new TextView(getContext());
		cell.setText("Abc");
		cell.setTextSize(24);
		cell.setGravity(Gravity.CENTER);
		cell.setTypeface(Typeface.createFromAsset(getContext().getAssets(),
				getItem(position)));
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onFontSelected(getItem(position));
			}
		});
		return cell;
	}
}

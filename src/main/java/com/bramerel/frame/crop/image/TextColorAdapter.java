package com.bramerel.frame.crop.image;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bramerel.frame.effect.ColorPickListener;

/**
 * A colour palette, of the text or of its background: a tap hands the colour
 * to the listener's method for that palette
 */
public class TextColorAdapter extends BaseAdapter {
	/** In the text palette: the custom colour, which opens the picker. */
	private static final String[] TEXT = { "#123123", "#000000", "#ffffff",
			"#f44336", "#ff9800", "#ffeb3b", "#4caf50", "#2196f3", "#9c27b0",
			"#795548" };
	/** In the background palette: none, then the custom colour. */
	private static final String[] BACKGROUND = { "#123123", "#f2f1f0",
			"#ffffff", "#000000", "#ffeb3b", "#8bc34a", "#03a9f4", "#e91e63" };
	private static final String[] TEXT_LABELS = { "Custom" };
	private static final String[] BACKGROUND_LABELS = { "None", "Custom" };
	private final Context context;
	private final boolean background;
	private final ColorPickListener listener;

	public TextColorAdapter(Context context, boolean background,
			ColorPickListener listener) {
		this.context = context;
		this.background = background;
		this.listener = listener;
	}

	public boolean isBackground() {
		return background;
	}

	@Override
	public int getCount() {
		return (background ? BACKGROUND : TEXT).length;
	}

	@Override
	public Object getItem(int position) {
		return Color.parseColor((background ? BACKGROUND : TEXT)[position]);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView cell = convertView != null ? (TextView) convertView
				: new TextView(context);
		final int color = (Integer) getItem(position);
		cell.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 96));
		cell.setGravity(Gravity.CENTER);
		cell.setBackgroundColor(color);
		String[] labels = background ? BACKGROUND_LABELS : TEXT_LABELS;
		cell.setText(position < labels.length ? labels[position] : "");
		cell.setTextColor(Color.red(color) > 128 ? Color.BLACK : Color.WHITE);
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

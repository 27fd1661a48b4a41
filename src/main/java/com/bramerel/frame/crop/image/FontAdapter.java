package com.bramerel.frame.crop.image;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The font grid: a sample of each font asset, and a tap hands its path to the
 * listener
 */
public class FontAdapter extends BaseAdapter {
	private final Context context;
	private final String[] fontPaths;
	private final ItemLockListener listener;

	public FontAdapter(Context context, String[] fontPaths,
			ItemLockListener listener) {
		this.context = context;
		this.fontPaths = fontPaths;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return fontPaths.length;
	}

	@Override
	public Object getItem(int position) {
		return fontPaths[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView cell = convertView != null ? (TextView) convertView
				: new TextView(context);
		cell.setText("Abc");
		cell.setTextSize(24);
		cell.setGravity(Gravity.CENTER);
		cell.setTypeface(Typeface.createFromAsset(context.getAssets(),
				fontPaths[position]));
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onFontSelected(fontPaths[position]);
			}
		});
		return cell;
	}
}

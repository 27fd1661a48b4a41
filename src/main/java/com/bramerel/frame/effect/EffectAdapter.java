/*
 * Holds preview bitmaps and shows each in a square ImageView whose side is cellSize, which
 * ApplyEffects16 sets before attaching the adapter.
 */
package com.bramerel.frame.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * The filter previews of one bitmap, a square cell each
 */
public class EffectAdapter extends ArrayAdapter<Bitmap> {
	private Bitmap bitmap;
	/**
	 * Package-private so that ApplyEffects16 can set it; until then it is zero, which gives
	 * zero-sized cells.
	 */
	int cellSize;

	public EffectAdapter(Context context) {
		super(context, 0);
	}

	/** The bitmap that the previews are made from. */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/**
	 * Empties the preview list so the next loadEffects starts again at position 0.
	 */
	public void reset() {
		bitmap = null;
		clear();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cell = convertView == null ? new ImageView(getContext())
				: (ImageView) convertView;
		cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
		cell.setImageBitmap(getItem(position));
		return cell;
	}
}

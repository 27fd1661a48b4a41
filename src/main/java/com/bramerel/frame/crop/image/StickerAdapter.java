/*
 * Binds an array of drawable resource ids to cells inflated from the given layout. The layout's
 * root must be an ImageView, since getView casts it. A reused convertView gets the new image and a
 * new click listener that reports this position's id.
 */
package com.bramerel.frame.crop.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

/**
 * The sticker grid: a cell a sticker, and a tap hands the sticker's drawable
 * id to the listener
 */
public class StickerAdapter extends ArrayAdapter<Integer> {
	private final int cellLayout;
	private final ItemLockListener listener;

	public StickerAdapter(Context context, int cellLayout, Integer[] stickers,
			ItemLockListener listener) {
		super(context, cellLayout, stickers);
		this.cellLayout = cellLayout;
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView cell = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(cellLayout, parent,
						false));
		cell.setImageResource(getItem(position));
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onStickerSelected(getItem(position));
			}
		});
		return cell;
	}
}

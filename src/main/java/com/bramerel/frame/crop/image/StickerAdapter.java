package com.bramerel.frame.crop.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * The sticker grid: a cell a sticker, and a tap hands the sticker's drawable
 * id to the listener
 */
public class StickerAdapter extends BaseAdapter {
	private final Context context;
	private final int cellLayout;
	private final int[] stickers;
	private final ItemLockListener listener;

	public StickerAdapter(Context context, int cellLayout, int[] stickers,
			ItemLockListener listener) {
		this.context = context;
		this.cellLayout = cellLayout;
		this.stickers = stickers;
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return stickers.length;
	}

	@Override
	public Object getItem(int position) {
		return stickers[position];
	}

	@Override
	public long getItemId(int position) {
		return stickers[position];
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageView cell = (ImageView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(cellLayout, parent, false));
		cell.setImageResource(stickers[position]);
		cell.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onBackgroundSelected(stickers[position]);
			}
		});
		return cell;
	}
}

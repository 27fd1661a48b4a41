package com.bramerel.frame.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The filter previews of one bitmap, a square cell each
 */
public class EffectAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList<Bitmap> previews = new ArrayList<Bitmap>();
	private Bitmap bitmap;
	int cellSize;

	public EffectAdapter(Context context) {
		this.context = context;
	}

	/** The bitmap that the previews are made from. */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public void reset() {
		bitmap = null;
		previews.clear();
		notifyDataSetChanged();
	}

	void addPreview(Bitmap preview) {
		previews.add(preview);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return previews.size();
	}

	@Override
	public Object getItem(int position) {
		return previews.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView cell = convertView == null ? new ImageView(context)
				: (ImageView) convertView;
		cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
		cell.setImageBitmap(previews.get(position));
		return cell;
	}
}

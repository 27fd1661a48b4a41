/*
 * A single-row grid of filter previews: loadEffects renders each chosen filter on a thumbnail into
 * the EffectAdapter and sizes the grid to fit them. A tap maps the cell position back through the
 * same index list to the filter number given to ItemLockListener.onFilterSelected. The listener
 * has to be set before the first tap.
 */
package com.bramerel.frame.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.bramerel.frame.EffectItem;
import com.bramerel.frame.crop.image.ItemLockListener;

import java.util.ArrayList;

/**
 * The filter strip: one row of previews; a tap on a preview hands its
 * filter's index to the listener
 */
public class ApplyEffects16 extends GridView implements
		AdapterView.OnItemClickListener {
	private ItemLockListener listener;
	private ArrayList<Integer> effect;

	public ApplyEffects16(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemClickListener(this);
	}

	public void setOnItemLockedListener(ItemLockListener listener) {
		this.listener = listener;
	}

	/**
	 * Shows, through adapter, a preview of each filter in effect made from
	 * thumb. The overlay is decoded without alpha, so it isn't painted over
	 * the previews.
	 */
	public void loadEffects(Context context, EffectAdapter adapter,
			Bitmap thumb, Bitmap overlay, ArrayList<Integer> effect,
			Point screenSize, EffectItem[] items) {
		this.effect = effect;
		// A fifth of the shorter screen side: a 320 by 470 screen gives 64-pixel cells.
		adapter.cellSize = Math.min(screenSize.x, screenSize.y) / 5;
		// This appends to the adapter, so the adapter must be empty (see EffectAdapter.reset) for
		// positions to match effect.
		for (int index : effect) {
			adapter.add(items[index].apply(thumb));
		}
		// One column per preview keeps them in one row: 16 previews at 64 pixels make the grid
		// 1024 pixels wide. getLayoutParams must not be null here, so the view must already have
		// layout params.
		setNumColumns(effect.size());
		getLayoutParams().width = adapter.cellSize * effect.size();
		getLayoutParams().height = adapter.cellSize;
		setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		listener.onFilterSelected(effect.get(position));
	}
}

/*
 * Keeps stickers and text as Drawables in one list: addDrawable places an item, itemAt finds the
 * topmost item under a point, and moveItem shifts an item. Each change triggers a redraw that
 * paints the list from first to last.
 */
package com.bramerel.frame.sticker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * The canvas over the picture that holds the stickers and the text, drawn in
 * the order they were added
 */
public class FrameCanvasView extends View {
	private final ArrayList<Drawable> items = new ArrayList<Drawable>();

	public FrameCanvasView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** Adds item centred at x, y, which are display coordinates. */
	public void addDrawable(Context context, Drawable item, int x, int y) {
		int[] origin = new int[2];
		getLocationOnScreen(origin);
		// Converts screen coordinates to view coordinates, then moves back by half the size to
		// centre the item: x 160, origin x 0 and width 64 give left 128.
		int left = x - origin[0] - item.getIntrinsicWidth() / 2;
		int top = y - origin[1] - item.getIntrinsicHeight() / 2;
		item.setBounds(left, top, left + item.getIntrinsicWidth(),
				top + item.getIntrinsicHeight());
		items.add(item);
		invalidate();
	}

	/** The topmost item under x, y (view coordinates), or null. */
	public Drawable itemAt(float x, float y) {
		// Searches from the end because later items are drawn over earlier ones, so the topmost
		// hit wins.
		for (int i = items.size() - 1; i >= 0; i--) {
			if (items.get(i).getBounds().contains((int) x, (int) y)) {
				return items.get(i);
			}
		}
		return null;
	}

	public void moveItem(Drawable item, float dx, float dy) {
		Rect bounds = item.copyBounds();
		// The deltas are rounded on each call, so a move of under half a pixel is lost.
		bounds.offset(Math.round(dx), Math.round(dy));
		item.setBounds(bounds);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		for (Drawable item : items) {
			item.draw(canvas);
		}
	}
}

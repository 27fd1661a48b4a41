/*
 * Pairs a filter name with a colour matrix. apply builds a filtered copy of a bitmap by drawing it
 * through a colour-filtered paint onto a new ARGB_8888 bitmap of the same size. The source bitmap
 * is left as it was.
 */
package com.bramerel.frame;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * One filter: a colour matrix that it applies to a bitmap
 */
public class EffectItem {
	public final String name;
	private final ColorMatrix matrix;

	EffectItem(String name, ColorMatrix matrix) {
		this.name = name;
		this.matrix = matrix;
	}

	/** Returns a new bitmap: source seen through this filter. */
	public Bitmap apply(Bitmap source) {
		Bitmap result = Bitmap.createBitmap(source.getWidth(),
				source.getHeight(), Bitmap.Config.ARGB_8888);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		// Drawing at 0,0 onto a canvas of the same size covers every pixel once, so the copy lines
		// up with the source exactly.
		new Canvas(result).drawBitmap(source, 0, 0, paint);
		return result;
	}
}

/*
 * Builds the fixed list of colour-matrix filters once, as a static array. Two helpers make
 * per-channel scale-and-offset matrices and saturation matrices. filterIds lists the indexes 0 to
 * 15 in display order, so it has to grow with filterItems when a filter is added.
 */
package com.bramerel.frame;

import android.graphics.ColorMatrix;

/**
 * The filters of the shape dialog's filter strip
 */
public class FilterData {
	/**
	 * Index 0, None, is scale(1, 1, 1, 0), the identity matrix, so applying it gives an unchanged
	 * copy.
	 */
	public static final EffectItem[] filterItems = {
			new EffectItem("None", scale(1, 1, 1, 0)),
			new EffectItem("Grey", saturation(0)),
			new EffectItem("Sepia", new ColorMatrix(new float[] {
					.393f, .769f, .189f, 0, 0,
					.349f, .686f, .168f, 0, 0,
					.272f, .534f, .131f, 0, 0,
					0, 0, 0, 1, 0 })),
			new EffectItem("Invert", scale(-1, -1, -1, 255)),
			new EffectItem("Warm", scale(1.2f, 1, .8f, 0)),
			new EffectItem("Cool", scale(.8f, 1, 1.2f, 0)),
			new EffectItem("Brighter", scale(1, 1, 1, 40)),
			new EffectItem("Darker", scale(1, 1, 1, -40)),
			new EffectItem("More contrast", scale(1.5f, 1.5f, 1.5f, -64)),
			new EffectItem("Less contrast", scale(.6f, .6f, .6f, 51)),
			new EffectItem("More colour", saturation(1.6f)),
			new EffectItem("Less colour", saturation(.4f)),
			new EffectItem("Red", scale(1, .6f, .6f, 0)),
			new EffectItem("Green", scale(.6f, 1, .6f, 0)),
			new EffectItem("Blue", scale(.6f, .6f, 1, 0)),
			new EffectItem("Yellow", scale(1, 1, .5f, 0)) };

	/** The indexes into filterItems, in the order the strip shows them. */
	public static final int[] filterIds = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9,
			10, 11, 12, 13, 14, 15 };

	/** Multiplies red, green and blue and adds offset to each. */
	private static ColorMatrix scale(float red, float green, float blue,
			float offset) {
		// Each colour row gives that channel times its factor plus offset, on the 0 to 255 scale,
		// and the last row keeps alpha. For example, Invert turns red 200 into -200 + 255 = 55,
		// and More contrast keeps mid-grey 128 at 128 × 1.5 - 64 = 128.
		return new ColorMatrix(new float[] { red, 0, 0, 0, offset,
				0, green, 0, 0, offset,
				0, 0, blue, 0, offset,
				0, 0, 0, 1, 0 });
	}

	/**
	 * A saturation of 0 gives greyscale and 1 gives the identity; 1.6 boosts colour and 0.4 mutes
	 * it.
	 */
	private static ColorMatrix saturation(float saturation) {
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(saturation);
		return matrix;
	}
}

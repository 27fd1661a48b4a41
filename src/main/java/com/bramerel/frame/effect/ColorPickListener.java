/*
 * Receives a tapped colour from the text palette or the background palette.
 */
package com.bramerel.frame.effect;

/**
 * Taps on the text and background colour palettes
 */
public interface ColorPickListener {
	void onTextColorSelected(int color);

	void onTextBgColorSelected(int color);
}

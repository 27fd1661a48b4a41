/*
 * Callbacks that the filter, font and sticker grids call with the tapped item's index, font path
 * or drawable id.
 */
package com.bramerel.frame.crop.image;

/**
 * Taps on the filter previews, the fonts and the stickers
 */
public interface ItemLockListener {
	/** index is the tapped filter's index into FilterData.filterItems. */
	void onFilterSelected(int index);

	void onFontSelected(Object fontPath);

	void onStickerSelected(int resourceId);
}

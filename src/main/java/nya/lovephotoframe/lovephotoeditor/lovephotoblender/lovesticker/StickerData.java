/*
 * Lists the ten drawable resource ids offered as stickers.
 */
package nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker;

/**
 * The stickers that the sticker dialog offers
 */
public class StickerData {
	public static final Integer[] stickers = { R.drawable.sticker_1,
			R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4,
			R.drawable.sticker_5, R.drawable.sticker_6, R.drawable.sticker_7,
			R.drawable.sticker_8, R.drawable.sticker_9, R.drawable.sticker_10 };
}

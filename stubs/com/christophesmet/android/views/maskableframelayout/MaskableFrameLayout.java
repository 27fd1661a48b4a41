// Replacement for the maskable frame layout library (not served by the reachable registries):
// a FrameLayout whose children show only where the mask drawable, stretched over the layout, is opaque.
package com.christophesmet.android.views.maskableframelayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
	private final Paint maskPaint = new Paint();
	private Drawable mask;

	public MaskableFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
	}

	public void setMask(int drawableId) {
		setMask(getResources().getDrawable(drawableId, null));
	}

	/** A null mask shows the children unmasked. */
	public void setMask(Drawable drawable) {
		mask = drawable;
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
		super.dispatchDraw(canvas);
		if (mask != null) {
			// The mask layer is composited with DST_IN: only its alpha is kept from it.
			canvas.saveLayer(0, 0, getWidth(), getHeight(), maskPaint);
			mask.setBounds(0, 0, getWidth(), getHeight());
			mask.draw(canvas);
		}
		canvas.restoreToCount(layer);
	}
}

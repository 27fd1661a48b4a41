/*
 * Handles the shape dialog. Each mask button hands one fixed mask drawable to the activity's
 * maskable frame, and two tab buttons switch the dialog between the mask strip and the filter
 * strip. The filter tab builds the activity's two effect adapters on first use, then asks the
 * activity to apply its filter effects. Done captures the maskable frame as a bitmap and starts
 * the frame task with it; close only dismisses the dialog. All the listeners share one activity,
 * and its views and adapters are the only state they touch.
 */
package com.bramerel.frame;

import android.view.View;

import com.bramerel.frame.effect.EffectAdapter;
import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.R;

// The listeners of the shape dialog's controls.

/** Cuts the photo to its mask. */
class ShapeMaskClickListener extends ActivityClickListener {
	/**
	 * Drawable resource id of the mask, fixed by the subclass, so one listener instance serves
	 * exactly one button.
	 */
	private final int maskId;

	ShapeMaskClickListener(MyPhotoFrameActivity activity, int maskId) {
		super(activity);
		this.maskId = maskId;
	}

	@Override
	public void onClick(View v) {
		// Only the mask id is passed on; how the frame draws it is up to setMask.
		// ShapeDoneClickListener later captures the frame as it looks at that moment.
		activity.maskableFrame.setMask(maskId);
	}
}

/**
 * Circle and star are the two named masks; the numbered rectangle masks follow below.
 */
class ShapeCircleClickListener extends ShapeMaskClickListener {
	ShapeCircleClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_circle);
	}
}
class ShapeStarClickListener extends ShapeMaskClickListener {
	ShapeStarClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_star);
	}
}

/**
 * ShapeRect1 to ShapeRect57 map one to one onto white_mask_1 to white_mask_57. The class number
 * always equals the drawable's suffix, so a new mask needs a new subclass numbered to match.
 */
class ShapeRect1ClickListener extends ShapeMaskClickListener {
	ShapeRect1ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_1);
	}
}
class ShapeRect2ClickListener extends ShapeMaskClickListener {
	ShapeRect2ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_2);
	}
}
class ShapeRect3ClickListener extends ShapeMaskClickListener {
	ShapeRect3ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_3);
	}
}
class ShapeRect4ClickListener extends ShapeMaskClickListener {
	ShapeRect4ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_4);
	}
}
class ShapeRect5ClickListener extends ShapeMaskClickListener {
	ShapeRect5ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_5);
	}
}
class ShapeRect6ClickListener extends ShapeMaskClickListener {
	ShapeRect6ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_6);
	}
}
class ShapeRect7ClickListener extends ShapeMaskClickListener {
	ShapeRect7ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_7);
	}
}
class ShapeRect8ClickListener extends ShapeMaskClickListener {
	ShapeRect8ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_8);
	}
}
class ShapeRect9ClickListener extends ShapeMaskClickListener {
	ShapeRect9ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_9);
	}
}
class ShapeRect10ClickListener extends ShapeMaskClickListener {
	ShapeRect10ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_10);
	}
}
class ShapeRect11ClickListener extends ShapeMaskClickListener {
	ShapeRect11ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_11);
	}
}
class ShapeRect12ClickListener extends ShapeMaskClickListener {
	ShapeRect12ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_12);
	}
}
class ShapeRect13ClickListener extends ShapeMaskClickListener {
	ShapeRect13ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_13);
	}
}
class ShapeRect14ClickListener extends ShapeMaskClickListener {
	ShapeRect14ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_14);
	}
}
class ShapeRect15ClickListener extends ShapeMaskClickListener {
	ShapeRect15ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_15);
	}
}
class ShapeRect16ClickListener extends ShapeMaskClickListener {
	ShapeRect16ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_16);
	}
}
class ShapeRect17ClickListener extends ShapeMaskClickListener {
	ShapeRect17ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_17);
	}
}
class ShapeRect18ClickListener extends ShapeMaskClickListener {
	ShapeRect18ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_18);
	}
}
class ShapeRect19ClickListener extends ShapeMaskClickListener {
	ShapeRect19ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_19);
	}
}
class ShapeRect20ClickListener extends ShapeMaskClickListener {
	ShapeRect20ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_20);
	}
}
class ShapeRect21ClickListener extends ShapeMaskClickListener {
	ShapeRect21ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_21);
	}
}
class ShapeRect22ClickListener extends ShapeMaskClickListener {
	ShapeRect22ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_22);
	}
}
class ShapeRect23ClickListener extends ShapeMaskClickListener {
	ShapeRect23ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_23);
	}
}
class ShapeRect24ClickListener extends ShapeMaskClickListener {
	ShapeRect24ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_24);
	}
}
class ShapeRect25ClickListener extends ShapeMaskClickListener {
	ShapeRect25ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_25);
	}
}
class ShapeRect26ClickListener extends ShapeMaskClickListener {
	ShapeRect26ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_26);
	}
}
class ShapeRect27ClickListener extends ShapeMaskClickListener {
	ShapeRect27ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_27);
	}
}
class ShapeRect28ClickListener extends ShapeMaskClickListener {
	ShapeRect28ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_28);
	}
}
class ShapeRect29ClickListener extends ShapeMaskClickListener {
	ShapeRect29ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_29);
	}
}
class ShapeRect30ClickListener extends ShapeMaskClickListener {
	ShapeRect30ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_30);
	}
}
class ShapeRect31ClickListener extends ShapeMaskClickListener {
	ShapeRect31ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_31);
	}
}
class ShapeRect32ClickListener extends ShapeMaskClickListener {
	ShapeRect32ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_32);
	}
}
class ShapeRect33ClickListener extends ShapeMaskClickListener {
	ShapeRect33ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_33);
	}
}
class ShapeRect34ClickListener extends ShapeMaskClickListener {
	ShapeRect34ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_34);
	}
}
class ShapeRect35ClickListener extends ShapeMaskClickListener {
	ShapeRect35ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_35);
	}
}
class ShapeRect36ClickListener extends ShapeMaskClickListener {
	ShapeRect36ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_36);
	}
}
class ShapeRect37ClickListener extends ShapeMaskClickListener {
	ShapeRect37ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_37);
	}
}
class ShapeRect38ClickListener extends ShapeMaskClickListener {
	ShapeRect38ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_38);
	}
}
class ShapeRect39ClickListener extends ShapeMaskClickListener {
	ShapeRect39ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_39);
	}
}
class ShapeRect40ClickListener extends ShapeMaskClickListener {
	ShapeRect40ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_40);
	}
}
class ShapeRect41ClickListener extends ShapeMaskClickListener {
	ShapeRect41ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_41);
	}
}
class ShapeRect42ClickListener extends ShapeMaskClickListener {
	ShapeRect42ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_42);
	}
}
class ShapeRect43ClickListener extends ShapeMaskClickListener {
	ShapeRect43ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_43);
	}
}
class ShapeRect44ClickListener extends ShapeMaskClickListener {
	ShapeRect44ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_44);
	}
}
class ShapeRect45ClickListener extends ShapeMaskClickListener {
	ShapeRect45ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_45);
	}
}
class ShapeRect46ClickListener extends ShapeMaskClickListener {
	ShapeRect46ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_46);
	}
}
class ShapeRect47ClickListener extends ShapeMaskClickListener {
	ShapeRect47ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_47);
	}
}
class ShapeRect48ClickListener extends ShapeMaskClickListener {
	ShapeRect48ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_48);
	}
}
class ShapeRect49ClickListener extends ShapeMaskClickListener {
	ShapeRect49ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_49);
	}
}
class ShapeRect50ClickListener extends ShapeMaskClickListener {
	ShapeRect50ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_50);
	}
}
class ShapeRect51ClickListener extends ShapeMaskClickListener {
	ShapeRect51ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_51);
	}
}
class ShapeRect52ClickListener extends ShapeMaskClickListener {
	ShapeRect52ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_52);
	}
}
class ShapeRect53ClickListener extends ShapeMaskClickListener {
	ShapeRect53ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_53);
	}
}
class ShapeRect54ClickListener extends ShapeMaskClickListener {
	ShapeRect54ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_54);
	}
}
class ShapeRect55ClickListener extends ShapeMaskClickListener {
	ShapeRect55ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_55);
	}
}
class ShapeRect56ClickListener extends ShapeMaskClickListener {
	ShapeRect56ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_56);
	}
}
/**
 * Last of the numbered masks; the highest drawable suffix in use is 57.
 */
class ShapeRect57ClickListener extends ShapeMaskClickListener {
	ShapeRect57ClickListener(MyPhotoFrameActivity activity) {
		super(activity, R.drawable.white_mask_57);
	}
}

class ShapeClickListener extends ActivityClickListener {
	ShapeClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// The shape strip and the filter strip share one place in the dialog. Showing one sets the
		// other to GONE, so the hidden strip takes no layout space.
		activity.shapeScrollView.setVisibility(View.VISIBLE);
		activity.filterEffects.setVisibility(View.GONE);
	}
}

class FilterClickListener extends ActivityClickListener {
	FilterClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// Both adapters are built together on the first tap and reused after that. The null test
		// on photoAdapter alone stands for both of them.
		if (activity.photoAdapter == null) {
			activity.photoAdapter = new EffectAdapter(activity);
			activity.previewAdapter = new EffectAdapter(activity);
		}
		activity.filterEffects.setVisibility(View.VISIBLE);
		activity.shapeScrollView.setVisibility(View.GONE);
		// Runs on every tap, after the strip is visible and, on the first tap, after the adapters
		// exist.
		activity.applyFilterEffects();
	}
}

class ShapeCloseClickListener extends ActivityClickListener {
	ShapeCloseClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// Closes the dialog without the capture that ShapeDoneClickListener makes, so no bitmap
		// reaches the frame task.
		activity.shapeDialog.dismiss();
	}
}

/** Puts the photo, cut to its shape, on the frame. */
class ShapeDoneClickListener extends ActivityClickListener {
	ShapeDoneClickListener(MyPhotoFrameActivity activity) {
		super(activity);
	}

	@Override
	public void onClick(View v) {
		// captureView is static and turns the maskable frame, as it is drawn right now, into a
		// bitmap. That bitmap is handed to startFrameTask.
		activity.startFrameTask(MyPhotoFrameActivity
				.captureView(activity.maskableFrame));
	}
}

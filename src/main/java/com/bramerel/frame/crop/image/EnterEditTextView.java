/*
 * An EditText subclass that adds no behaviour; its only constructor is the two-argument one that
 * layout inflation calls.
 */
package com.bramerel.frame.crop.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The text that the text dialog puts on the picture
 */
public class EnterEditTextView extends EditText {

	public EnterEditTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

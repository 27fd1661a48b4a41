// Stand-in for the support library's alert dialog, under the name the activity gives it.
package android.support.v7.a;

import android.app.AlertDialog;
import android.content.Context;

public class af extends AlertDialog {

	public af(Context context) {
		super(context);
	}
}

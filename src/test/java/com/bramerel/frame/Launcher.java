/*
 * Renders the started editor's window to a PNG at target/screen.png, relative to the working
 * directory, which must already contain a target folder.
 */
package com.bramerel.frame;

import android.graphics.Bitmap;

import org.junit.Test;

import java.io.FileOutputStream;

/** Starts the editor in Robolectric and writes its window to target/screen.png (see README). */
public class Launcher extends EditorTestBase {

	@Test
	public void run() throws Exception {
		Bitmap screen = draw(activity.getWindow().getDecorView());
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}

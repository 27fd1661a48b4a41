/*
 * Hosts a photo-composition screen made of a main image view with a background frame, a
 * FrameCanvasView layer for stickers, and full-screen dialogs for choosing a shape mask with
 * filters, for picking stickers and for styling text. A picked gallery image is copied into
 * tempPhotoFile and decoded with power-of-two downsampling into the static
 * AdEnabledChecker.selectedBitmap, then shown in the shape dialog under a MaskableFrameLayout
 * mask. Much state is shared through AdEnabledChecker statics (selectedBitmap, resultBitmap,
 * display size, save file name), so other classes read what this activity writes. Most clicks are
 * handled by listener classes built with the activity, and dialog-bound fields such as textEditor,
 * stickerDialog and textAlphaSeekBar exist only after the matching show method has run.
 */
package com.bramerel.frame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.bramerel.frame.sticker.view.FrameCanvasView;
import com.bramerel.frame.crop.image.EnterEditTextView;
import com.bramerel.frame.crop.image.ImageCropper;
import com.bramerel.frame.crop.image.ItemLockListener;
import com.bramerel.frame.crop.image.StickerAdapter;
import com.bramerel.frame.crop.image.FontAdapter;
import com.bramerel.frame.crop.image.TextColorAdapter;
import com.bramerel.frame.effect.ApplyEffects16;
import com.bramerel.frame.effect.ColorPickListener;
import com.bramerel.frame.effect.EffectAdapter;
import com.bramerel.frame.saved.AdEnabledChecker;
import com.bramerel.frame.saved.SavedAdapter;
import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.R;
import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.StickerData;
import nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker.ZoomTouchListener;
import yuku.ambilwarna.AmbilWarnaDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 
 * Activity for composing a photo with frames, shapes, filters, stickers and
 * text
 * 
 */
public class MyPhotoFrameActivity extends
		android.app.Activity implements ItemLockListener, ColorPickListener {
	/**
	 * Cached in onCreate and used by decodeSampledBitmap, so decoding must not happen before
	 * onCreate has run.
	 */
	private ContentResolver contentResolver;

	/**
	 * Built in onCreate around a FrameGestureListener; nothing shown here feeds it events, so
	 * whoever does must hold this reference.
	 */
	GestureDetector gestureDetector;
	/**
	 * Container for frameCanvas; onCreate empties it so the canvas is its only child.
	 */
	private RelativeLayout frameLayout;

	/**
	 * Recreated on every showShapeDialog call, so the field always points at the most recent shape
	 * dialog.
	 */
	Dialog shapeDialog;
	private RelativeLayout shapeDialogLayout;
	HorizontalScrollView shapeScrollView;

	/**
	 * Main photo view; onCreate gives it a frame background and onActivityResult puts
	 * AdEnabledChecker.resultBitmap into it for request 108.
	 */
	ImageView mainImageView;

	private SharedPreferences prefs;
	private ImageButton albumButton;

	private RelativeLayout relative1Layout;
	RelativeLayout relative2Layout, mainNewLayout;

	/**
	 * Scratch file shared by request codes 1 and 2: case 1 copies picked content into it and case
	 * 2 decodes it as it stands, so whatever starts request 2 must have written the image there
	 * first.
	 */
	private File tempPhotoFile;

	/**
	 * Created only in showStickerDialog; onStickerSelected dereferences it, so a sticker callback
	 * before that dialog exists would fail.
	 */
	private Dialog stickerDialog;
	private GridView stickerGrid;
	private StickerAdapter stickerAdapter;
	/**
	 * Upper bound in pixels that decodeSampledBitmap aims the longer image side at when choosing a
	 * sample size.
	 */
	final int maxImageSize = 1024;
	/**
	 * Screen size from getScreenSize, passed to the filter loader in applyFilterEffects;
	 * screenWidth and screenHeight come separately from DisplayMetrics.
	 */
	Point screenSize;
	SharedPreferences.Editor prefsEditor;
	ImageCropper imageCropper;
	EnterEditTextView textEditor;
	/**
	 * Set by onFilterSelected right before startFilterTask runs.
	 */
	EffectItem selectedFilter;
	FontAdapter fontAdapter;
	GridView fontGrid;
	private HorizontalScrollView cropImageScrollView;
	FrameCanvasView frameCanvas;
	/**
	 * Background colour chosen for the text, with 0 meaning fully transparent as set by
	 * onTextBgColorSelected.
	 */
	int textBgColor;
	EffectCanvas effectCanvasA;
	EffectAdapter photoAdapter;
	EffectAdapter previewAdapter;
	ApplyEffects16 filterEffects;
	/**
	 * 100x100 thumbnail of the selected photo, rebuilt on each applyFilterEffects call and used as
	 * the source for filter previews.
	 */
	private Bitmap thumbBitmap;
	Bitmap sourceBitmap;
	/**
	 * Mask container in the shape dialog; showShapeDialog resets its mask to white_mask_1 each
	 * time the dialog opens.
	 */
	MaskableFrameLayout maskableFrame;
	/**
	 * Holds the selected photo inside the mask and can be zoomed and moved through
	 * ZoomTouchListener.
	 */
	ImageView maskView;

	SavedAdapter savedManager;
	android.app.AlertDialog helpDialog;
	/**
	 * Menu Item
	 */
	private RelativeLayout takePicView, textView, stickersView, doneView,
			helpView;
	/**
	 * Button whose BackClickListener is set in onCreate.
	 */
	private ImageView backView;
	int screenHeight;
	int screenWidth;

	LinearLayout textOptionsLayout;
	TextColorAdapter textColorAdapter;
	GridView colorGrid, alignGrid;
	/**
	 * Lives in the text dialog; onTextBgColorSelected moves it to 255, so it must not be called
	 * before showTextDialog.
	 */
	private SeekBar textAlphaSeekBar;

	ImageView txtTextButton, kbTextButton, alignTextButton, saveTextButton,
			bgTextButton, colorTextButton;

	/**
	 * Full-screen text editing dialog, rebuilt together with all its view fields on each
	 * showTextDialog call.
	 */
	Dialog textDialog;
	/**
	 * Asset paths for the text fonts; asset lookup is case-sensitive, so the mixed .ttf and .TTF
	 * suffixes must match the packaged file names exactly.
	 */
	String[] fontPaths = new String[] { "fonts/text_type_face_1.ttf",
			"fonts/text_type_face_2.ttf", "fonts/text_type_face_3.TTF",
			"fonts/text_type_face_4.ttf", "fonts/text_type_face_5.ttf",
			"fonts/text_type_face_6.ttf", "fonts/text_type_face_7.ttf",
			"fonts/text_type_face_8.ttf", "fonts/text_type_face_9.TTF",
			"fonts/text_type_face_10.ttf", "fonts/text_type_face_11.ttf",
			"fonts/text_type_face_12.ttf", "fonts/text_type_face_13.ttf",
			"fonts/text_type_face_14.TTF", "fonts/text_type_face_15.ttf" };

	int sampleDefault = 1;
	/**
	 * Banner views live inside their dialogs and are looked up again each time a dialog is built.
	 */
	private AdView stickerAdView;
	private AdView shapeAdView;
 
	/**
	 * Decodes a drawable as RGB_565 with dithering, so the result has no alpha channel; doScale
	 * decides whether density scaling applies. Any exception is swallowed and null is returned,
	 * which callers must accept.
	 */
	private Bitmap loadResourceBitmap(int resId, boolean doScale) {
		Bitmap destBitmap = null;

		try {
			BitmapFactory.Options opt = new BitmapFactory.Options();
			opt.inDither = true;
			opt.inPreferredConfig = Bitmap.Config.RGB_565;

			if (doScale) {
				opt.inScaled = true;
			} else {
				opt.inScaled = false;
			}

			// With inScaled false the bitmap keeps the resource's stored pixel size instead of
			// being scaled to the screen density.
			destBitmap = BitmapFactory.decodeResource(getResources(), resId,
					opt);
		} catch (Exception e) {

		}

		return destBitmap;
	}

	/**
	 * Renders a view into a new ARGB_8888 bitmap at its own size, measuring and laying it out at
	 * the origin first if it has never been measured.
	 */
	public static Bitmap captureView(View v) {		
		Bitmap b=null;
	
		// A view that was never laid out reports a measured height of 0, so it is measured with
		// UNSPECIFIED and placed at (0,0) before drawing; if the measured width or height is still
		// 0, Bitmap.createBitmap throws.
		if (v.getMeasuredHeight() <= 0) {
		     v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		     b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
		    Canvas c = new Canvas(b);
		    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
		    v.draw(c);
		} else {
		    b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		    Canvas c = new Canvas(b);
		    // Re-applies the current bounds, which leaves an already laid-out view where it is
		    // before drawing.
		    v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
		    v.draw(c);		
		}
		return b;
	}

	private Uri toFileUri(final String path) {
		return Uri.fromFile(new File(path));
	}

	/**
	 * Hides the soft keyboard using the window token of v, so v must be attached to a window for
	 * the token to be valid.
	 */
	public static void hideKeyboard(Context act, View v) {
		InputMethodManager imm = (InputMethodManager) act
				.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	/**
	 * Hands the bitmap to TaskShapeFrame with the activity passed for both constructor arguments
	 * and starts it.
	 */
	void startFrameTask(Bitmap bmap) {
		TaskShapeFrame shapeFrame = new TaskShapeFrame(this, this, bmap);
		shapeFrame.execute();
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1; it closes neither stream, so the caller
	 * must close both, as the request 1 branch of onActivityResult does.
	 */
	public static void copyStream(InputStream input, OutputStream output)
			throws IOException {
		byte[] buffer = new byte[1024];
		int bytesRead;
		while ((bytesRead = input.read(buffer)) != -1) {
			output.write(buffer, 0, bytesRead);
		}
	}

	/**
	 * Decode the image file, downsampled so that its longer side is close to
	 * 1024 pixels
	 * 
	 * @param pathName
	 * @return the decoded bitmap, or null if the file could not be read
	 */
	private Bitmap decodeSampledBitmap(final String pathName) {
		// Stays null if the file cannot be opened or decoded, which onActivityResult reports with
		// a toast.
		Bitmap b = null;
		// Stays 1 for images whose sides are both at or below maxImageSize, so those decode at
		// full size.
		int scale = 1;
		Uri uri = toFileUri(pathName);
		try {
			// read the image bounds only:
			InputStream is = contentResolver.openInputStream(uri);

			BitmapFactory.Options bmOptions = new BitmapFactory.Options();
			// The first pass fills only outWidth and outHeight without allocating pixels; the
			// stream is then spent, so a second stream is opened for the real decode.
			bmOptions.inJustDecodeBounds = true;

			BitmapFactory.decodeStream(is, null, bmOptions);
			is.close();

			double longerSide;
			// Example: a 3000x2000 image gives dif = 1024/3000 ≈ 0.341, div = ln(0.341)/ln(0.5) ≈
			// 1.55, rounded to 2, so scale = 4 and the decode is 750x500.
			if (bmOptions.outHeight > maxImageSize || bmOptions.outWidth > maxImageSize) {
				longerSide = Math.max(bmOptions.outHeight, bmOptions.outWidth);
				double dif = maxImageSize / longerSide;
				double logDif = Math.log(dif);
				double logHalf = Math.log(0.5);
				// div is how many halvings bring the longer side to maxImageSize; rounding picks
				// the nearest power of two, so the result can land above 1024 as well, e.g. 2500
				// gives div ≈ 1.29, scale 2 and a 1250-pixel side.
				double div = logDif / logHalf;
				// find the correct scale value. It should be the power of 2.
				scale = (int) Math.pow(2, Math.round(div));
			}

			// load resized bitmap
			BitmapFactory.Options bmOptions2 = new BitmapFactory.Options();
			// The decoder samples every scale-th pixel in each direction, cutting memory by scale
			// squared.
			bmOptions2.inSampleSize = scale;
			is = contentResolver.openInputStream(uri);
			b = BitmapFactory.decodeStream(is, null, bmOptions2);
			is.close();
		} catch (FileNotFoundException e) {

		} catch (IOException e) {

		}
		return b;
	}

	/**
	 * Draws the relativeMain layout at its current size into a new bitmap; the layout must already
	 * be laid out, since a zero width or height makes createBitmap throw.
	 */
	final Bitmap captureMainLayout() {
		RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.relativeMain);

		Bitmap mainBitmap = Bitmap.createBitmap(mainLayout.getWidth(),
				mainLayout.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mainBitmap);
		mainLayout.draw(canvas);
		return mainBitmap;
	}

	// ........show sticker pick dialog........
	final void showStickerDialog() {
		// A new dialog is built on every call, so the adapter and grid are fresh each time the
		// picker opens.
		stickerDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.sticker_landscape_view);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);

		// Ad setup is wrapped so that a failure here still lets the sticker grid load and the
		// dialog show.
		try {
			if (AdEnabledChecker.isAdEnabled(getApplicationContext())) {
				stickerAdView = (AdView) stickerDialog
						.findViewById(R.id.bannerAds2);
				stickerAdView.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.tagForChildDirectedTreatment(true).build();
				stickerAdView.loadAd(adRequest);
			} else {
				// With ads off the banner is hidden and its height forced to 0 so it takes no
				// space in the layout.
				stickerAdView = (AdView) stickerDialog
						.findViewById(R.id.bannerAds2);
				stickerAdView.setVisibility(View.GONE);
				stickerAdView.getLayoutParams().height = 0;
			}
		} catch (Exception e) {
		}
		stickerGrid = (GridView) stickerDialog
				.findViewById(R.id.gridViewSticker);
		// The activity is passed as the last argument, and onStickerSelected adds the chosen
		// sticker and dismisses this dialog.
		stickerAdapter = new StickerAdapter(this, R.layout.sticker_view,
				StickerData.stickers, this);
		stickerGrid.setAdapter(stickerAdapter);
		stickerDialog.show();
	}

	// ......pick image from album......
	final void pickImageFromGallery() {
		// Request code 1 is handled by onActivityResult case 1, which copies the picked image into
		// tempPhotoFile.
		Intent pickIntent = new Intent(Intent.ACTION_PICK);
		pickIntent.setType("image/*");
		startActivityForResult(pickIntent, 1);
	}

	// ........apply effects......
	final void applyFilterEffects() {
		try {
			photoAdapter.setBitmap(AdEnabledChecker.selectedBitmap);
			previewAdapter.reset();
			// Copies the ids one by one into a list because loadEffects takes an ArrayList.
			ArrayList<Integer> effect = new ArrayList<Integer>();
			for (int i = 0; i <= FilterData.filterIds.length - 1; i++)
				effect.add(FilterData.filterIds[i]);
			// extractThumbnail scales and center-crops, so a non-square photo loses its edges in
			// the preview.
			thumbBitmap = ThumbnailUtils.extractThumbnail(
					AdEnabledChecker.selectedBitmap, 100, 100);
			previewAdapter.setBitmap(thumbBitmap);

			// Loaded unscaled as RGB_565, so it carries no transparency of its own.
			Bitmap overlay = loadResourceBitmap(R.drawable.ic_transparent, false);
			filterEffects.loadEffects(getApplicationContext(), previewAdapter,
					thumbBitmap, overlay, effect, screenSize, FilterData.filterItems);
		} catch (Exception e) {
		}
	}

	/**
	 * Runs TaskSaveImage with this activity; onFilterSelected sets selectedFilter just before
	 * calling it.
	 */
	private void startFilterTask() {
		TaskSaveImage filterTask = new TaskSaveImage(this);
		filterTask.execute();
	}

	// Returns the screen size in pixels
	@SuppressLint("NewApi")
	private Point getScreenSize() {
		// Display.getSize does not exist on older platform levels, so NoSuchMethodError falls back
		// to the older getWidth and getHeight calls, which explains the NewApi suppression.
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay();
		Point rectSize = new Point();
		try {
			display.getSize(rectSize);
		} catch (NoSuchMethodError e1) {
			rectSize.x = display.getWidth();
			rectSize.y = display.getHeight();
		}
		return rectSize;
	}

	/**
	 * Each call flips the background strip between shown and hidden, then looks up the album
	 * button and ten background buttons again and gives each a new listener, replacing any set by
	 * an earlier call.
	 */
	protected void setupBackgroundButtons() {
		if (cropImageScrollView.getVisibility() == View.VISIBLE) {
			cropImageScrollView.setVisibility(View.GONE);
		} else {
			cropImageScrollView.setVisibility(View.VISIBLE);
		}

		albumButton = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonAlbum);
		bg1Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG1);
		bg2Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG2);
		bg3Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG3);
		bg4Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG4);
		bg5Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG5);
		bg6Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG6);
		bg7Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG7);
		bg8Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG8);
		bg9Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG9);
		bg10Button = (ImageButton) MyPhotoFrameActivity.this
				.findViewById(R.id.imageButtonBG10);

		albumButton.setOnClickListener(new AlbumButtonListener(this));
		bg1Button.setOnClickListener(new BackgroundButton1Listener(this));
		bg2Button.setOnClickListener(new BackgroundButton2Listener(this));
		bg3Button.setOnClickListener(new BackgroundButton3Listener(this));
		bg4Button.setOnClickListener(new BackgroundButton4Listener(this));
		bg5Button.setOnClickListener(new BackgroundButton5Listener(this));
		bg6Button.setOnClickListener(new BackgroundButton6Listener(this));
		bg7Button.setOnClickListener(new BackgroundButton7Listener(this));
		bg8Button.setOnClickListener(new BackgroundButton8Listener(this));
		bg9Button.setOnClickListener(new BackgroundButton9Listener(this));
		bg10Button.setOnClickListener(new BackgroundButton10Listener(this));
	}

	/**
	 * Storing the item first matters because the task started right after reads it through the
	 * activity.
	 */
	@Override
	public void onFilterSelected(int index) {
		// index points into FilterData.filterItems, so it must be below that
		// array's length.
		selectedFilter = FilterData.filterItems[index];
		startFilterTask();
	}

	/**
	 * fontPath is turned into a string and read as an asset path, such as an entry of fontPaths;
	 * textEditor exists only after showTextDialog has run.
	 */
	@Override
	public void onFontSelected(Object fontPath) {
		// createFromAsset throws if no asset exists at that path.
		Typeface customFont = Typeface.createFromAsset(getAssets(),
				fontPath.toString());
		textEditor.setTypeface(customFont);
	}

	// Save Image
	public boolean saveImageToGallery(String imgName, int orientation,
			Bitmap bitmap) {

		// Saves under the DCIM/<app_name>/saved/ folder of external storage.
		String path = Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/"
				+ getApplicationContext().getResources().getString(
						R.string.app_name) + "/" + "saved" + "/";
		OutputStream fOutputStream = null;
		boolean flag = true;
		try {
			File dir = new File(path);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			// The bitmap is compressed to PNG in memory first and then written to the file in one
			// call; quality 100 has no effect on PNG, which is lossless.
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			Intent scanIntent = new Intent(
					Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			// The file name comes from AdEnabledChecker.saveFileName, so saving twice with the
			// same name overwrites the earlier file.
			File image = new File(path, AdEnabledChecker.saveFileName + ".png");
			Uri uri = Uri.fromFile(image);
			scanIntent.setData(uri);
			// An existing file is kept here and then truncated when the FileOutputStream opens it.
			image.createNewFile();
			fOutputStream = new FileOutputStream(image);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
			fOutputStream.write(bos.toByteArray());
			fOutputStream.close();
			// The media scanner is asked to index the file only after the write succeeded, since
			// an exception skips this line.
			sendBroadcast(scanIntent);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			flag = false;
		} catch (IOException e) {
			e.printStackTrace();
			flag = false;
		} finally {
			// Closes again in case an exception came before the explicit close; a second close of
			// a FileOutputStream does nothing.
			try {
				if (fOutputStream != null) fOutputStream.close();
			} catch (IOException e) {}
		}
		return flag;
	}

	/**
	 * Builds a transparent full-screen text dialog whose panel is half the display height, binds
	 * its controls to listener classes and forces the soft keyboard open. Every call rebuilds the
	 * dialog and rebinds the text fields, so earlier references go stale.
	 */
	protected void showTextDialog() {
		textDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		textDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		textDialog.setContentView(R.layout.text_landscape_view);
		RelativeLayout textPanel = (RelativeLayout) textDialog
				.findViewById(R.id.relTextDialog1);
		// AdEnabledChecker.displayHeight is filled in onCreate, e.g. 1280 gives a 640-pixel panel.
		textPanel.getLayoutParams().height = AdEnabledChecker.displayHeight / 2;

		kbTextButton = (ImageView) textDialog.findViewById(R.id.kbTextDialog);
		txtTextButton = (ImageView) textDialog.findViewById(R.id.txtTextDialog);
		colorTextButton = (ImageView) textDialog
				.findViewById(R.id.colorTextDialog);
		bgTextButton = (ImageView) textDialog.findViewById(R.id.bgTextDialog);
		alignTextButton = (ImageView) textDialog
				.findViewById(R.id.alignTextDialog);
		saveTextButton = (ImageView) textDialog.findViewById(R.id.saveTextDialog);
		textEditor = (EnterEditTextView) textDialog
				.findViewById(R.id.edittextTextDialog);
		fontGrid = (GridView) textDialog.findViewById(R.id.gv1TextDialog);
		colorGrid = (GridView) textDialog.findViewById(R.id.gv2TextDialog);
		alignGrid = (GridView) textDialog.findViewById(R.id.gv3TextDialog);
		textOptionsLayout = (LinearLayout) textDialog
				.findViewById(R.id.linTextDialog3);
		textAlphaSeekBar = (SeekBar) textDialog
				.findViewById(R.id.seekbar1TextDialog);
		textEditor.setGravity(android.view.Gravity.CENTER);
		textAlphaSeekBar
				.setOnSeekBarChangeListener(new TextAlphaSeekBarListener(this));
		saveTextButton.setOnClickListener(new SaveTextClickListener(this));
		bgTextButton.setOnClickListener(new TextBackgroundClickListener(this));
		alignTextButton.setOnClickListener(new TextAlignClickListener(this));
		colorTextButton.setOnClickListener(new TextColorClickListener(this));
		txtTextButton.setOnClickListener(new TextFontClickListener(this));
		kbTextButton.setOnClickListener(new KeyboardClickListener(this));
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED,
						InputMethodManager.HIDE_IMPLICIT_ONLY);
		textDialog.show();
	}

	/**
	 * Decodes the sticker at the device density and drops it at the centre of the display on
	 * frameCanvas.
	 */
	@Override
	public void onStickerSelected(int resourceId) {
		BitmapDrawable sticker = new BitmapDrawable(getResources(),
				BitmapFactory.decodeResource(getResources(), resourceId));
		frameCanvas.addDrawable(getApplicationContext(), sticker,
				AdEnabledChecker.displayWidth / 2,
				AdEnabledChecker.displayHeight / 2);
		// stickerDialog must already exist, which only showStickerDialog ensures.
		if (stickerDialog.isShowing()) {
			stickerDialog.dismiss();
		}
	}

	/**
	 * Builds a full-screen shape dialog that cannot be cancelled by back or an outside touch, so
	 * only its close or done controls end it. It shows the selected photo under a mask and wires a
	 * click listener to each shape, filter, close and done control.
	 */
	public void showShapeDialog() {
		shapeDialog = new Dialog(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		shapeDialog.setCancelable(false);
		shapeDialog.setCanceledOnTouchOutside(false);
		shapeDialog.setContentView(R.layout.choose_shape_dialog);

		try {
			if (AdEnabledChecker.isAdEnabled(getApplicationContext())) {
				shapeAdView = (AdView) shapeDialog
						.findViewById(R.id.bannerAds);
				shapeAdView.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder()
						.addTestDevice("YOUR_TEST_DEVICE_ID")
						.tagForChildDirectedTreatment(true).build();
				shapeAdView.loadAd(adRequest);
			} else {
				// Here, unlike the sticker dialog, a hidden banner keeps its layout height.
				shapeAdView = (AdView) shapeDialog
						.findViewById(R.id.bannerAds);
				shapeAdView.setVisibility(View.GONE);
			}
		} catch (Exception e) {

		}

		shapeDialogLayout = (RelativeLayout) shapeDialog
				.findViewById(R.id.relativeShapeDialog);
		// Fits the dialog's root layout to the full display size taken from DisplayMetrics in
		// onCreate.
		shapeDialogLayout.getLayoutParams().width = screenWidth;
		shapeDialogLayout.getLayoutParams().height = screenHeight;

		maskView = (ImageView) shapeDialog.findViewById(R.id.imgMask);
		relative1Layout = (RelativeLayout) shapeDialog
				.findViewById(R.id.relative1);
		relative2Layout = (RelativeLayout) shapeDialog
				.findViewById(R.id.relative2);
		mainNewLayout = (RelativeLayout) shapeDialog
				.findViewById(R.id.rel_mainnew);
		relative2Layout.setBackgroundResource(R.drawable.white_mask_58);
		maskableFrame = (MaskableFrameLayout) shapeDialog
				.findViewById(R.id.maskView1);
		filterEffects = (ApplyEffects16) shapeDialog
				.findViewById(R.id.filterView);
		filterEffects.setOnItemLockedListener(this);

		// The three layouts are squares sized from the screen height, e.g. 720 / 1.5 = 480 pixels
		// per side.
		relative1Layout.getLayoutParams().width = (int) (screenHeight / 1.5);
		relative1Layout.getLayoutParams().height = (int) (screenHeight / 1.5);
		relative2Layout.getLayoutParams().width = (int) (screenHeight / 1.5);
		relative2Layout.getLayoutParams().height = (int) (screenHeight / 1.5);
		mainNewLayout.getLayoutParams().width = (int) (screenHeight / 1.5);
		mainNewLayout.getLayoutParams().height = (int) (screenHeight / 1.5);

		// Clearing first and then setting white_mask_1 starts each opening of the dialog from the
		// same default mask.
		maskableFrame.setMask(null);
		maskableFrame.setMask(R.drawable.white_mask_1);
		maskView.setOnTouchListener(new ZoomTouchListener());
		// Uses the bitmap that onActivityResult just decoded, so the dialog has to open after
		// selectedBitmap is set.
		maskView.setImageBitmap(AdEnabledChecker.selectedBitmap);

		shapeScrollView = (HorizontalScrollView) shapeDialog
				.findViewById(R.id.hscShape);

		shapeCircleView = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeCirlce);
		filterView = (ImageView) shapeDialog.findViewById(R.id.imgFilter);
		shapeView = (ImageView) shapeDialog.findViewById(R.id.imgShape);
		shapeStarView = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeStar);
		shapeRect9View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect9);

		shapeRect1View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect1);
		shapeRect2View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect2);
		shapeRect17View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect17);
		shapeRect3View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect3);
		shapeRect8View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect8);
		shapeRect10View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect10);
		shapeRect11View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect11);
		shapeRect12View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect12);
		shapeRect13View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect13);
		shapeRect14View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect14);
		shapeRect4View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect4);
		shapeRect5View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect5);
		shapeRect6View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect6);
		shapeRect7View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect7);
		shapeRect15View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect15);
		shapeRect16View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect16);
		shapeRect18View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect18);
		shapeRect19View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect19);
		shapeRect20View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect20);
		shapeRect21View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect21);
		shapeRect22View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect22);
		shapeRect23View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect23);
		shapeRect24View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect24);
		shapeRect25View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect25);
		shapeRect26View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect26);
		shapeRect27View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect27);
		shapeRect28View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect28);
		shapeRect29View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect29);
		shapeRect30View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect30);
		shapeRect31View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect31);
		shapeRect32View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect32);
		shapeRect33View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect33);
		shapeRect34View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect34);
		shapeRect35View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect35);
		shapeRect36View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect36);
		shapeRect37View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect37);
		shapeRect38View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect38);
		shapeRect39View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect39);
		shapeRect40View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect40);
		shapeRect41View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect41);
		shapeRect42View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect42);
		shapeRect43View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect43);
		shapeRect44View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect44);
		shapeRect45View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect45);
		shapeRect46View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect46);
		shapeRect47View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect47);
		shapeRect48View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect48);
		shapeRect49View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect49);
		shapeRect50View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect50);
		shapeRect51View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect51);
		shapeRect52View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect52);
		shapeRect53View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect53);
		shapeRect54View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect54);
		shapeRect55View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect55);
		shapeRect56View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect56);
		shapeRect57View = (ImageView) shapeDialog
				.findViewById(R.id.imgShapeRect57);

		// The done and close views are looked up after the shape views and wired last.
		shapeDoneView = (ImageView) shapeDialog.findViewById(R.id.imgDone);
		shapeCloseView = (ImageView) shapeDialog.findViewById(R.id.imgClose);

		filterView.setOnClickListener(new FilterClickListener(this));
		shapeView.setOnClickListener(new ShapeClickListener(this));
		shapeCircleView.setOnClickListener(new ShapeCircleClickListener(this));
		shapeStarView.setOnClickListener(new ShapeStarClickListener(this));
		shapeRect9View.setOnClickListener(new ShapeRect9ClickListener(this));
		shapeRect1View.setOnClickListener(new ShapeRect1ClickListener(this));
		shapeRect2View.setOnClickListener(new ShapeRect2ClickListener(this));
		shapeRect17View.setOnClickListener(new ShapeRect17ClickListener(this));
		shapeRect3View.setOnClickListener(new ShapeRect3ClickListener(this));
		shapeRect8View.setOnClickListener(new ShapeRect8ClickListener(this));
		shapeRect10View.setOnClickListener(new ShapeRect10ClickListener(this));
		shapeRect11View.setOnClickListener(new ShapeRect11ClickListener(this));
		shapeRect12View.setOnClickListener(new ShapeRect12ClickListener(this));
		shapeRect13View.setOnClickListener(new ShapeRect13ClickListener(this));
		shapeRect14View.setOnClickListener(new ShapeRect14ClickListener(this));
		shapeRect4View.setOnClickListener(new ShapeRect4ClickListener(this));
		shapeRect5View.setOnClickListener(new ShapeRect5ClickListener(this));
		shapeRect6View.setOnClickListener(new ShapeRect6ClickListener(this));
		shapeRect7View.setOnClickListener(new ShapeRect7ClickListener(this));
		shapeRect15View.setOnClickListener(new ShapeRect15ClickListener(this));
		shapeRect16View.setOnClickListener(new ShapeRect16ClickListener(this));
		shapeRect18View.setOnClickListener(new ShapeRect18ClickListener(this));
		shapeRect19View.setOnClickListener(new ShapeRect19ClickListener(this));
		shapeRect20View.setOnClickListener(new ShapeRect20ClickListener(this));
		shapeRect21View.setOnClickListener(new ShapeRect21ClickListener(this));
		shapeRect22View.setOnClickListener(new ShapeRect22ClickListener(this));
		shapeRect23View.setOnClickListener(new ShapeRect23ClickListener(this));
		shapeRect24View.setOnClickListener(new ShapeRect24ClickListener(this));
		shapeRect25View.setOnClickListener(new ShapeRect25ClickListener(this));
		shapeRect26View.setOnClickListener(new ShapeRect26ClickListener(this));
		shapeRect27View.setOnClickListener(new ShapeRect27ClickListener(this));
		shapeRect28View.setOnClickListener(new ShapeRect28ClickListener(this));
		shapeRect29View.setOnClickListener(new ShapeRect29ClickListener(this));
		shapeRect30View.setOnClickListener(new ShapeRect30ClickListener(this));
		shapeRect31View.setOnClickListener(new ShapeRect31ClickListener(this));
		shapeRect32View.setOnClickListener(new ShapeRect32ClickListener(this));
		shapeRect33View.setOnClickListener(new ShapeRect33ClickListener(this));
		shapeRect34View.setOnClickListener(new ShapeRect34ClickListener(this));
		shapeRect35View.setOnClickListener(new ShapeRect35ClickListener(this));
		shapeRect36View.setOnClickListener(new ShapeRect36ClickListener(this));
		shapeRect37View.setOnClickListener(new ShapeRect37ClickListener(this));
		shapeRect38View.setOnClickListener(new ShapeRect38ClickListener(this));
		shapeRect39View.setOnClickListener(new ShapeRect39ClickListener(this));
		shapeRect40View.setOnClickListener(new ShapeRect40ClickListener(this));
		shapeRect41View.setOnClickListener(new ShapeRect41ClickListener(this));
		shapeRect42View.setOnClickListener(new ShapeRect42ClickListener(this));
		shapeRect43View.setOnClickListener(new ShapeRect43ClickListener(this));
		shapeRect44View.setOnClickListener(new ShapeRect44ClickListener(this));
		shapeRect45View.setOnClickListener(new ShapeRect45ClickListener(this));
		shapeRect46View.setOnClickListener(new ShapeRect46ClickListener(this));
		shapeRect47View.setOnClickListener(new ShapeRect47ClickListener(this));
		shapeRect48View.setOnClickListener(new ShapeRect48ClickListener(this));
		shapeRect49View.setOnClickListener(new ShapeRect49ClickListener(this));
		shapeRect50View.setOnClickListener(new ShapeRect50ClickListener(this));
		shapeRect51View.setOnClickListener(new ShapeRect51ClickListener(this));
		shapeRect52View.setOnClickListener(new ShapeRect52ClickListener(this));
		shapeRect53View.setOnClickListener(new ShapeRect53ClickListener(this));
		shapeRect54View.setOnClickListener(new ShapeRect54ClickListener(this));
		shapeRect55View.setOnClickListener(new ShapeRect55ClickListener(this));
		shapeRect56View.setOnClickListener(new ShapeRect56ClickListener(this));
		shapeRect57View.setOnClickListener(new ShapeRect57ClickListener(this));
		shapeCloseView.setOnClickListener(new ShapeCloseClickListener(this));
		shapeDoneView.setOnClickListener(new ShapeDoneClickListener(this));

		shapeDialog.show();
	}

	/**
	 * A colour equal to the one parsed from "#123123" opens the colour picker starting at red
	 * instead of being applied; TextColorPickListener receives the choice.
	 */
	@Override
	public void onTextColorSelected(int color) {
		if (Color.parseColor("#123123") == color) {
			new AmbilWarnaDialog(this, Color.RED, true,
					new TextColorPickListener(this)).show();
		} else {
			textEditor.setTextColor(color);
		}
	}

	/**
	 * Two colours are handled specially: the one parsed from "#f2f1f0" opens the picker, and the
	 * one from "#123123" clears the background to 0. Any other colour is stored in textBgColor and
	 * applied.
	 */
	@Override
	public void onTextBgColorSelected(int color) {
		if (Color.parseColor("#f2f1f0") == color) {
			new AmbilWarnaDialog(this, Color.RED, true,
					new TextBackgroundColorPickListener(this)).show();
		} else if (Color.parseColor("#123123") == color) {
			textBgColor = 0;
			textEditor.setBackgroundColor(0);
		} else {
			textBgColor = color;
			textEditor.setBackgroundColor(color);
		}
		// Every choice moves the alpha seek bar to 255, so a newly picked background starts at the
		// seek bar's 255 setting.
		textAlphaSeekBar.setProgress(255);
	}

	// ..request result method......
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Everything below, including the super call and request 108, runs only for RESULT_OK, so
		// cancelled requests are ignored.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			// Request 1 comes from pickImageFromGallery.
			case 1:
				try {
					// The picked content is copied into tempPhotoFile so both request codes decode
					// from the same file path. Null data or a failed copy falls into the catch,
					// which shows the same message as a failed decode.
					InputStream is = getContentResolver()
							.openInputStream(data.getData());
					OutputStream os = new FileOutputStream(tempPhotoFile);
					copyStream(is, os);
					os.close();
					is.close();					
					// The decode downsamples toward maxImageSize; null means the copied file could
					// not be decoded.
					AdEnabledChecker.selectedBitmap = decodeSampledBitmap(tempPhotoFile.getPath());
					if(AdEnabledChecker.selectedBitmap!=null)showShapeDialog();else Toast.makeText(MyPhotoFrameActivity.this, "Somthing wrong", Toast.LENGTH_LONG).show();
				} catch (Exception e) {Toast.makeText(MyPhotoFrameActivity.this, "Somthing wrong", Toast.LENGTH_LONG).show();}
				break;
			// Request 2 decodes tempPhotoFile directly, with no copy step, and reports failure the
			// same way as request 1.
			case 2:
				AdEnabledChecker.selectedBitmap = decodeSampledBitmap(tempPhotoFile.getPath());
				if(AdEnabledChecker.selectedBitmap!=null)showShapeDialog();else Toast.makeText(MyPhotoFrameActivity.this, "Somthing wrong", Toast.LENGTH_LONG).show();
				break;
			default:
				break;
			}
			// Called after the switch so the platform default handling still runs for every
			// request code.
			super.onActivityResult(requestCode, resultCode, data);

			// Request 108 reads the result from AdEnabledChecker.resultBitmap rather than the
			// intent; data only has to be non-null.
			if (requestCode == 108 && data != null) {
				try {
					// Hiding the background strip returns the screen to the plain photo view once
					// the result is shown.
					cropImageScrollView.setVisibility(View.GONE);				
					mainImageView.setImageBitmap(AdEnabledChecker.resultBitmap);				
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * This method initializes all the views/listeners/variables
	 */
	@Override
	@SuppressLint({ "NewApi", "ClickableViewAccessibility" })
	protected void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, or the platform throws.
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Taken before the content view is set; screenSize comes from Display.getSize, while
		// screenWidth and screenHeight below come from DisplayMetrics.
		screenSize = getScreenSize();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.my_photo_frame_activity);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int displayWidth = metrics.widthPixels;
		int displayHeight = metrics.heightPixels;
		screenHeight = displayHeight;
		screenWidth = displayWidth;
		// Copied to statics so that other classes, and later code here such as showTextDialog and
		// onStickerSelected, can read the display size.
		AdEnabledChecker.displayWidth = displayWidth;
		AdEnabledChecker.displayHeight = displayHeight;
		prefs = getSharedPreferences("myshare", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		contentResolver = getContentResolver();
		// Uses external storage when it is mounted and falls back to the app's private files
		// directory, so tempPhotoFile always has a location.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			tempPhotoFile = new File(Environment.getExternalStorageDirectory(),
					"temp_photo.jpg");
		} else {
			tempPhotoFile = new File(getFilesDir(), "temp_photo.jpg");
		}

		frameLayout = (RelativeLayout) findViewById(R.id.relativeFrame);
		mainImageView = (ImageView) findViewById(R.id.imageViewMain);
		mainImageView.setBackgroundResource(R.drawable.landscape_imageframe_1);
		takePicView = (RelativeLayout) findViewById(R.id.imgTakePic);
		textView = (RelativeLayout) findViewById(R.id.imgText);
		stickersView = (RelativeLayout) findViewById(R.id.imgStickers);
		doneView = (RelativeLayout) findViewById(R.id.imgDone);
		helpView = (RelativeLayout) findViewById(R.id.imgHelp);
		backView = (ImageView) findViewById(R.id.imgBack);
		// Created in code with a null attribute set instead of being inflated from the layout.
		frameCanvas = new FrameCanvasView(this, null);
		// Clearing frameLayout first makes frameCanvas its only child, so items added later
		// through onStickerSelected land on this canvas.
		frameLayout.removeAllViews();
		frameLayout.addView(frameCanvas);

		// Touches on the canvas go to FrameTouchListener, which gets the activity to reach the
		// shared state.
		frameCanvas.setOnTouchListener(new FrameTouchListener(this));

		gestureDetector = new GestureDetector(new FrameGestureListener(this));

		takePicView.setOnClickListener(new TakePictureClickListener(this));

		textView.setOnClickListener(new TextClickListener(this));

		stickersView.setOnClickListener(new StickersClickListener(this));

		doneView.setOnClickListener(new DoneClickListener(this));

		// Starts hidden; setupBackgroundButtons toggles it and request 108 hides it again.
		cropImageScrollView = (HorizontalScrollView) findViewById(R.id.cropImageHSC);
		cropImageScrollView.setVisibility(View.GONE);
		helpView.setOnClickListener(new HelpClickListener(this));
		backView.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * Only the shape dialog's banner is torn down here, before super, as the ad view's lifecycle
	 * calls expect.
	 */
	@Override
	public void onDestroy() {
		if (shapeAdView != null) {
			shapeAdView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Pauses the shape banner, if one was created, before the activity itself pauses.
	 */
	@Override
	public void onPause() {
		if (shapeAdView != null) {
			shapeAdView.pause();
		}
		super.onPause();
	}
 
	/**
	 * Resumes the shape banner after super, the reverse order of onPause.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (shapeAdView != null) {
			shapeAdView.resume();
		}
	}

	/**
	 * Shape views bound by showShapeDialog, each paired with its own listener class there.
	 */
	private ImageView shapeRect1View;
	private ImageView shapeRect2View;
	private ImageView shapeRect17View;
	private ImageView shapeRect3View;
	private ImageView shapeRect8View;
	private ImageView shapeRect10View;
	private ImageView shapeRect11View;
	private ImageView shapeRect12View;
	private ImageView shapeRect13View;
	private ImageView shapeRect14View;
	private ImageView shapeRect4View;
	private ImageView shapeRect5View;
	private ImageView shapeRect6View;
	private ImageView shapeRect7View;
	private ImageView shapeRect15View;
	private ImageView shapeRect16View;
	private ImageView shapeRect18View;
	private ImageView shapeRect19View;
	private ImageView shapeRect20View;
	private ImageView shapeRect21View;
	private ImageView shapeRect22View;
	private ImageView shapeRect23View;
	private ImageView shapeRect24View;
	private ImageView shapeRect25View;
	private ImageView shapeRect26View;
	private ImageView shapeRect27View;
	private ImageView shapeRect28View;
	private ImageView shapeRect29View;
	private ImageView shapeRect30View;
	private ImageView shapeRect31View;
	private ImageView shapeRect32View;
	private ImageView shapeRect33View;
	private ImageView shapeRect34View;
	private ImageView shapeRect35View;
	private ImageView shapeRect36View;
	private ImageView shapeRect37View;
	private ImageView shapeRect38View;
	private ImageView shapeRect39View;
	private ImageView shapeRect40View;
	private ImageView shapeRect41View;
	private ImageView shapeRect42View;
	private ImageView shapeRect43View;
	private ImageView shapeRect44View;
	private ImageView shapeRect45View;
	private ImageView shapeRect46View;
	private ImageView shapeRect47View;
	private ImageView shapeRect48View;
	private ImageView shapeRect49View;
	private ImageView shapeRect50View;
	private ImageView shapeRect51View;
	private ImageView shapeRect52View;
	private ImageView shapeRect53View;
	private ImageView shapeRect54View;
	private ImageView shapeRect55View;
	private ImageView shapeRect56View;
	private ImageView shapeRect57View;
	private ImageView shapeCircleView;
	private ImageView shapeStarView;
	private ImageView shapeRect9View;
	private ImageView shapeDoneView;
	private ImageView shapeCloseView;
	private ImageView filterView;
	private ImageView shapeView;
	/**
	 * Background buttons bound and wired by setupBackgroundButtons; they stay null until it first
	 * runs.
	 */
	private ImageButton bg1Button;
	private ImageButton bg2Button;
	private ImageButton bg3Button;
	private ImageButton bg4Button;
	private ImageButton bg5Button;
	private ImageButton bg6Button;
	private ImageButton bg7Button;
	private ImageButton bg8Button;
	private ImageButton bg9Button;
	private ImageButton bg10Button;

}

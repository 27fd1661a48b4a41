/*
 * Each gesture starts by copying the view's current image matrix and switching the view to matrix
 * scaling. mode tracks whether a drag, a pinch or neither is under way. Every move rebuilds the
 * matrix from savedMatrix plus the total offset or scale since the gesture or the second finger
 * began, rather than adding up per-event steps.
 */
package nya.lovephotoframe.lovephotoeditor.lovephotoblender.lovesticker;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Moves an ImageView's image with one finger and zooms it with two, through
 * the view's image matrix
 */
public class ZoomTouchListener implements View.OnTouchListener {
	private static final int NONE = 0, DRAG = 1, ZOOM = 2;
	private final Matrix matrix = new Matrix();
	private final Matrix savedMatrix = new Matrix();
	private final PointF start = new PointF();
	private final PointF mid = new PointF();
	private float startDistance;
	private int mode = NONE;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		ImageView view = (ImageView) v;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Start from what the view shows now, so the first touch doesn't jump.
			matrix.set(view.getImageMatrix());
			view.setScaleType(ImageView.ScaleType.MATRIX);
			savedMatrix.set(matrix);
			start.set(event.getX(), event.getY());
			mode = DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			startDistance = distance(event);
			// A pinch that starts with the fingers 10 pixels apart or less is ignored, because
			// dividing by so small a distance would make the scale jump.
			if (startDistance > 10f) {
				savedMatrix.set(matrix);
				mid.set((event.getX(0) + event.getX(1)) / 2,
						(event.getY(0) + event.getY(1)) / 2);
				mode = ZOOM;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// Starting each move from the saved matrix keeps the offset from the start from being
			// applied twice.
			matrix.set(savedMatrix);
			if (mode == DRAG) {
				matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
			} else if (mode == ZOOM) {
				// The scale is the ratio to the opening distance: fingers 100 pixels apart that
				// move to 150 scale by 1.5 about the midpoint.
				float scale = distance(event) / startDistance;
				matrix.postScale(scale, scale, mid.x, mid.y);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			mode = NONE;
			break;
		}
		view.setImageMatrix(matrix);
		// Consuming every event keeps the later moves and ups coming to this listener.
		return true;
	}

	private static float distance(MotionEvent event) {
		return (float) Math.hypot(event.getX(0) - event.getX(1),
				event.getY(0) - event.getY(1));
	}
}

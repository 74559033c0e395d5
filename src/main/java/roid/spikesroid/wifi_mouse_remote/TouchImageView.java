/*
 * Keeps one Matrix as the single record of where the picture sits and how big it is, with
 * currentZoom and the fitted size tracked beside it. The constructor wires ScaleListener,
 * GestureListener and TouchListener to this view. They move matrix through scaleImage and
 * fixTrans, with fixDragTrans deciding how much of a drag an axis takes, and animated steps are
 * scheduled with compatPostOnAnimation. scaleImage and the fix methods only change matrix; the
 * screen shows the change after setImageMatrix is called with it.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * ImageView that fits its picture to the view, then zooms by pinch and double tap and pans by drag
 * and fling. currentZoom is relative to the fitted size: 1 is the fitted picture.
 */
public class TouchImageView extends ImageView {
	// A pinch may pass the limits by these factors; ScaleListener then animates back.
	private static final float SUPER_MIN_MULTIPLIER = 0.75f, SUPER_MAX_MULTIPLIER = 1.25f;

	Matrix matrix;
	/**
	 * Scratch array for the nine matrix entries, reused by fixTrans and fixScaleTrans instead of
	 * allocating each time.
	 */
	float[] matrixValues;
	State state;
	float currentZoom, minZoom, maxZoom;
	/**
	 * Zero until the first onSizeChanged; fitImageToView does nothing while either is zero.
	 */
	int viewWidth, viewHeight;
	// Picture size on screen at zoom 1.
	private float matchViewWidth, matchViewHeight;
	Context context;
	ScaleGestureDetector scaleDetector;
	GestureDetector gestureDetector;
	FlingRunnable flingRunnable;
	GestureDetector.OnDoubleTapListener doubleTapListener;
	View.OnTouchListener userTouchListener;
	OnMatrixChangedListener matrixChangedListener;

	public TouchImageView(Context context) {
		this(context, null);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		super.setClickable(true);
		scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
		gestureDetector = new GestureDetector(context, new GestureListener(this));
		matrix = new Matrix();
		matrixValues = new float[9];
		currentZoom = minZoom = 1;
		maxZoom = 3;
		// The image matrix takes effect only with the MATRIX scale type, so this must be set for
		// the matrix to be used at all.
		setScaleType(ScaleType.MATRIX);
		setImageMatrix(matrix);
		setState(State.NONE);
		// Calls super directly, since the override here would only store the listener and never
		// install it.
		super.setOnTouchListener(new TouchListener(this));
	}

	// TouchListener must stay the view's listener; an outside one is called from it.
	@Override
	public void setOnTouchListener(View.OnTouchListener l) {
		userTouchListener = l;
	}

	void setState(State state) {
		this.state = state;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Every new picture is refitted, dropping any zoom and pan.
		fitImageToView();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		// A size change, such as after rotation, also refits and resets the zoom to 1.
		fitImageToView();
	}

	/**
	 * Scales the whole picture into the view, centered, and resets the zoom to 1. Waits until both
	 * a picture and a measured size exist (the super constructor sets XML pictures before ours).
	 */
	private void fitImageToView() {
		Drawable d = getDrawable();
		if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || viewWidth == 0 || viewHeight == 0)
			return;
		// Example: a 540 by 540 picture in a 1080 by 1920 view gives scale min(2, 3.56) = 2, a
		// 1080 by 1080 fitted size and a translation of (0, 420) that centers it vertically.
		float scale = Math.min((float) viewWidth / d.getIntrinsicWidth(), (float) viewHeight / d.getIntrinsicHeight());
		matchViewWidth = scale * d.getIntrinsicWidth();
		matchViewHeight = scale * d.getIntrinsicHeight();
		currentZoom = 1;
		matrix.setScale(scale, scale);
		matrix.postTranslate((viewWidth - matchViewWidth) / 2, (viewHeight - matchViewHeight) / 2);
		setImageMatrix(matrix);
	}

	float getImageWidth() {
		// Matches the matrix only while matrix and currentZoom are changed together.
		return matchViewWidth * currentZoom;
	}

	float getImageHeight() {
		return matchViewHeight * currentZoom;
	}

	/**
	 * Moves the picture back so it never leaves a gap at an edge it could cover, and never crosses
	 * the view's edges when it is smaller than the view.
	 */
	void fixTrans() {
		matrix.getValues(matrixValues);
		float fixTransX = getFixTrans(matrixValues[Matrix.MTRANS_X], viewWidth, getImageWidth());
		float fixTransY = getFixTrans(matrixValues[Matrix.MTRANS_Y], viewHeight, getImageHeight());
		if (fixTransX != 0 || fixTransY != 0)
			matrix.postTranslate(fixTransX, fixTransY);
	}

	// Translation needed to bring trans into its allowed range: [viewSize - contentSize, 0] for a
	// larger picture, [0, viewSize - contentSize] for a smaller one.
	private float getFixTrans(float trans, float viewSize, float contentSize) {
		// Example: a 2160 wide picture in a 1080 view may sit between -1080 and 0, so a trans of
		// 100 returns -100; a 540 wide one may sit between 0 and 540, so -20 returns 20.
		float minTrans = Math.min(0, viewSize - contentSize), maxTrans = Math.max(0, viewSize - contentSize);
		if (trans < minTrans)
			return minTrans - trans;
		if (trans > maxTrans)
			return maxTrans - trans;
		return 0;
	}

	/**
	 * After a zoom step: clamps as fixTrans, then centers each axis where the picture is smaller
	 * than the view.
	 */
	void fixScaleTrans() {
		fixTrans();
		// Reads the values again because fixTrans may have just moved the matrix, and the
		// centering below must not undo that with stale numbers.
		matrix.getValues(matrixValues);
		if (getImageWidth() < viewWidth)
			matrixValues[Matrix.MTRANS_X] = (viewWidth - getImageWidth()) / 2;
		if (getImageHeight() < viewHeight)
			matrixValues[Matrix.MTRANS_Y] = (viewHeight - getImageHeight()) / 2;
		matrix.setValues(matrixValues);
	}

	// A drag moves an axis only where the picture is larger than the view.
	float fixDragTrans(float delta, float viewSize, float contentSize) {
		// At zoom 1 the fitted picture never exceeds the view on both axes, so at least one axis
		// ignores drags until the picture is zoomed in.
		return contentSize <= viewSize ? 0 : delta;
	}

	/**
	 * Multiplies currentZoom by deltaScale around the focus point, clamped to minZoom..maxZoom, or to
	 * the wider pinch range when stretchImageToSuper is set.
	 */
	static void scaleImage(TouchImageView view, double deltaScale, float focusX, float focusY, boolean stretchImageToSuper) {
		float lowerScale = view.minZoom, upperScale = view.maxZoom;
		if (stretchImageToSuper) {
			lowerScale *= SUPER_MIN_MULTIPLIER;
			upperScale *= SUPER_MAX_MULTIPLIER;
		}
		float origScale = view.currentZoom;
		// Example: with limits 1 and 3, a zoom of 2.5 times 1.5 gives 3.75, which is clamped to 3,
		// so deltaScale becomes 3 / 2.5 = 1.2; with stretchImageToSuper the upper limit is 3.75
		// and nothing is clamped.
		view.currentZoom *= deltaScale;
		if (view.currentZoom > upperScale) {
			view.currentZoom = upperScale;
			deltaScale = upperScale / origScale;
		} else if (view.currentZoom < lowerScale) {
			view.currentZoom = lowerScale;
			deltaScale = lowerScale / origScale;
		}
		// Applying the clamped delta keeps the matrix scale equal to currentZoom times the fit
		// scale.
		view.matrix.postScale((float) deltaScale, (float) deltaScale, focusX, focusY);
		view.fixScaleTrans();
	}

	/**
	 * View point to picture pixel, through the inverse of the current matrix; clip keeps it inside
	 * the picture.
	 */
	static PointF transformCoordTouchToBitmap(TouchImageView view, float x, float y, boolean clip) {
		float[] point = {x, y};
		Matrix inverse = new Matrix();
		view.matrix.invert(inverse);
		inverse.mapPoints(point);
		// With clip set, a drawable must be present, since its size is read without a null check.
		if (clip) {
			Drawable d = view.getDrawable();
			point[0] = Math.min(Math.max(point[0], 0), d.getIntrinsicWidth());
			point[1] = Math.min(Math.max(point[1], 0), d.getIntrinsicHeight());
		}
		return new PointF(point[0], point[1]);
	}

	// Picture pixel to view point.
	PointF transformCoordBitmapToTouch(float bx, float by) {
		float[] point = {bx, by};
		matrix.mapPoints(point);
		return new PointF(point[0], point[1]);
	}

	// Runs the step on the next frame; before API 16 about 60 times a second.
	static void compatPostOnAnimation(View view, Runnable runnable) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
			view.postOnAnimation(runnable);
		else
			view.postDelayed(runnable, 1000 / 60);
	}
}

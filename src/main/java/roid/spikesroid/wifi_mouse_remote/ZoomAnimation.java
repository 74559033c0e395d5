/*
 * Animates the zoom to a target level over 500 ms on the view's animation frames. The constructor
 * sets state ANIMATE_ZOOM and turns the touch focus into bitmap coordinates. Each frame rescales
 * toward the interpolated zoom around that bitmap point, then slides the point toward the view
 * centre, clamps, and applies the matrix. When progress reaches 1 the state returns to NONE.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;

class ZoomAnimation implements Runnable {
	final TouchImageView touchImageView;
	private long startTime;
	private float startZoom, targetZoom;
	private float focusX, focusY;
	private boolean stretchImageToSuper;
	private AccelerateDecelerateInterpolator interpolator;
	private PointF startPoint;
	private PointF endPoint;

	ZoomAnimation(TouchImageView pTouchImageView, float pTargetZoom, float focusX, float focusY, boolean stretchImageToSuper) {
		touchImageView = pTouchImageView;
		interpolator = new AccelerateDecelerateInterpolator();
		touchImageView.setState(State.ANIMATE_ZOOM);
		startTime = System.currentTimeMillis();
		this.startZoom = pTouchImageView.currentZoom;
		this.targetZoom = pTargetZoom;
		this.stretchImageToSuper = stretchImageToSuper;
		// Keeping the focus in bitmap coordinates lets the same image point be tracked while the
		// scale changes its screen position.
		PointF bitmapPoint = TouchImageView.transformCoordTouchToBitmap(touchImageView, focusX, focusY, false);
		this.focusX = bitmapPoint.x;
		this.focusY = bitmapPoint.y;
		this.startPoint = pTouchImageView.transformCoordBitmapToTouch(this.focusX, this.focusY);
		// The focus point slides from its start position to the view centre as progress goes from
		// 0 to 1.
		this.endPoint = new PointF(pTouchImageView.viewWidth / 2, pTouchImageView.viewHeight / 2);
	}

	private float getInterpolatedProgress() {
		// Elapsed time is capped at 1, and the accelerate-decelerate curve maps 0.5 to 0.5; e.g.
		// 250 ms in gives progress 0.5.
		float elapsed = Math.min(1f, ((float) (System.currentTimeMillis() - startTime)) / 500f);
		return interpolator.getInterpolation(elapsed);

	}

	private void applyTranslation(float pTransitionProgress) {
		float targetX = startPoint.x + (endPoint.x - startPoint.x) * pTransitionProgress;
		float targetY = startPoint.y + (endPoint.y - startPoint.y) * pTransitionProgress;
		PointF touchPoint = touchImageView.transformCoordBitmapToTouch(focusX, this.focusY);
		touchImageView.matrix.postTranslate(targetX - touchPoint.x, targetY - touchPoint.y);
	}

	/**
	 * scaleImage multiplies the current zoom, so the result is the ratio from currentZoom to the
	 * interpolated zoom. E.g. start 1, target 3 and progress 0.5 give 2, and with currentZoom at
	 * 1.5 the ratio is about 1.33.
	 */
	private double interpolateZoom(float transitionProgress) {
		double zoom = startZoom + transitionProgress * (targetZoom - startZoom);
		return zoom / touchImageView.currentZoom;
	}

	@Override
	public void run() {
		float transitionProgress = getInterpolatedProgress();
		double deltaZoom = interpolateZoom(transitionProgress);
		TouchImageView.scaleImage(touchImageView, deltaZoom, focusX, focusY, stretchImageToSuper);
		applyTranslation(transitionProgress);
		touchImageView.fixScaleTrans();
		touchImageView.setImageMatrix(touchImageView.matrix);
		if (touchImageView.matrixChangedListener != null) {
			touchImageView.matrixChangedListener.onMatrixChanged();
		}
		// Reposts itself each frame until progress reaches 1, then frees the view for other
		// gestures.
		if (transitionProgress < 1f) {
			TouchImageView.compatPostOnAnimation(touchImageView,this);
		} else {
			touchImageView.setState(State.NONE);
		}
	}
}

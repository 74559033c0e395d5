/*
 * Handles pinch gestures for the TouchImageView. A pinch sets state ZOOM and scales the image by
 * each step's factor around the fingers' focus; when the pinch ends the state returns to NONE. If
 * the zoom has left the minZoom to maxZoom range, a ZoomAnimation pulls it back to the nearest
 * bound.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.ScaleGestureDetector;

class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final TouchImageView touchImageView;

	ScaleListener(TouchImageView pTouchImageView) {
		touchImageView = pTouchImageView;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		touchImageView.setState(State.ZOOM);
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// The detector's factor is the change since the previous step, so scaleImage applies it
		// multiplicatively, with the last argument true.
		TouchImageView.scaleImage(touchImageView,detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY(), true);

		if (touchImageView.matrixChangedListener != null) {
			touchImageView.matrixChangedListener.onMatrixChanged();
		}
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
		super.onScaleEnd(detector);
		touchImageView.setState(State.NONE);
		boolean animateToZoomBoundary = false;
		float targetZoom = touchImageView.currentZoom;
		// A zoom beyond either bound is animated back around the view centre; e.g. a currentZoom
		// of 3.5 with maxZoom 3 animates to 3.
		if (touchImageView.currentZoom > touchImageView.maxZoom) {
			targetZoom = touchImageView.maxZoom;
			animateToZoomBoundary = true;

		} else if (touchImageView.currentZoom < touchImageView.minZoom) {
			targetZoom = touchImageView.minZoom;
			animateToZoomBoundary = true;
		}
		if (animateToZoomBoundary) {
			ZoomAnimation zoomAnimation = new ZoomAnimation(touchImageView,targetZoom, touchImageView.viewWidth / 2, touchImageView.viewHeight / 2,true);
			TouchImageView.compatPostOnAnimation(touchImageView,zoomAnimation);
		}

	}
}

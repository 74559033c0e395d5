/*
 * Turns detected taps, double taps, long presses and flings into actions on the TouchImageView.
 * Taps go to the view's double-tap listener when one is set, and otherwise to performClick. A
 * double tap in state NONE posts a ZoomAnimation, and a fling replaces any running FlingRunnable
 * with a new one.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.GestureDetector;
import android.view.MotionEvent;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final TouchImageView touchImageView;

	GestureListener(TouchImageView pTouchImageView) {
		touchImageView = pTouchImageView;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		if (touchImageView.doubleTapListener != null) {
			return touchImageView.doubleTapListener.onSingleTapConfirmed(e);
		}
		return touchImageView.performClick();
	}

	@Override
	public void onLongPress(MotionEvent e) {
		touchImageView.performLongClick();
	}

	@Override
	public boolean onDoubleTap(MotionEvent e) {
		boolean consumed = false;
		
		if (touchImageView.doubleTapListener != null) {
			consumed = touchImageView.doubleTapListener.onDoubleTap(e);
		}
		
		if (touchImageView.state == State.NONE) {
			// Toggles the zoom: at exactly minZoom it animates to maxZoom, and at any other zoom
			// it animates back to minZoom.
			float targetZoom = (touchImageView.currentZoom == touchImageView.minZoom) ? touchImageView.maxZoom : touchImageView.minZoom;
			ZoomAnimation zoomAnimation = new ZoomAnimation(touchImageView,targetZoom, e.getX(), e.getY(),false);
			TouchImageView.compatPostOnAnimation(touchImageView,zoomAnimation);
			consumed = true;
		}
		
		return consumed;
	}

	@Override
	public boolean onDoubleTapEvent(MotionEvent e) {
		if (touchImageView.doubleTapListener != null) {
			return touchImageView.doubleTapListener.onDoubleTapEvent(e);
		}
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// The old fling is stopped first so that two runnables never move the matrix at the same
		// time.
		if (touchImageView.flingRunnable != null) {
			touchImageView.flingRunnable.cancel();
		}
		
		touchImageView.flingRunnable = new FlingRunnable(touchImageView,(int) velocityX, (int) velocityY);
		TouchImageView.compatPostOnAnimation(touchImageView,touchImageView.flingRunnable);
		return super.onFling(e1, e2, velocityX, velocityY);
	}
}

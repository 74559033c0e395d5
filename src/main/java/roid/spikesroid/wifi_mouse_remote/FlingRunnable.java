/*
 * Drives a fling of the zoomable image. The constructor sets state FLING and starts a scroller
 * from the matrix's current translation, bounded so the image edges cannot pass the view edges.
 * Each run then moves the matrix by the scroller's change since the previous frame and reposts
 * itself until the scroller finishes. Calling cancel stops it early and returns the view to NONE.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.graphics.Matrix;

class FlingRunnable implements Runnable {
	ScrollerCompat scroller;
	int lastX;
	int lastY;
	final TouchImageView touchImageView;

	FlingRunnable(TouchImageView pTouchImageView, int velocityX, int velocityY) {
		touchImageView = pTouchImageView;
		touchImageView.setState(State.FLING);
		scroller = new ScrollerCompat(touchImageView,touchImageView.context);
		touchImageView.matrix.getValues(touchImageView.matrixValues);
		int startX = (int) touchImageView.matrixValues[Matrix.MTRANS_X];
		int startY = (int) touchImageView.matrixValues[Matrix.MTRANS_Y];
		int minX, maxX, minY, maxY;

		// When the image is wider than the view, the translation may range from minus the overflow
		// up to 0; e.g. an image 1500 wide in a 1000 view gives -500 to 0.
		if (touchImageView.getImageWidth() > touchImageView.viewWidth) {
			minX = touchImageView.viewWidth - (int) touchImageView.getImageWidth();
			maxX = 0;

		} else {
			// An image that fits cannot move on this axis, so both bounds are pinned at the start
			// position.
			minX = maxX = startX;
		}

		if (touchImageView.getImageHeight() > touchImageView.viewHeight) {
			minY = touchImageView.viewHeight - (int) touchImageView.getImageHeight();
			maxY = 0;

		} else {
			minY = maxY = startY;
		}

		scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
		lastX = startX;
		lastY = startY;

	}

	public void cancel() {
		if (scroller != null) {
			touchImageView.setState(State.NONE);
			scroller.forceFinished(true);
		}
	}

	@Override
	public void run() {
		if (touchImageView.matrixChangedListener != null) {
			touchImageView.matrixChangedListener.onMatrixChanged();
		}
		
		// Clearing the scroller once it has finished makes a later cancel do nothing, so it no
		// longer resets the state.
		if (scroller.isFinished()) {
			scroller = null;
			return;
		}
		
		if (scroller.computeScrollOffset()) {
			int newX = scroller.getCurrX();
			int newY = scroller.getCurrY();
			// The scroller reports absolute positions, but postTranslate adds to the matrix, so
			// only the step since the last frame is applied.
			int transX = newX - lastX;
			int transY = newY - lastY;
			lastX = newX;
			lastY = newY;
			touchImageView.matrix.postTranslate(transX, transY);
			touchImageView.fixTrans();
			touchImageView.setImageMatrix(touchImageView.matrix);
			TouchImageView.compatPostOnAnimation(touchImageView,this);
		}
	}
}

/*
 * Central touch handler for the TouchImageView. Every event goes first to the gesture and scale
 * detectors, and then, only in states NONE, DRAG or FLING, one-finger dragging moves the matrix.
 * After that the matrix is applied to the view, and the optional user touch listener and matrix
 * listener are notified. It returns true so that the whole gesture keeps arriving here.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

class TouchListener implements View.OnTouchListener {
	private PointF lastPoint;
	final TouchImageView touchImageView;

	TouchListener(TouchImageView pTouchImageView) {
		touchImageView = pTouchImageView;
		lastPoint = new PointF();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The detectors see the event before the switch, so a double tap or pinch can change state
		// before drag handling runs.
		touchImageView.gestureDetector.onTouchEvent(event);

		touchImageView.scaleDetector.onTouchEvent(event);

		PointF currentPoint = new PointF(event.getX(), event.getY());

		// In ZOOM or ANIMATE_ZOOM a single-finger drag is ignored, so a drag cannot fight the
		// pinch or the animation.
		if (touchImageView.state == State.NONE || touchImageView.state == State.DRAG
			|| touchImageView.state == State.FLING) {
			
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastPoint.set(currentPoint);
				// Touching down stops a running fling so the image follows the finger at once.
				if (touchImageView.flingRunnable != null) {
					touchImageView.flingRunnable.cancel();
				}
				touchImageView.setState(State.DRAG);
				break;

			case MotionEvent.ACTION_MOVE:
				if (touchImageView.state == State.DRAG) {
					float deltaX = currentPoint.x - lastPoint.x;
					float deltaY = currentPoint.y - lastPoint.y;
					// fixDragTrans limits each step using the view and image sizes before fixTrans
					// clamps the whole translation.
					float fixTransX = touchImageView.fixDragTrans(deltaX, touchImageView.viewWidth,
							touchImageView.getImageWidth());
					float fixTransY = touchImageView.fixDragTrans(deltaY, touchImageView.viewHeight,
							touchImageView.getImageHeight());
					
					touchImageView.matrix.postTranslate(fixTransX, fixTransY);
					touchImageView.fixTrans();
					// lastPoint is updated only after a drag step, so each move applies only its
					// distance from the previous event.
					lastPoint.set(currentPoint.x, currentPoint.y);
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				touchImageView.setState(State.NONE);
				break;
			}
		}

		touchImageView.setImageMatrix(touchImageView.matrix);

		if (touchImageView.userTouchListener != null) {
			touchImageView.userTouchListener.onTouch(v, event);
		}

		if (touchImageView.matrixChangedListener != null) {
			touchImageView.matrixChangedListener.onMatrixChanged();
		}

		return true;
	}

}

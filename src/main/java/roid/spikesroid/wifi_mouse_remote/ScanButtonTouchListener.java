package roid.spikesroid.wifi_mouse_remote;

import android.view.MotionEvent;
import android.view.View;

class ScanButtonTouchListener implements View.OnTouchListener {
	final ConnectionManager manager;

	ScanButtonTouchListener(ConnectionManager manager) {
		this.manager = manager;
	}

	public boolean onTouch(View view, MotionEvent event) {
		switch (view.getId()) {
		case R.id.scanBtn:
			// Feedback only while no scan runs, because ScanTask holds scanRunning at 1 until it
			// finishes. ACTION_UP leaves the background as it is.
			if (manager.scanRunning == 0) {
				if ((event.getAction() == MotionEvent.ACTION_DOWN)) {
					manager.scanButton
							.setBackgroundResource(R.drawable.scanbtn_back);
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
					manager.scanButton
							.setBackgroundResource(R.drawable.scanbtn);
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
					manager.scanButton
							.setBackgroundResource(R.drawable.scanbtn);
				}
			}
			break;
		}
		// Returning false lets the click still be handled.
		return false;
	}
}

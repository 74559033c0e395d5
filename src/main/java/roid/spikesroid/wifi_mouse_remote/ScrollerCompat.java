/*
 * Gives FlingRunnable one scrolling interface on every API level. The constructor picks Scroller
 * below Gingerbread and OverScroller otherwise, recording the choice in useLegacy, and every
 * method forwards to whichever was created. The other scroller stays null, so useLegacy must not
 * change after construction.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
class ScrollerCompat {
	boolean useLegacy;
	Scroller scroller;
	OverScroller overScroller;
	final TouchImageView view;
	
	public ScrollerCompat(TouchImageView pView,Context context) {
		 view=pView;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
			useLegacy = true;
			scroller = new Scroller(context);
		} else {
			useLegacy = false;
			overScroller = new OverScroller(context);
		}
	}

	public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
		if (useLegacy)
			scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
		else
			overScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
	}

	public void forceFinished(boolean finished) {
		if (useLegacy)
			scroller.forceFinished(finished);
		else
			overScroller.forceFinished(finished);
	}

	public boolean isFinished() {
		return useLegacy ? scroller.isFinished() : overScroller.isFinished();
	}

	/**
	 * Advances the fling to the current time and returns false once it is over. FlingRunnable only
	 * reads getCurrX and getCurrY after a true result.
	 */
	public boolean computeScrollOffset() {
		if (useLegacy) {
			return scroller.computeScrollOffset();

		} else {
			return overScroller.computeScrollOffset();
		}
	}

	public int getCurrX() {
		return useLegacy ? scroller.getCurrX() : overScroller.getCurrX();
	}

	public int getCurrY() {
		return useLegacy ? scroller.getCurrY() : overScroller.getCurrY();
	}
}

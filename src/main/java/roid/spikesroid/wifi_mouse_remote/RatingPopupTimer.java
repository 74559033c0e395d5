/*
 * Counts down from millisInFuture and then asks MainActivity to show its rating dialog; nothing
 * runs until start() is called, and the activity reference is held until the timer finishes.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.CountDownTimer;

public class RatingPopupTimer extends CountDownTimer {
    final MainActivity activity;
    public RatingPopupTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    /**
     * Only the finish matters; onTick is empty, so the interval has no effect.
     */
    public void onFinish() {
        activity.showRatingDialog();
    }

    public void onTick(long millisUntilFinished) {
    }
}

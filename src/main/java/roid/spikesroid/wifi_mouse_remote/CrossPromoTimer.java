/*
 * Counts down and does nothing on each tick; when the time runs out it asks the activity to show
 * the cross-promo with argument 2.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.CountDownTimer;

public class CrossPromoTimer extends CountDownTimer {

    final MainActivity activity;

    public CrossPromoTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onFinish() {
        activity.showCrossPromo(2);
    }



    public void onTick(long millisUntilFinished) {

    }

}

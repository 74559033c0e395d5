package roid.spikesroid.wifi_mouse_remote;

import android.os.CountDownTimer;

public class CrossPromoTimer extends CountDownTimer {

    final MainActivity activity;

    public CrossPromoTimer(MainActivity mainactivity, long l, long l1) {
        super(l, l1);
        activity = mainactivity;
    }

    /**
     * Ticks are ignored; only the end of the countdown shows the cross promo, with argument 2.
     */
    public void onFinish() {
        activity.showCrossPromo(2);
    }



    public void onTick(long l) {

    }

}

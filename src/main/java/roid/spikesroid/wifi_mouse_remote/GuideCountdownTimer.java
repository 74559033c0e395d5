package roid.spikesroid.wifi_mouse_remote;

import android.os.CountDownTimer;

public class GuideCountdownTimer extends CountDownTimer {
    final MainActivity activity;
    public GuideCountdownTimer(MainActivity mainactivity, long l, long l1) {
        super(l, l1);
        activity = mainactivity;
    }

    /**
     * Only the finish matters; onTick is empty, so the interval has no effect.
     */
    public void onFinish() {
        activity.showRatingDialog();
    }

    public void onTick(long l) {
    }
}

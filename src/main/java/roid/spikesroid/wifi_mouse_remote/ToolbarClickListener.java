package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class ToolbarClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ToolbarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        switch (view.getId() /*to get clicked view id**/) {
            default:
                break;
        }
        activity.animateUpdatedFeatures();
        // Vibrates on every press; vibrationSetting is not consulted here.
        activity.vibrator.vibrate(80);
    }
}

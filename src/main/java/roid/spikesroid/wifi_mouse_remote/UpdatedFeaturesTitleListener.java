/*
 * Runs MainActivity's updated-features animation when the title is pressed, then vibrates for 80
 * ms through the activity's vibrator.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class UpdatedFeaturesTitleListener implements View.OnClickListener {

    private final MainActivity activity;

    UpdatedFeaturesTitleListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.animateUpdatedFeatures();
        // Vibrates on every press; vibrationSetting is not consulted here.
        activity.vibrator.vibrate(80);
    }
}

/*
 * Helper button: vibrates for 80 ms unless vibrationSetting is "2", then has the activity run
 * animateFeatures; no remote command is sent.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class HelperClickListener implements View.OnClickListener {

    private final MainActivity activity;

    HelperClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        activity.animateFeatures();
    }
}

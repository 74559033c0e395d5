/*
 * Closes MainActivity's updated-features dialog on a press, reading the activity's vibrator and
 * dialog fields at click time rather than keeping copies of them.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

/**
 * Vibration is skipped only when the setting is "2"; any other value vibrates for 80 ms before the
 * dialog closes.
 */
class UpdatedFeaturesCloseListener implements android.view.View.OnClickListener {
    final MainActivity activity;

    UpdatedFeaturesCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        if(!AppSettings.vibrationSetting.equals("2")) activity.vibrator.vibrate(80L);
        activity.updatedFeatureDialog.dismiss();
    }
}

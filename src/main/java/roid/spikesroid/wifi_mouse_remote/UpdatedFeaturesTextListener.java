/*
 * Forwards each tap on the updated-features text to MainActivity.animateUpdatedFeatures, holding
 * only the activity passed in at construction.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class UpdatedFeaturesTextListener implements android.view.View.OnClickListener {

    private final MainActivity activity;

    UpdatedFeaturesTextListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // No vibration here, unlike UpdatedFeaturesTitleListener, which runs the same animation.
        activity.animateUpdatedFeatures();
    }
}

package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class ReloadClickListener implements android.view.View.OnClickListener {

    private final MainActivity activity;

    ReloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // No vibration here, unlike ToolbarClickListener, which runs the same animation.
        activity.animateUpdatedFeatures();
    }
}

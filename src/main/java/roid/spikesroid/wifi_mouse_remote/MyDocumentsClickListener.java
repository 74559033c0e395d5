package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class MyDocumentsClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MyDocumentsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        // A new RemoteCommandTask replaces the field, then "mydocuments" goes in all three arguments
        // of sendCommand.
        activity.sendCommand ( "mydocuments", "mydocuments", "mydocuments");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}

/*
 * Pictures-folder button: puts a new RemoteCommandTask in settingCommandTask, passes "mypictures"
 * in all three sendCommand arguments, then vibrates for 80 ms unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class MyPicturesClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MyPicturesClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "mypictures", "mypictures", "mypictures");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}

/*
 * A tap on the features dialog's text calls animateFeatures, which shakes the text and runs step
 * 1. It also gives an 80 ms vibration unless vibration is set to "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class FeaturesTextListener implements View.OnClickListener
{

    final MainActivity activity;



    @Override

    public void onClick(View v)

    {

        activity.animateFeatures();

        if (!AppSettings.vibrationSetting.equals("2"))

            activity.vibrator.vibrate(80);


    }



    FeaturesTextListener(MainActivity activity) {
        this.activity = activity;
    }
}

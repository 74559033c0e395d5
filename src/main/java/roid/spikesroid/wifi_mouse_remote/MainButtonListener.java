package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class MainButtonListener implements View.OnClickListener
{

    final MainActivity activity;



    @Override

    public void onClick(View v)

    {

        v.getId();

        activity.animateFeatures();

        if (!AppSettings.vibrationSetting.equals("2"))

            activity.vibrator.vibrate(80);


    }



    MainButtonListener(MainActivity activity) {
        this.activity = activity;
    }
}

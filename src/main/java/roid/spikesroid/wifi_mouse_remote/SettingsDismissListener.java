/*
 * Closes FancySettings' message dialog, after a vibration unless vibration is turned off. Before
 * KitKat it uses the animated dismissal with mode 7; otherwise it closes the dialog at once.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class SettingsDismissListener implements View.OnClickListener
{

    final FancySettings settings;



    @Override

    public void onClick(View v)

    {

        if (!AppSettings.vibrationSetting.equals("2"))

            settings.vibrator.vibrate(80);


        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)

            settings.dismissDialogAnimated(7);


        else

            settings.messageDialog.dismiss();


    }



    SettingsDismissListener(FancySettings settings) {
        this.settings = settings;
    }
}

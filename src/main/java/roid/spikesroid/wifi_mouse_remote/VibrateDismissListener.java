/*
 * Cancel action for the manual address dialog. It always vibrates, without checking
 * AppSettings.vibrationSetting, then closes the dialog: animated with mode 6 before KitKat,
 * directly otherwise.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class VibrateDismissListener implements View.OnClickListener
{

    final FancySettings settings;



    @Override

    public void onClick(View v)

    {

        settings.vibrator.vibrate(80);

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)

            settings.dismissDialogAnimated(6);


        else

            settings.manualIpDialog.dismiss();


    }



    VibrateDismissListener(FancySettings settings) {
        this.settings = settings;
    }
}

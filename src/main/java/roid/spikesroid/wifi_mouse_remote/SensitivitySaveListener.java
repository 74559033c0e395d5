/*
 * Saves the mouse sensitivity chosen in FancySettings' sensitivity dialog. The choice is stored as
 * a string in default SharedPreferences under mouseSensitivity. The listener then raises
 * AppSettings.sensitivityChanged, gives vibration feedback and closes the dialog.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RadioGroup;

class SensitivitySaveListener implements View.OnClickListener
{

    final FancySettings settings;



    @Override

    public void onClick(View v)

    {

        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(settings);

        SharedPreferences.Editor editor = prefs.edit();

        int selectedId = ((RadioGroup) settings.sensitivityDialog.findViewById(R.id.radioSex)).getCheckedRadioButtonId();

        System.out.println("selectedId:" + selectedId);

        // normal, medium and fast are stored as "0", "1" and "2". With no button checked (id -1),
        // the old value stays, yet sensitivityChanged is still set.
        if (selectedId == R.id.normal)

            editor.putString("mouseSensitivity","0");


        else if (selectedId == R.id.medium)

            editor.putString("mouseSensitivity","1");


        else if (selectedId == R.id.fast)

            editor.putString("mouseSensitivity","2");


        editor.commit();

        // Set only after commit, so any code that reacts to the flag reads the new value.
        AppSettings.sensitivityChanged = 1;



        // "2" turns vibration feedback off
        if (!AppSettings.vibrationSetting.equals("2"))

            settings.vibrator.vibrate(80);


        settings.sensitivityDialog.dismiss();

    }



    SensitivitySaveListener(FancySettings settings) {
        this.settings = settings;
    }
}

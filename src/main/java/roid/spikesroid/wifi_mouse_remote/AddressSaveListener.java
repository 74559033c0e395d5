/*
 * Handles the confirm button of the manual address dialog in FancySettings. It vibrates, reads the
 * typed address, and then does one of two things. Before KitKat it passes the address to
 * FancySettings.checkHost. From KitKat on it stores the address at once as the current server. A
 * stored address goes to default SharedPreferences under auto_text together with a device label,
 * and is also copied into the static AppSettings fields. The dialog is closed in every case.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class AddressSaveListener implements View.OnClickListener
{

    final FancySettings settings;

    private final EditText addressField;



    @Override

    public void onClick(View v)

    {

        settings.vibrator.vibrate(80);

        String addressInput = addressField.getText().toString();

        if (addressInput.length() != 0)

        {

            // Before KitKat the address only goes to checkHost with the window context, and
            // nothing is stored here.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)

                settings.checkHost(addressInput, settings.windowContext);


            else

            {

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);

                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("auto_text", addressInput);

                // When no response was recorded, the label falls back to the your_computer string.
                if (settings.response != null)

                    editor.putString("lastConnectedDeviceWithoutIP", settings.response);


                else

                    editor.putString("lastConnectedDeviceWithoutIP", settings.getResources().getString(R.string.your_computer));


                editor.commit();

                // Set together with serverIp, so the rest of the app sees the new address with
                // connectionStatus 0.
                AppSettings.connectionStatus = 0;

                AppSettings.serverIp = addressInput;

            }

        }

        else

            Toast.makeText(settings, settings.getResources().getString(R.string.blankIpAddress), Toast.LENGTH_SHORT).show();


        // Runs for an empty field too, so the dialog closes even after the blankIpAddress toast.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)

            settings.dismissDialogAnimated(6);


        else

            settings.manualIpDialog.dismiss();


    }



    AddressSaveListener(FancySettings settings, EditText addressField) {
        this.settings = settings;
        this.addressField = addressField;
    }
}

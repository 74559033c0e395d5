/*
 * Checks whether one address is reachable for FancySettings while a progress dialog is shown.
 * onPreExecute shows a cancelable spinner and stores it in settings.progressDialog. doInBackground
 * writes its result into the shared settings fields availability and lookupResult, and
 * onPostExecute reads availability back on the UI thread. On success the address is saved to
 * default SharedPreferences and AppSettings, just as the manual address dialog does; on failure a
 * message dialog is shown. Both outcomes need progressDialog to still be set when the task ends.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.Toast;

// Checks whether the computer answers at the given address and remembers it when it does
class ConnectTask extends AsyncTask<Void, Integer, Void>
{

    final FancySettings settings;

    private final Context context;

    private final String address;



    protected Void doInBackground(Void... params)

    {

        try {

            Thread.sleep(1);



            // Reset before the check so that a leftover 1 from an earlier run cannot count as
            // success. With networkState 0 it stays 0.
            settings.availability = 0;



            // The timeout given to checkAvailability depends on networkState: 2 gets 2000 and 1
            // gets 5000. Any state other than 0, 1 or 2 leaves availability at 0 and lookupResult
            // as it was.
            if (settings.networkState == 2)

            {

                settings.availability = settings.checkAvailability(address, settings.remotePort, 2000);



                // Only availability values 1 and 0 set lookupResult; any other value from
                // checkAvailability leaves it unchanged.
                if (settings.availability == 1)

                    settings.lookupResult = "Present";


                else if (settings.availability == 0)

                    settings.lookupResult = "Not Present";


            }

            else if (settings.networkState == 1)

            {

                settings.availability = settings.checkAvailability(address, settings.remotePort, 5000);



                if (settings.availability == 1)

                    settings.lookupResult = "Present";


                else if (settings.availability == 0)

                    settings.lookupResult = "Not Present";


            }

            else if (settings.networkState == 0)

                settings.lookupResult = "Not Present";


        }

        catch (InterruptedException e) {

            e.printStackTrace();

        }

        return null;

    }



    protected void onPostExecute(Void result)

    {

        // When progressDialog is null, nothing below runs, not even the save.
        if (settings.progressDialog != null)

        {

            // Dismissal errors are swallowed so the result is still handled. The field is nulled
            // only if dismiss returned normally.
            try {

                settings.progressDialog.dismiss();

                settings.progressDialog = null;


            }

            catch (Exception ignored) {

            }



            // Availability values other than 1 and 0 show neither a toast nor a message.
            if (settings.availability == 1)

            {

                Toast.makeText(settings, address + "\n" + "  " + settings.getResources().getString(R.string.connected), Toast.LENGTH_SHORT).show();

                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);

                SharedPreferences.Editor editor = preferences.edit();

                editor.putString("auto_text", address);

                if (settings.response != null)

                    editor.putString("lastConnectedDeviceWithoutIP", settings.response);


                else

                    editor.putString("lastConnectedDeviceWithoutIP", settings.getResources().getString(R.string.your_computer));


                editor.commit();



                AppSettings.connectionStatus = 0;

                AppSettings.serverIp = address;

            }

            else if (settings.availability == 0)

                settings.showMessageDialog(settings.getResources().getString(R.string.active_conections), settings.getResources().getString(R.string.conWrongMsg), 200, 110, 1);


        }

    }



    @Override

    protected void onPreExecute()

    {

        settings.progressDialog = new ProgressDialog(context);

        settings.progressDialog.setTitle(settings.getResources().getString(R.string.wait) + "...");

        settings.progressDialog.setMessage(settings.getResources().getString(R.string.Connecting) + " ...");

        // Back can close the spinner, but that does not cancel the background check. The dismissed
        // dialog stays in the field, so the result is still handled.
        settings.progressDialog.setCancelable(true);

        settings.progressDialog.setIndeterminate(true);

        settings.progressDialog.show();

    }



    ConnectTask(FancySettings settings, Context context, String address) {
        super();
        this.settings = settings;
        this.context = context;
        this.address = address;
    }
}

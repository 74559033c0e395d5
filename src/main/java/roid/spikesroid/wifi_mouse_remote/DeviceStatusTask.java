/*
 * Checks in the background whether the remote computer at the given address can be reached, and
 * writes "Present" or "Not Present" into the activity's deviceStatus. On the first run after
 * WifiEnableTask resets wifiStarted to 0, it sets the flag to 1, waits 13 seconds and then reads
 * the network state again. It probes with connectSocket on the activity's remotePort, passing 2000
 * for state 2 and 5000 for state 1. Back on the UI thread it clears the activity's progress dialog
 * field and redraws the title and logo from AppSettings.connectionStatus.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.ImageButton;
import android.widget.TextView;

class DeviceStatusTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;

    private final Context context;
    private final String address;

    DeviceStatusTask(MainActivity activity, Context context,
                     String address) {
        this.activity = activity;
        this.context = context;
        this.address = address;
    }

    protected Void doInBackground(Void... params) {

        try {

            Thread.sleep(1L);

            // The flag is set before the long sleep, so only the first run after a reset waits the
            // 13 seconds and refreshes deviceState.
            if (activity.wifiStarted == 0) {

                activity.wifiStarted = 1;
                Thread.sleep(13000L);
                activity.deviceState = activity.getNetworkState();

            }

            if (activity.deviceState == 2) {

                int status = activity.connectSocket(address,
                        activity.remotePort, 2000);

                // A status other than 1 or 0 leaves deviceStatus at its previous value.
                if (status == 1)
                    activity.deviceStatus = "Present";
                else {

                    if (status == 0) {
                        activity.deviceStatus = "Not Present";
                    }

                }

            } else if (activity.deviceState == 1) {

                int status = activity.connectSocket(address,
                        activity.remotePort, 5000);

                if (status == 1) {

                    activity.deviceStatus = "Present";

                } else if (status == 0) {

                    activity.deviceStatus = "Not Present";
                }

            } else if (activity.deviceState == 0) {

                // A deviceState outside 0 to 2 leaves deviceStatus unchanged.
                activity.deviceStatus = "Not Present";
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        return null;
    }

    protected void onPreExecute() {

        // Creates the dialog and stores it on the activity, where onPostExecute finds it.
        activity.progressDialog = new ProgressDialog(context);

        activity.progressDialog.setCancelable(true);
        activity.progressDialog.setIndeterminate(true);
    }

    protected void onPostExecute(Void result) {
        // The title and logo are redrawn only while the dialog field is non-null.
        if (activity.progressDialog != null) {

            try {

                // A failing dismiss is swallowed, and the field then stays set, but the UI update
                // below still runs.
                activity.progressDialog.dismiss();
                activity.progressDialog = null;

            } catch (Exception ignored) {

            }

            TextView view = (TextView) activity.findViewById(R.id.textView_titllename);

            SharedPreferences preferences = PreferenceManager
                    .getDefaultSharedPreferences(activity);

            // Uses the saved device name, or the your_computer string if none is stored; for
            // example "Desk" gives "Desk" on one line and the status text on the next.
            String deviceName = preferences.getString("lastConnectedDeviceWithoutIP",
                    activity.getResources().getString(R.string.your_computer));

            ImageButton logoButton = (ImageButton) activity.findViewById(R.id.logo);
            // The logo, label text and colour follow the global connection flag, not the
            // deviceStatus found above.
            if (AppSettings.connectionStatus == 1) {
                logoButton.setImageResource(R.drawable.appicon);
                view.setText((new StringBuilder()).append(deviceName)
                        .append("\n").append(activity.connectedStatus).toString());
                view.setTextColor(Color.parseColor("#EEEEEE"));
                // Sends the stored mouse sensitivity to the computer only when connected, with "0"
                // if none is saved.
                activity.sendSettingCommand("mouseSensitivity",
                        preferences.getString("mouseSensitivity", "0"));
            } else {

                logoButton.setImageResource(R.drawable.appicon_grey);
                view.setText((new StringBuilder()).append(deviceName)
                        .append("\n").append(activity.disconnectedStatus).toString());
                view.setTextColor(Color.parseColor("#949494"));
            }
        }
    }
}

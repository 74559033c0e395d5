/*
 * Sends one command over the activity's shared socket as "command:arg1:arg2" and reads a single
 * reply of up to 1000 bytes. Back on the UI thread, a "getWindows" command fills the open-windows
 * list and sets windowListState. Any other command only checks the reply for the outdated-version
 * marker. The returned sleepMessage is a fixed string that onPostExecute does not use.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class RemoteCommandTask extends AsyncTask<String, String, String> {
    final MainActivity activity;
    private String sleepMessage;
    String command;
    String arg1;
    String arg2;
    String response;

    public RemoteCommandTask(MainActivity activity) {
        sleepMessage = "Slept for 2000 milliseconds";
        this.activity = activity;
    }

    protected String doInBackground(String... strings) {

        // At least three strings must be passed, for the command and its two arguments.
        command = strings[0];
        arg1 = strings[1];
        arg2 = strings[2];

        try {

            PrintWriter writer = new PrintWriter(new BufferedWriter(
                    new OutputStreamWriter(activity.socket.getOutputStream())), true);

            // For example ("getWindows", "a", "b") is sent as "getWindows:a:b", with no newline.
            writer.print((new StringBuilder()).append(command).append(":")
                    .append(arg1).append(":").append(arg2).toString());
            writer.flush();

            InputStream input = activity.socket.getInputStream();
            byte reply[] = new byte[1000];
            // A single read; any reply longer than 1000 bytes is cut at that length.
            activity.bytesRead = input.read(reply);

            if (activity.bytesRead != -1) {
                // Only the bytes actually read are decoded, dropping the unused rest of the buffer.
                response = new String(reply, 0, activity.bytesRead);

            } else {
                // End of stream gives a null response, which the UI step treats as "no reply".
                response = null;
            }

        } catch (Exception exception) {

        }

        return sleepMessage;
    }

    protected void onPreExecute() {
    }

    protected void onProgressUpdate(String... strings) {


    }

    protected void onPostExecute(String result) {

        if (command.equals("getWindows")) {

            if (response != null) {

                activity.windowListState = 1;

                // The reply is split on semicolons, so "Notepad;Browser" gives two titles.
                String windowTitles[] = response.split(";");
                activity.showOpenedWindows(windowTitles, 1);
            } else {

                activity.windowListState = 0;

                String noWindowsText = activity.getResources().getString(
                        R.string.noWindOpened);
                // The trailing semicolon yields an empty last part, which split drops, so the list
                // holds just the one noWindOpened entry.
                String noWindowsList = (new StringBuilder()).append(noWindowsText).append(";")
                        .toString();
                String noWindowsTitles[] = noWindowsList.split(";");
                activity.showOpenedWindows(noWindowsTitles, 0);


            }

        } else {

            if (response != null) {

                // Server reports that the desktop application is outdated
                if (response.equals("oldVersion@#$12")) {


                    String title = activity.getResources().getString(
                            R.string.old_version);

                    String message = activity.getResources().getString(
                            R.string.old_version_detail);
                    activity.showMessageDialog(title, message, 240, 270, 0);
                }

            }

        }

    }
}

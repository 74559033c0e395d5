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

    public RemoteCommandTask(MainActivity mainactivity) {
        sleepMessage = "Slept for 2000 milliseconds";
        activity = mainactivity;
    }

    /**
     * Sends "command:arg1:arg2" with no newline; "move", "5", "7" becomes "move:5:7".
     */
    protected String doInBackground(String... strings) {

        command = strings[0];
        arg1 = strings[1];
        arg2 = strings[2];

        try {

            PrintWriter printwriter = new PrintWriter(new BufferedWriter(
                    new OutputStreamWriter(activity.socket.getOutputStream())), true);

            printwriter.print((new StringBuilder()).append(command).append(":")
                    .append(arg1).append(":").append(arg2).toString());
            printwriter.flush();

            InputStream inputstream = activity.socket.getInputStream();
            byte abyte0[] = new byte[1000];
            // One read of at most 1000 bytes, so a longer reply is cut off.
            activity.bytesRead = inputstream.read(abyte0);

            // -1 means the stream ended, so response becomes null.
            if (activity.bytesRead != -1) {
                // Only the bytes actually read are decoded, dropping the unused rest of the buffer.
                response = new String(abyte0, 0, activity.bytesRead);

            } else {
                response = null;
            }

        } catch (Exception exception) {

        }

        // The returned string never changes; the result travels through the response field.
        return sleepMessage;
    }

    protected void onPreExecute() {
    }

    protected void onProgressUpdate(String... strings) {


    }

    protected void onPostExecute(String s) {

        // If sending fails before the read, response keeps whatever value it had before.
        if (command.equals("getWindows")) {

            if (response != null) {

                activity.windowListState = 1;

                // Window titles arrive separated by ";".
                String stringarray[] = response.split(";");
                activity.showOpenedWindows(stringarray, 1);
            } else {

                activity.windowListState = 0;

                String s2 = activity.getResources().getString(
                        R.string.noWindOpened);
                String s3 = (new StringBuilder()).append(s2).append(";")
                        .toString();
                // Splitting "text;" gives a single entry, because Java drops trailing empty
                // strings.
                String stringarray1[] = s3.split(";");
                activity.showOpenedWindows(stringarray1, 0);


            }

        } else {

            if (response != null) {

                // Server reports that the desktop application is outdated
                if (response.equals("oldVersion@#$12")) {


                    String s1 = activity.getResources().getString(
                            R.string.old_version);

                    String s4 = activity.getResources().getString(
                            R.string.old_version_detail);
                    activity.showMessageDialog(s1, s4, 240, 270, 0);
                }

            }

        }

    }
}

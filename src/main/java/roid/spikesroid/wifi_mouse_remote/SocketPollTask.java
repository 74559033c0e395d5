package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;

import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class SocketPollTask extends AsyncTask<String, String, String> {
    final MainActivity activity;

    public SocketPollTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * strings[0] is the text and strings[1] the mode, and both must be present. Returns "ok" only
     * when keyPressed becomes 0.
     */
    protected String doInBackground(String... strings) {

        String text = strings[0];
        String mode = strings[1];

        // Keep resending the command until polling is switched off
        do {

            // Any keyPressed value other than 1 or 0 spins without sleeping until it changes.
            if (activity.keyPressed == 1) {
                try {

                    PrintWriter writer = new PrintWriter(new BufferedWriter(
                            new OutputStreamWriter(
                                    activity.socket.getOutputStream())), true);

                    // Mode "0" sends "text:text:" plus text and a newline. Any other mode sends text
                    // three times with no newline, so "ab" gives "ab:ab:ab".
                    if (mode.equals("0")) {

                        writer.print("text:text:" + text + "\n");
                    } else {

                        writer.print((new StringBuilder()).append(text)
                                .append(":").append(text).append(":").append(text)
                                .toString());
                    }

                    writer.flush();

                    InputStream input = activity.socket.getInputStream();
                    byte reply[] = new byte[1000];
                    // The reply only updates bytesRead, and its content is discarded.
                    activity.bytesRead = input.read(reply);

                } catch (Exception ignored) {

                }

                try {
                    // Send and read errors are swallowed, and the loop carries on after this
                    // pause.
                    Thread.sleep(activity.pollInterval);

                } catch (InterruptedException ignored) {
                }

            } else {

                if (activity.keyPressed == 0) {

                    return "ok";
                }

            }

        } while (true);
    }

    protected void onPreExecute() {
    }

    protected void onProgressUpdate(String... strings) {

    }

    protected void onPostExecute(String result) {

    }
}

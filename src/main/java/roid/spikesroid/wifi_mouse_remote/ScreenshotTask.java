/*
 * Accepts a single connection per run, copies everything the peer sends into Screenshot.jpg in the
 * appTag folder, and then closes both sockets. After the background work, onPostExecute shows the
 * file through MainActivity.showScreenshot. It also moves activity.screenshotStep through a cycle
 * of 1, 2 and 3, offering an interstitial on step 3. onPostExecute runs whether or not the
 * transfer succeeded.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

// Receives a screenshot from the computer on port 4444 and saves it to external storage
class ScreenshotTask extends AsyncTask<Void, Integer, Void>
{

    final MainActivity activity;



    protected Void doInBackground(Void... params)

    {

        ServerSocket serverSocket = null;

        try {

            // A new ServerSocket is made for each run. If the port is still bound, the task ends
            // without any connection.
            serverSocket = new ServerSocket(4444);

        } catch (IOException e) {

            System.out.println("Can't setup server on this port number. ");

            return null;

        }



        Socket socket = null;

        try {

            // accept blocks this background thread until the computer connects, with no timeout.
            socket = serverSocket.accept();

        } catch (IOException e) {

            System.out.println("Can't accept client connection. ");

            try {

                serverSocket.close();

            } catch (IOException ignored) {

            }

            return null;

        }



        InputStream is = null;

        int bufferSize = 0;

        try {

            is = socket.getInputStream();

            // The receive buffer size sets the chunk size of the copy loop below.
            bufferSize = socket.getReceiveBufferSize();

        } catch (IOException e) {

            System.out.println("Can't get socket input stream. ");

        }



        BufferedOutputStream out = null;

        boolean fileOpened = false;

        FileOutputStream fos ;

        try {

            // The same path is overwritten each time, so only the latest screenshot is kept.
            fos = new FileOutputStream(Environment.getExternalStorageDirectory().toString()+"/"+activity.appTag+"/Screenshot.jpg");

            out = new BufferedOutputStream(fos);

            fileOpened = true;

        } catch (FileNotFoundException e) {

            // Creates the folder so that the next screenshot can be saved
            String root = Environment.getExternalStorageDirectory().toString();

            File myDir = new File(root, activity.appTag);

            myDir.mkdir();

        }



        byte[] bytes = new byte[bufferSize];



        int count;

        try {

            // When the file could not be opened, the incoming data is not read and the connection
            // is simply closed.
            if (fileOpened)

            {

                while(true)

                {

                    count = is.read(bytes);

                    // read returns -1 once the sender closes its side, and that ends the copy.
                    if (count<=0)

                        break;

                    out.write(bytes, 0, count);


                }

                out.flush();

            }

        } catch (IOException e) {

            System.out.println("Can't get socket input stream. ");

        } finally {

            // Closed on a failed read or write too, so port 4444 is free for the next screenshot
            try {

                socket.close();

                serverSocket.close();

                if (out != null)

                    out.close();

            } catch (IOException e) {

            }

        }

        return null;

    }



    protected void onPostExecute(Void result)

    {

        activity.showScreenshot(Environment.getExternalStorageDirectory().toString()+"/"+activity.appTag+"/Screenshot.jpg");

        // Step 3 ends the cycle: the ad is offered there only while the activity is not finishing,
        // and the step wraps back to 1. For example, 1 becomes 2, 2 becomes 3, and 3 shows the ad
        // and becomes 1.
        if ((activity.screenshotStep == 3) && (!activity.isFinishing()))

            activity.showInterstitialWhenLoaded(1200);


        if (activity.screenshotStep == 3)

            activity.screenshotStep = 1;


        else

            activity.screenshotStep++;


    }



    @Override

    protected void onPreExecute() {

    }



    ScreenshotTask(MainActivity activity) {
        super();
        this.activity = activity;
    }
}

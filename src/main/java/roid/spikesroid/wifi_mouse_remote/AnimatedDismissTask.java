/*
 * Plays the go_in animation on one of three FancySettings dialog layouts, waits 400 ms off the UI
 * thread, then dismisses that dialog. The mode picks the dialog: 5 is the language dialog, 6 the
 * manual address dialog and 7 the message dialog. Any other mode does nothing in all three steps.
 * onPreExecute and onPostExecute run on the UI thread around the background wait, so the dismissal
 * always comes after the animation has started.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;

class AnimatedDismissTask extends AsyncTask<Void, Integer, Void>
{

    final FancySettings settings;

    private final int mode;



    // Waits for the closing animation before the dialog is dismissed
    protected Void doInBackground(Void... params)

    {

        // Every branch sleeps the same 400 ms, and an interrupt only ends the wait early.
        if (mode == 5)

        {

            try {

                Thread.sleep(400);

            } catch (Exception ignored) {

            }

        }

        else if (mode == 6)

        {

            try {

                Thread.sleep(400);

            } catch (Exception ignored) {

            }

        }

        else if (mode == 7)

        {

            try {

                Thread.sleep(400);

            } catch (Exception ignored) {

            }

        }

        return null;

    }



    protected void onPostExecute(Void result)

    {

        // Mode 6 and mode 7 are also reached from the address and message dialog listeners before
        // KitKat.
        if (mode == 5)

            settings.languageDialog.dismiss();


        else if (mode == 6)

            settings.manualIpDialog.dismiss();


        else if (mode == 7)

            settings.messageDialog.dismiss();


    }



    @Override

    protected void onPreExecute()

    {

        if (mode == 5)

        {

            settings.languageLayout.startAnimation(AnimationUtils.loadAnimation(settings.languageDialogContext, R.anim.go_in));

        }

        else if (mode == 6)

        {

            settings.manualIpLayout.startAnimation(AnimationUtils.loadAnimation(settings.manualIpDialogContext, R.anim.go_in));

        }

        else if (mode == 7)

        {

            settings.messageLayout.startAnimation(AnimationUtils.loadAnimation(settings.messageContext, R.anim.go_in));

        }

    }



    AnimatedDismissTask(FancySettings settings, int mode) {
        super();
        this.settings = settings;
        this.mode = mode;
    }
}

package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

class AnimatedDismissTask extends AsyncTask<Void, Integer, Void>
{

    final FancySettings settings;

    private final int mode;



    // Waits for the closing animation before the dialog is dismissed
    protected Void sleepInBackground(Void... arg0)

    {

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



    @Override

    protected Void doInBackground(Void... arg0)

    {

        return sleepInBackground(arg0);

    }



    protected void onPostExecute(Void result)

    {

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

            LinearLayout layout = settings.languageLayout;

            layout.startAnimation(AnimationUtils.loadAnimation(settings.languageDialogContext, R.anim.go_in));

        }

        else if (mode == 6)

        {

            LinearLayout layout = settings.manualIpLayout;

            layout.startAnimation(AnimationUtils.loadAnimation(settings.manualIpDialogContext, R.anim.go_in));

        }

        else if (mode == 7)

        {

            LinearLayout layout = settings.messageLayout;

            layout.startAnimation(AnimationUtils.loadAnimation(settings.messageContext, R.anim.go_in));

        }

    }



    AnimatedDismissTask(FancySettings settings, int mode) {
        super();
        this.settings = settings;
        this.mode = mode;
    }
}

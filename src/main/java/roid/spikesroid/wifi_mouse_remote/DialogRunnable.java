/*
 * Builds and shows an AlertDialog whose body is a centered TextView holding the message, with
 * every input fixed at construction so it can be posted as a Runnable. success picks the icon:
 * error1 when false, otherwise dev for iconType 1 and right1 for any other value. buttonMode 1
 * wires the OK button to ReopenSettingsClickListener with restartFlag. Any other mode gets a
 * listener that does nothing.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

class DialogRunnable implements Runnable
{

    final FancySettings settings;

    private final Context context;

    private final String title;

    private final String message;

    private final Boolean success;

    private final int iconType;

    private final int buttonMode;

    private final int restartFlag;



    @Override

    public void run()

    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);

        TextView view = new TextView(context);

        view.setText(message);

        view.setGravity(Gravity.CENTER);

        builder.setView(view);



        // success must not be null, since it is unboxed here.
        if (!success)

            builder.setIcon(R.drawable.error1);


        else if (success) {

            if (iconType == 1) {

                builder.setIcon(R.drawable.dev);

            } else {

                builder.setIcon(R.drawable.right1);

            }

        }



        // restartFlag matters only when buttonMode is 1.
        if (buttonMode == 1)

            builder.setNegativeButton(settings.okLabel, new ReopenSettingsClickListener(this, restartFlag));


        else

            builder.setNegativeButton(settings.okLabel, new NoOpClickListener(this));



        builder.show();

    }



    DialogRunnable(FancySettings settings, Context context, String title, String message, Boolean success, int iconType, int buttonMode, int restartFlag) {
        this.settings = settings;
        this.context = context;
        this.title = title;
        this.message = message;
        this.success = success;
        this.iconType = iconType;
        this.buttonMode = buttonMode;
        this.restartFlag = restartFlag;
    }
}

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

    private final Boolean isError;

    private final int iconType;

    private final int buttonMode;

    private final int flagId;



    @Override

    public void run()

    {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(title);

        TextView view = new TextView(context);

        view.setText(message);

        view.setGravity(Gravity.CENTER);

        builder.setView(view);



        if (!isError)

            builder.setIcon(R.drawable.error1);


        else if (isError) {

            if (iconType == 1) {

                builder.setIcon(R.drawable.dev);

            } else {

                builder.setIcon(R.drawable.right1);

            }

        }



        if (buttonMode == 1)

            builder.setNegativeButton(settings.okLabel, new RetryClickListener(this, flagId));


        else

            builder.setNegativeButton(settings.okLabel, new NoOpClickListener(this));



        builder.show();

    }



    DialogRunnable(FancySettings settings, Context context, String title, String message, Boolean isError, int iconType, int buttonMode, int flagId) {
        this.settings = settings;
        this.context = context;
        this.title = title;
        this.message = message;
        this.isError = isError;
        this.iconType = iconType;
        this.buttonMode = buttonMode;
        this.flagId = flagId;
    }
}

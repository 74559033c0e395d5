package roid.spikesroid.wifi_mouse_remote;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

class StoreLinkListener implements View.OnClickListener
{

    final MainActivity activity;

    private final Dialog dialog;

    private final int index;



    @Override

    public void onClick(View view)

    {

        ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.mob);

        dialogIcon.setImageDrawable(activity.toGrayscale(activity.getResources().getDrawable(R.drawable.mob)));



        if (activity.storeName.equals("google"))

        {

            try {

                // getStoreLink with 1 supplies the id appended to the store scheme, and with 2 a
                // complete link. ActivityNotFoundException is raised when no installed app handles
                // the scheme.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getStoreLink(index, 1))));


            }

            catch (ActivityNotFoundException ex) {

                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getStoreLink(index, 2))));

            }

        }

        else if (activity.storeName.equals("samsung"))

        {

            try {

                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + activity.getStoreLink(index, 1))));


            }

            catch (ActivityNotFoundException ex) {

                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getStoreLink(index, 2))));

            }

        }

        else

        {

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getStoreLink(index, 2)));

            activity.startActivity(intent);

        }

        activity.dismissLater(dialog);

    }



    StoreLinkListener(MainActivity activity, Dialog dialog, int index) {
        this.activity = activity;
        this.dialog = dialog;
        this.index = index;
    }
}

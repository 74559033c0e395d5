/*
 * Click listener for DialogRunnable's OK button that does nothing itself, so the click only closes
 * the dialog through AlertDialog's default button behaviour.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener
{

    final DialogRunnable owner;



    @Override

    public void onClick(DialogInterface dialog, int whichButton)

    {

    }



    NoOpClickListener(DialogRunnable owner) {
        this.owner = owner;
    }
}

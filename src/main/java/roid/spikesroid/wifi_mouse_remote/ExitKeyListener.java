/*
 * Key listener for a MainActivity dialog that ends the whole process when Back is released: it
 * dismisses the dialog and then calls System.exit(0).
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

class ExitKeyListener implements DialogInterface.OnKeyListener
{

    final MainActivity activity;

    private final Dialog dialog;



    @Override

    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event)

    {

        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP))

        {

            dialog.dismiss();

            System.exit(0);

        }

        // Returning true for every key, not only Back, keeps all keys from the dialog's default
        // handling, so a Back press does not close the dialog on key down.
        return true;

    }



    ExitKeyListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}

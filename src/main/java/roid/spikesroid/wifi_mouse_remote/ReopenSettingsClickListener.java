/*
 * Dialog button handler that opens the FancySettings screen again from the settings window's
 * context when it was built with restartFlag 1.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.DialogInterface;
import android.content.Intent;

class ReopenSettingsClickListener implements DialogInterface.OnClickListener
{

    final DialogRunnable owner;

    private final int restartFlag;



    @Override

    public void onClick(DialogInterface dialog, int whichButton)

    {

        // With any other flag value, the click does nothing beyond what the dialog does itself.
        if (restartFlag == 1) {

            Intent intent = new Intent(owner.settings.windowContext, FancySettings.class);

            owner.settings.windowContext.startActivity(intent);

        }

    }



    ReopenSettingsClickListener(DialogRunnable owner, int restartFlag) {
        this.owner = owner;
        this.restartFlag = restartFlag;
    }
}

/*
 * Handles key events on a dialog. Releasing Back vibrates unless vibrationSetting is "2", then
 * closes the clipboard dialog: directly on API 19 and up, or through runStepAnimation(8) below it.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {

	final MainActivity activity;
	
	BackKeyListener(MainActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if(!AppSettings.vibrationSetting.equals("2")) activity.vibrator.vibrate(80);
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) 
                activity.runStepAnimation(8);
            else
                activity.clipboardDialog.dismiss();
        }
        // Returning true for every key, not only Back, marks each key event as handled, so the
        // dialog's default key handling never runs.
        return true;
	}
		
	}

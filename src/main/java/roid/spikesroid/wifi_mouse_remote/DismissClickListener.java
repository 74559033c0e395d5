/*
 * Closes the clipboard dialog on click, after vibrating unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	DismissClickListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
        // Vibration comes first, so it happens on both the older-API path and the direct
        // dismissal.
        if(!AppSettings.vibrationSetting.equals("2")) activity.vibrator.vibrate(80);
        // Below API 19, runStepAnimation(8) runs instead of a direct dismissal.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) 
            activity.runStepAnimation(8);
        else
            activity.clipboardDialog.dismiss();
	}

}

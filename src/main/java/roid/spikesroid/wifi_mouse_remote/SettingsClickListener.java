/*
 * Settings button handler that gives optional vibration feedback, closes messageDialog, and then
 * starts the FancySettings activity from the application context.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	final ConnectionManager manager;

	SettingsClickListener(ConnectionManager manager) {
		this.manager = manager;
	}

	@Override
	public void onClick(View v) {
		if (!AppSettings.vibrationSetting.equals("2")) {
			manager.vibrator.vibrate(80);
		}

		// Below API 19 startDelayTask(7) runs instead of dismissing the dialog here.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			// Stage 7 plays the go_in animation on windowLayout and dismisses messageDialog after
			// 400 ms, while the settings activity is already starting.
			manager.startDelayTask(7);
		} else {
			manager.messageDialog.dismiss();
		}
		Intent intent = new Intent(manager.appContext, FancySettings.class);
		manager.appContext.startActivity(intent);
	}
}

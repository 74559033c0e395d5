/*
 * Dialog click handler that vibrates for 80 ms unless AppSettings.vibrationSetting is "2"; it
 * finds the vibrator through the dialog runnable's manager.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.DialogInterface;

class DismissVibrateListener implements DialogInterface.OnClickListener {
	final ConnectionDialogRunnable dialogRunnable;

	DismissVibrateListener(ConnectionDialogRunnable dialogRunnable) {
		this.dialogRunnable= dialogRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!AppSettings.vibrationSetting.equals("2")) {
			dialogRunnable.manager.vibrator.vibrate(80);
		}
	}
}

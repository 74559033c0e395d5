/*
 * Dialog button handler that vibrates for 80 ms unless AppSettings.vibrationSetting is "2",
 * reaching the vibrator through the dialog runnable's manager; the stored button code plays no
 * part in the click.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.DialogInterface;

class ButtonVibrateListener implements DialogInterface.OnClickListener {
	private final int buttonCode;
	final ConnectionDialogRunnable dialogRunnable;

	ButtonVibrateListener(ConnectionDialogRunnable dialogRunnable, int code) {
		buttonCode = code;
		this.dialogRunnable=dialogRunnable;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (!AppSettings.vibrationSetting.equals("2")) {
			dialogRunnable.manager.vibrator.vibrate(80);
		}
	

	}
}

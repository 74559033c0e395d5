/*
 * Gives the button an 80 ms vibration unless vibrationSetting is "2", then dismisses the
 * shareDialog held by FancySettings.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

// The share dialog's button: closes the dialog.
class ShareCancelListener implements View.OnClickListener {
	final FancySettings settings;

	ShareCancelListener(FancySettings settings) {
		this.settings = settings;
	}

	@Override
	public void onClick(View v) {
		// equals is called on the setting, so the setting must not be null.
		if (!AppSettings.vibrationSetting.equals("2"))
			settings.vibrator.vibrate(80);
		settings.shareDialog.dismiss();
	}
}

/*
 * On click, stores a new RemoteCommandTask in the activity and sends the "chrome" command, then
 * vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class ChromeClickListener implements View.OnClickListener {
	
	final MainActivity activity;
	
	ChromeClickListener(MainActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.settingCommandTask = new RemoteCommandTask(activity);
		activity.sendCommand("chrome","chrome","chrome");
		if(!AppSettings.vibrationSetting.equals("2")) activity.vibrator.vibrate(80);
	}

}

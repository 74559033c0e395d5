/*
 * On click, vibrates unless vibrationSetting is "2". It then sends the text box content as the
 * payload of the "writeToPC" command through a new RemoteCommandTask, and dismisses the activity's
 * clipboardDialog.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;
import android.widget.EditText;

class WriteToPcClickListener implements View.OnClickListener {

	private final EditText input;
	final MainActivity activity;
	
	WriteToPcClickListener(MainActivity activity, EditText input) {
		this.activity=activity;
		this.input=input;
	}
	
	@Override
	public void onClick(View v) {
		
        if(!AppSettings.vibrationSetting.equals("2")) activity.vibrator.vibrate(80);
        
        // The text is read when clicked, so an empty box sends an empty string as the payload.
        final String inputText=input.getText().toString();
        activity.settingCommandTask = new RemoteCommandTask(activity);
    	activity.sendCommand("writeToPC","writeToPC",inputText);
        activity.clipboardDialog.dismiss();	
        
	}

}

/*
 * On click, vibrates unless vibrationSetting is "2". It then sends the dialog's text box content
 * as the payload of the "clipboard" command through a new RemoteCommandTask, and closes the
 * clipboard dialog.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;
import android.widget.EditText;

class ClipboardClickListener implements View.OnClickListener {

	private final EditText input;
	final MainActivity activity;
	
	ClipboardClickListener(MainActivity activity, EditText input) {
		this.activity=activity;
		this.input=input;
	}
	
	@Override
	public void onClick(View v) {
		
        if(!AppSettings.vibrationSetting.equals("2")) activity.vibrator.vibrate(80);
        
        // The text is read at click time, not at construction, so an empty box sends an empty
        // string.
        final String inputText=input.getText().toString();
        activity.settingCommandTask = new RemoteCommandTask(activity);
    	activity.sendCommand("clipboard","clipboard",inputText);
        activity.clipboardDialog.dismiss();	
        
	}

}

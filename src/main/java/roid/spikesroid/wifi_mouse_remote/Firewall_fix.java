/*
 * Shows the firewall help layout and wires its video button to YoutubeLinkListener, which gets
 * this activity. The vibrator is fetched once and kept in a package-visible field.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Activity;
import android.os.Bundle;
import android.os.Vibrator;

/**
 * Help for a computer that the scan cannot find because its firewall blocks the app; the button
 * opens the help video (YoutubeLinkListener).
 */
public class Firewall_fix extends Activity {
	Vibrator vibrator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firewall_fix);
		// Fetched before the listener is attached, so the field is already set when any click
		// arrives.
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		findViewById(R.id.videoBtn).setOnClickListener(new YoutubeLinkListener(this));
	}
}

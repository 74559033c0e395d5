/*
 * Builds one send intent for the tapped row and aims it at a fixed app package chosen by position;
 * when that app is absent, it falls back to a chooser over all matching apps.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

/**
 * The share list: sends the app's name and store address (filled by getShareUrl(1)) to the chosen
 * target of shareTargets, then closes the dialog.
 */
class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final FancySettings settings;

	// Apps for shareTargets in the same order; SMS goes through the smsto scheme instead.
	private static final String[] TARGET_PACKAGES = {null, "com.whatsapp", "com.google.android.gm",
		"com.google.android.apps.plus", "com.facebook.katana", "com.twitter.android"};

	ShareItemClickListener(FancySettings settings) {
		this.settings = settings;
	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		String text = settings.appName + " " + settings.storeUrl;
		Intent share;
		// Row 0 is SMS, whose null package slot is never read; rows 1 to 5 index TARGET_PACKAGES,
		// so a list longer than six rows would throw here.
		if (position == 0) {
			share = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
			share.putExtra("sms_body", text);
		} else {
			share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.setPackage(TARGET_PACKAGES[position]);
			share.putExtra(Intent.EXTRA_SUBJECT, settings.appName);
			share.putExtra(Intent.EXTRA_TEXT, text);
		}
		try {
			settings.startActivity(share);
		} catch (ActivityNotFoundException e) {
			// The chosen app is not installed: any app that takes the same intent may send it.
			share.setPackage(null);
			// The chooser is titled with the tapped row's label from shareTargets, so that array
			// must line up with the list rows.
			settings.startActivity(Intent.createChooser(share, settings.shareTargets[position]));
		}
		// The dialog closes after either path, whether the direct launch ran or the chooser did.
		settings.shareDialog.dismiss();
	}
}

/*
 * Shows a list that always has nine rows, and hands taps to CoolAppsItemClickListener, which calls
 * openApp with a code. openApp turns the code into a package with MainActivity.promoPackage. It
 * opens that package's market link and falls back to the store's web address.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The developer's other apps (CoolAppsAdapter's nine rows); a tap opens that app's store page.
 */
public class CoolApps extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cool_apps);
		ListView list = (ListView) findViewById(R.id.coolAppsList);
		// The adapter fills rows by position; the items only give the count.
		list.setAdapter(new CoolAppsAdapter(this, new ArrayList<String>(Collections.nCopies(9, ""))));
		list.setOnItemClickListener(new CoolAppsItemClickListener(this));
	}

	/**
	 * Opens the store page of app code (the cross promotion's codes, as MainActivity.getStoreLink):
	 * the market link, or the web address when no market app answers.
	 */
	void openApp(int code) {
		// For example, code 3 gives this app's package name followed by ".promo3".
		String appPackage = MainActivity.promoPackage(this, code);
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackage)));
		} catch (ActivityNotFoundException e) {
			// Reached only when no installed app handles the market scheme; the same package is
			// then opened as a web address.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.webAddress(appPackage))));
		}
	}
}

/*
 * Tests the Settings screen under Robolectric, both alone and opened from the remote. remote()
 * prepares the preferences the remote reads, and settingsFrom() starts Settings from the remote's
 * button and pauses the remote. Resuming the remote later makes it act on what Settings stored,
 * which is checked against FakeComputer. until() polls while idling the main looper, since replies
 * arrive on socket threads.
 */
package roid.spikesroid.wifi_mouse_remote;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Settings screen's jobs, each from its button, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class FancySettingsTest {

	SharedPreferences prefs;

	@Before
	public void setUp() {
		AppSettings.vibrationSetting = "1";
		// The value 2 means off here, so the first tap on the notification toggle turns it on.
		AppSettings.notificationSetting = "2";
		AppSettings.serverIp = "blank";
		AppSettings.connectionStatus = 0;
		AppSettings.newDeviceSelected = 0;
		AppSettings.sensitivityChanged = 0;
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		ConnectionManagerTest.network(ConnectionManagerTest.WIFI);
	}

	static FancySettings open() {
		return Robolectric.buildActivity(FancySettings.class).setup().get();
	}

	/** The remote screen; after its first run it connects at once to the computer chosen before. */
	static ActivityController<MainActivity> remote(boolean chosen) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Stores the same guide-completed flag that the guide writes on its last page.
		prefs.edit().putString("initialGuideCompletedFlag", "1").commit();
		// auto_text is the address the remote connects to on start; firstTimeInstallDetection is
		// stored as it would be after a first run.
		if (chosen)
			prefs.edit().putString("auto_text", "127.0.0.1").putString("firstTimeInstallDetection", "1").commit();
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	/** Settings as the remote's settings button opens it; the remote pauses meanwhile. */
	static FancySettings settingsFrom(ActivityController<MainActivity> remote) {
		remote.get().findViewById(R.id.settings).performClick();
		Intent intent = shadowOf(remote.get()).getNextStartedActivity();
		// Paused while Settings is shown, so a later resume() acts like returning to the remote.
		remote.pause();
		return Robolectric.buildActivity(FancySettings.class, intent).setup().get();
	}

	static void until(BooleanSupplier done) throws InterruptedException {
		// Gives up after 10 s of real time; the final assert then fails with the condition still
		// false.
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			// Runs work posted to the main thread, such as a socket thread reporting a connection,
			// before checking again.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	static String title(Activity a) {
		return ((TextView) a.findViewById(R.id.textView_titllename)).getText().toString();
	}

	static Dialog click(Activity a, int button) {
		a.findViewById(button).performClick();
		// Idles first so work posted by the click has run. The latest dialog is returned even when
		// this click opened none.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/** Taps a toggle and checks its preference, AppSettings value and tick. */
	void flip(FancySettings s, int button, String key, int tick, String value, int icon) {
		click(s, button);
		assertEquals(value, prefs.getString(key, null));
		// Keys starting with vibr are checked against vibrationSetting, and any other key against
		// notificationSetting.
		assertEquals(value, key.startsWith("vibr") ? AppSettings.vibrationSetting : AppSettings.notificationSetting);
		// The tick's background must have been created from the expected drawable.
		assertEquals(icon, shadowOf(s.findViewById(tick).getBackground()).getCreatedFromResId());
	}

	/**
	 * Starting from 1, one tap stores 2 with tick_off and a second tap stores 1 with tick_on.
	 */
	@Test
	public void vibrationButtonFlipsOnAndOff() {
		FancySettings s = open();
		flip(s, R.id.settings2Btn, "vibrator_on_off", R.id.vibrOnOff, "2", R.drawable.tick_off);
		flip(s, R.id.settings2Btn, "vibrator_on_off", R.id.vibrOnOff, "1", R.drawable.tick_on);
	}

	/**
	 * Turning the shortcut on posts a notification whose tap opens Settings; turning it off leaves
	 * no notifications.
	 */
	@Test
	public void notificationShortcutPostsAndCancelsNotificationToSettings() {
		FancySettings s = open();
		NotificationManager manager = (NotificationManager) s.getSystemService(Activity.NOTIFICATION_SERVICE);
		flip(s, R.id.settings3Btn, "notiShort_on_off", R.id.notificationOnOff, "1", R.drawable.tick_on);
		Notification posted = shadowOf(manager).getAllNotifications().get(0);
		assertEquals(FancySettings.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
		flip(s, R.id.settings3Btn, "notiShort_on_off", R.id.notificationOnOff, "2", R.drawable.tick_off);
		assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
	}

	/**
	 * With the address field empty, confirming shows blankIpAddress and stores no auto_text.
	 */
	@Test
	public void blankManualAddressShowsToast() {
		FancySettings s = open();
		click(s, R.id.settings33Btn).findViewById(R.id.installNowbtn).performClick();
		assertEquals(s.getString(R.string.blankIpAddress), ShadowToast.getTextOfLatestToast());
		assertNull(prefs.getString("auto_text", null));
	}

	/**
	 * The remote starts with no address. The one typed in Settings is stored, and on resume the
	 * remote connects and sends sensitivity 0 as its first queued command.
	 */
	@Test
	public void manualAddressIsStoredAndRemoteConnectsOnReturn() throws Exception {
		try (FakeComputer computer = new FakeComputer()) {
			ActivityController<MainActivity> remote = remote(false);
			FancySettings s = settingsFrom(remote);
			Dialog dialog = click(s, R.id.settings33Btn);
			((EditText) dialog.findViewById(R.id.localipaddress)).setText("127.0.0.1");
			dialog.findViewById(R.id.installNowbtn).performClick();
			assertFalse(dialog.isShowing());
			assertEquals("127.0.0.1", prefs.getString("auto_text", null));
			remote.resume();
			until(() -> title(remote.get()).endsWith("\nConnected"));
			assertEquals("mouseSensitivity:mouseSensitivity:0", computer.next());
		}
	}

	/**
	 * Choosing fast stores 2, and the already connected remote sends the new value as soon as it
	 * resumes.
	 */
	@Test
	public void chosenSensitivityIsStoredAndSentByRemote() throws Exception {
		try (FakeComputer computer = new FakeComputer()) {
			ActivityController<MainActivity> remote = remote(true);
			until(() -> title(remote.get()).endsWith("\nConnected"));
			assertEquals("mouseSensitivity:mouseSensitivity:0", computer.next());
			FancySettings s = settingsFrom(remote);
			Dialog dialog = click(s, R.id.settings5Btn);
			dialog.findViewById(R.id.fast).performClick();
			dialog.findViewById(R.id.canbtn).performClick();
			assertFalse(dialog.isShowing());
			assertEquals("2", prefs.getString("mouseSensitivity", null));
			remote.resume();
			assertEquals("mouseSensitivity:mouseSensitivity:2", computer.next());
		}
	}

	@Test
	public void rateOpensStoreAppElseWebAddress() {
		FancySettings s = open();
		click(s, R.id.settings6Btn);
		assertEquals("market://details?id=" + s.getPackageName(), shadowOf(s).getNextStartedActivity().getDataString());
		// no store app: the web address opens in a browser
		String web = "https://play.google.com/store/apps/details?id=" + s.getPackageName();
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = browser.activityInfo.name = "browser";
		shadowOf(s.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		click(s, R.id.settings6Btn);
		assertEquals(web, shadowOf(s).getNextStartedActivity().getDataString());
	}

	/**
	 * The six rows come in order. The first, SMS, starts smsto: with the app name and store
	 * address as sms_body, and closes the dialog.
	 */
	@Test
	public void shareListsSixTargetsAndSendsStoreAddress() {
		FancySettings s = open();
		Dialog dialog = click(s, R.id.settings7Btn);
		ListView list = (ListView) dialog.findViewById(R.id.list);
		assertEquals(Arrays.asList("SMS", "WhatsApp", "Gmail", "Google+", "Facebook", "twitter"),
				ConnectionManagerTest.rows(list));
		list.performItemClick(null, 0, 0);
		Intent sms = shadowOf(s).getNextStartedActivity();
		assertEquals("smsto:", sms.getDataString());
		assertEquals("Wi-Fi Mouse Remote https://play.google.com/store/apps/details?id=" + s.getPackageName(),
				sms.getStringExtra("sms_body"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backButtonClosesSettings() {
		FancySettings s = open();
		click(s, R.id.settingsBackBtn);
		assertTrue(s.isFinishing());
	}

	/**
	 * getShareUrl(1) picks an address by storeName, and an unknown name gets the Samsung one; 2
	 * gives the bare package name and 3 gives null.
	 */
	@Test
	public void shareUrlFollowsStoreName() {
		FancySettings s = open();
		String p = s.getPackageName();
		String[][] stores = {{"google", "https://play.google.com/store/apps/details?id=" + p},
			{"slideme", "http://slideme.org/app/" + p}, {"amazon", "http://www.amazon.com/gp/mas/dl/android?p=" + p},
			{"opera", "http://apps.opera.com/cs_us/Wi-Fi_Mouse_Remote.html"},
			{"samsung", "http://www.samsungapps.com/appquery/appDetail.as?appId=" + p},
			{"unknown", "http://www.samsungapps.com/appquery/appDetail.as?appId=" + p}};
		for (String[] store : stores) {
			s.storeName = store[0];
			assertEquals(store[0], store[1], s.getShareUrl(1));
		}
		assertEquals(p, s.getShareUrl(2));
		assertNull(s.getShareUrl(3));
	}

	/**
	 * For each index into MainActivity.LANGUAGES both screens must agree: Settings changes its
	 * resource configuration and the connection screen changes the default locale. Index 100, or
	 * firstTimeInstallDetection 0 whatever the index, keeps the device's language.
	 */
	@Test
	public void languageIndexGivesSameLocaleOnEveryScreen() {
		prefs.edit().putString("firstTimeInstallDetection", "1").commit();
		// Built without setup, so only applyLanguage touches the locale.
		FancySettings s = Robolectric.buildActivity(FancySettings.class).get();
		ConnectionManager cm = Robolectric.buildActivity(ConnectionManager.class).get();
		for (int i = 0; i < MainActivity.LANGUAGES.length; i++) {
			prefs.edit().putString("manualLangSelection", String.valueOf(i)).commit();
			// Passing the code through Locale gives the form Locale itself reports, so the
			// comparison is like for like.
			String expected = new Locale(MainActivity.LANGUAGES[i]).getLanguage();
			s.applyLanguage();
			assertEquals("settings " + i, expected, s.getResources().getConfiguration().locale.getLanguage());
			cm.applyLanguage();
			assertEquals("connections " + i, expected, Locale.getDefault().getLanguage());
		}
		// 100, or a first install, follows the device's language
		Locale.setDefault(Locale.ITALIAN);
		prefs.edit().putString("manualLangSelection", "100").commit();
		s.applyLanguage();
		assertEquals("it", Locale.getDefault().getLanguage());
		prefs.edit().putString("manualLangSelection", "5").putString("firstTimeInstallDetection", "0").commit();
		cm.applyLanguage();
		s.applyLanguage();
		assertEquals("it", s.getResources().getConfiguration().locale.getLanguage());
	}
}

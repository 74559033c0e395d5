/*
 * Starts MainActivity under Robolectric with different saved flags and checks what appears around
 * the remote: first-run features, the guide, what's new, the timed rating or more-apps popup, the
 * exit question, and the home page that follows the ads. Each test writes preferences, starts a
 * fresh activity, then moves the main looper's clock with later to reach timed popups, reading the
 * newest dialog through ShadowDialog. The ad classes used here answer every load with a failure
 * posted to the main looper, so ad fail counts grow only as the looper is idled.
 */
package roid.spikesroid.wifi_mouse_remote;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** What shows around the remote on start: guide, features, what's new, rating, other apps, exit, ads. */
@RunWith(RobolectricTestRunner.class)
public class StartPagesTest {
	Application app;
	SharedPreferences prefs;
	/**
	 * Shadow of the app's ConnectivityManager, which setUp empties and the retry test fills with
	 * Wi-Fi.
	 */
	ShadowConnectivityManager net;

	/** Stops answering "network up" after 200 asks, so an endless reload ends the test instead of hanging it. */
	static class BoundedMain extends MainActivity {
		/**
		 * Counts getNetworkState calls; the first 199 pass through and every later one reports 0.
		 */
		int asks;

		@Override
		public int getNetworkState() {
			return ++asks < 200 ? super.getNetworkState() : 0;
		}
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// With a limit of 3, the retry test expects 4 failures of each ad kind.
		AppSettings.adRetryLimit = 3;
		// Static fields carry over between tests, so they are reset here.
		AppSettings.newDeviceSelected = 0;
		AppSettings.vibrationSetting = "1";
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		// The app's own address setting, so nothing leaves the loopback
		prefs.edit().putString("auto_text", "127.0.0.1").commit();
		// No network, so no ad reloads: only the retry test turns Wi-Fi on
		net = Shadow.extract(app.getSystemService(ConnectivityManager.class));
		net.setActiveNetworkInfo(null);
	}

	/** Flags of a user past the first run, the guide and this version's what's new; pairs override. */
	void returning(String... more) throws Exception {
		// Arguments are key, value pairs put after the defaults in the same editor, so a repeated
		// key such as versionDetection takes the later value; an odd count throws
		// ArrayIndexOutOfBoundsException.
		SharedPreferences.Editor e = prefs.edit().putString("firstTimeInstallDetection", "1")
				.putString("initialGuideCompletedFlag", "1").putString("versionDetection", version());
		for (int i = 0; i < more.length; i += 2)
			e.putString(more[i], more[i + 1]);
		e.commit();
	}

	String version() throws Exception {
		// The installed versionCode as text, the form versionDetection is stored in.
		return String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
	}

	static <T extends MainActivity> T start(Class<T> c) {
		// setup runs the lifecycle, and idle then runs what it posted to the main looper.
		T a = Robolectric.buildActivity(c).setup().get();
		idle();
		return a;
	}

	static MainActivity start() {
		return start(MainActivity.class);
	}

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	static void later(int seconds) {
		// Moves the paused main looper's clock forward and runs everything due by then.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** Lets background tasks post back, for at most 6 s. */
	static void until(BooleanSupplier done) throws InterruptedException {
		// Wall-clock wait: each round checks the timeout, idles the main looper and sleeps 10 ms
		// before asking again.
		for (long end = System.currentTimeMillis() + 6000; !done.getAsBoolean(); Thread.sleep(10)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			idle();
		}
	}

	static Dialog shown() {
		// The most recently created dialog, which must still be showing.
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		return d;
	}

	static void click(Dialog d, int id) {
		// The idle after the click runs anything the handler posted.
		d.findViewById(id).performClick();
		idle();
	}

	static String text(Dialog d, int id) {
		return ((TextView) d.findViewById(id)).getText().toString();
	}

	String pref(String key) {
		return prefs.getString(key, null);
	}

	@Test
	public void firstStartShowsFeaturesUntilItsButton() throws Exception {
		// With no flags saved, the features dialog shows on the first start.
		start();
		Dialog d = shown();
		assertEquals(app.getString(R.string.all_features_detail), text(d, R.id.MessageName));
		click(d, R.id.canbtn);
		assertFalse(d.isShowing());
		// Its button records both the first run and the current version, so no what's new follows.
		assertEquals("1", pref("firstTimeInstallDetection"));
		assertEquals(version(), pref("versionDetection"));
		start();
		// The latest dialog is still the old one, so the second start opened none.
		assertSame("no dialog on the next start", d, ShadowDialog.getLatestDialog());
	}

	@Test
	public void firstStartShowsGuideUntilCompleted() {
		// On a first start the activity also launches ShowGuidePage.
		Intent guide = shadowOf(start()).getNextStartedActivity();
		assertEquals(ShowGuidePage.class.getName(), guide.getComponent().getClassName());
		ShowGuidePage g = Robolectric.buildActivity(ShowGuidePage.class, guide).setup().get();
		g.dotNine.performClick();
		idle();
		g.findViewById(R.id.completeGuide).performClick();
		// completeGuide finishes the guide and stores the flag; the next start then launches
		// nothing.
		assertTrue(g.isFinishing());
		assertEquals("1", pref("initialGuideCompletedFlag"));
		assertNull("no guide on the next start", shadowOf(start()).getNextStartedActivity());
	}

	@Test
	public void newVersionShowsWhatsNewOnce() throws Exception {
		// A stored version that differs from the installed one brings up what's new.
		returning("versionDetection", "0");
		start();
		Dialog d = shown();
		assertEquals(app.getString(R.string.whats_new), text(d, R.id.TitleName));
		click(d, R.id.canbtn);
		assertFalse(d.isShowing());
		start();
		assertSame("shown once", d, ShadowDialog.getLatestDialog());
	}

	@Test
	public void ratingPopupRatesOrShowsSadFace() throws Exception {
		returning();
		MainActivity a = start();
		// The rating popup is timed, so the clock is moved 20 s past the start.
		later(20);
		Dialog d = shown();
		assertEquals(app.getString(R.string.rate_message), text(d, R.id.info));
		click(d, R.id.yesbtn);
		// Yes stores "0" and opens the app's market page.
		assertEquals("0", pref("show_pop_up_flag"));
		assertEquals("market://details?id=" + app.getPackageName(),
				shadowOf(a).getNextStartedActivity().getDataString());
		assertFalse(d.isShowing());

		// Clearing both flags makes the rating popup due again on the next start.
		prefs.edit().remove("show_pop_up_flag").remove("show_popup_interval_flag").commit();
		start();
		later(20);
		d = shown();
		click(d, R.id.nobtn);
		// No shows the sad face in place of the message and closes the dialog, leaving
		// show_pop_up_flag unset.
		assertEquals(View.VISIBLE, d.findViewById(R.id.sadface).getVisibility());
		assertEquals(View.GONE, d.findViewById(R.id.info).getVisibility());
		assertFalse(d.isShowing());
		assertNull(pref("show_pop_up_flag"));
	}

	@Test
	public void crossPromoOpensStorePage() throws Exception {
		// With rating recorded as done, the 20-second popup is the more-apps list instead.
		returning("show_pop_up_flag", "0");
		MainActivity a = start();
		later(20);
		Dialog list = shown();
		assertEquals(app.getString(R.string.more_apps), text(list, R.id.TitleName));
		ListView items = (ListView) list.findViewById(R.id.list);
		items.performItemClick(items.getAdapter().getView(0, null, items), 0, 0);
		idle();
		// Picking an item closes the list and opens a separate store dialog.
		assertFalse(list.isShowing());
		Dialog store = shown();
		assertNotSame(list, store);

		// Only a browser answers: the web address opens
		shadowOf(app).checkActivities(true);
		// The two links come from getStoreLink with the same first argument and a different second
		// one.
		String market = "market://details?id=" + a.getStoreLink(1, 1), web = a.getStoreLink(1, 2);
		// Only the web link resolves, so install opens it.
		answer(web);
		click(store, R.id.installNowbtn);
		assertEquals(web, shadowOf(a).getNextStartedActivity().getDataString());
		// A market app answers: the store opens
		answer(market);
		click(store, R.id.installNowbtn);
		assertEquals(market, shadowOf(a).getNextStartedActivity().getDataString());
		// The store dialog closes by itself after the second install, so the test waits for it.
		until(() -> !store.isShowing());
	}

	void answer(String uri) {
		// Registers an activity for ACTION_VIEW of exactly this uri; the package and class names
		// only need to be filled in, and are built from the uri length.
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = ri.activityInfo.name = "viewer." + uri.length();
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), ri);
	}

	@Test
	public void exitDialogNoCloses() throws Exception {
		returning();
		MainActivity a = start();
		// Back opens the exit question instead of finishing.
		a.onBackPressed();
		Dialog d = shown();
		assertEquals(app.getString(R.string.exit_message), text(d, R.id.info));
		click(d, R.id.nobtn);
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
	}

	@Test
	public void homePageShowsAfterTimerWithoutAd() throws Exception {
		returning();
		MainActivity a = start();
		View home = a.findViewById(R.id.homePage);
		// Waits for the interstitial to exist and to fail at least once, with the home page still
		// hidden.
		until(() -> a.interstitialAd != null && a.newAdFailCount > 0);
		assertNotEquals(View.VISIBLE, home.getVisibility());
		// Five more seconds on the clock bring the home page up without any ad.
		later(5);
		assertEquals(View.VISIBLE, home.getVisibility());
	}

	@Test
	public void adReloadsEndAtRetryLimit() throws Exception {
		// Wi-Fi is up here, unlike in the other tests, so failed ads are loaded again.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		net.setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		net.setActiveNetworkInfo(wifi);
		returning();
		BoundedMain a = start(BoundedMain.class);
		// The first load plus adRetryLimit reloads, 3 + 1 = 4.
		int tries = AppSettings.adRetryLimit + 1;
		until(() -> a.bannerFailCount >= tries && a.newAdFailCount >= tries);
		// One more second on the clock gives any further reload a chance to happen, so exact
		// counts show the reloads stopped.
		later(1);
		assertEquals(tries, a.bannerFailCount);
		assertEquals(tries, a.newAdFailCount);
	}
}

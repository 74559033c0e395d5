/*
 * Drives the connection screen under Robolectric with a simulated network and a local computer.
 * Static helpers set the phone's network type, open the screen, and feed its scan UDP datagrams
 * from loopback while moving the main looper's clock forward. Tests then read list rows, dialogs,
 * started screens and stored preferences. Every test relies on setUp resetting AppSettings' static
 * fields and selecting Wi-Fi, because the screen reads those statics.
 */
package roid.spikesroid.wifi_mouse_remote;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The connection screen's jobs (scan, choose, history, title, firewall) and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionManagerTest {

	/**
	 * The row the screen shows for the fake computer: its name, then in brackets the address the
	 * datagram came from, which is loopback here.
	 */
	static final String FOUND = FakeComputer.NAME + " [127.0.0.1]";
	SharedPreferences prefs;

	@Before
	public void setUp() {
		AppSettings.connectionStatus = 0;
		AppSettings.newDeviceSelected = 0;
		AppSettings.serverIp = "blank";
		AppSettings.vibrationSetting = "1";
		prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		network(WIFI);
	}

	/**
	 * NONE is not a ConnectivityManager type; network() treats it as no active network at all.
	 */
	static final int NONE = -1, WIFI = ConnectivityManager.TYPE_WIFI, MOBILE = ConnectivityManager.TYPE_MOBILE;

	/** The phone's network: Wi-Fi, another type, or NONE. */
	static void network(int type) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
		// The Wi-Fi entry is always registered but is connected only when Wi-Fi is the chosen
		// type, so a lookup of Wi-Fi by type sees it down on mobile or with no network.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(type == WIFI ? NetworkInfo.DetailedState.CONNECTED
				: NetworkInfo.DetailedState.DISCONNECTED, WIFI, 0, true, type == WIFI);
		shadowOf(cm).setNetworkInfo(WIFI, wifi);
		// The active network is null for NONE, the Wi-Fi entry for WIFI, and otherwise a fresh
		// connected entry of the given type, such as MOBILE.
		shadowOf(cm).setActiveNetworkInfo(type == NONE ? null : type == WIFI ? wifi
				: ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, true));
	}

	/** Opens the screen and waits for its first scan, with the computer sending its name or not. */
	static ConnectionManager open(boolean computer) throws Exception {
		// setup() takes the screen through create, start and resume, which begins the first scan
		// that scan() then waits out.
		ConnectionManager cm = Robolectric.buildActivity(ConnectionManager.class).setup().get();
		scan(cm, computer);
		return cm;
	}

	/** Waits for the running scan to end; the computer sends a datagram to UDP 9009 every 100 ms. */
	static void scan(ConnectionManager cm, boolean computer) throws Exception {
		byte[] name = FakeComputer.NAME.getBytes("UTF-8");
		// Fifteen seconds of real time at most, so a scan that never ends fails the assertion
		// below instead of hanging.
		long end = System.currentTimeMillis() + 15000;
		try (DatagramSocket udp = new DatagramSocket()) {
			while (cm.progressDialog != null && System.currentTimeMillis() < end) {
				if (computer)
					udp.send(new DatagramPacket(name, name.length, InetAddress.getByName("127.0.0.1"), 9009));
				// The real sleep gives the screen's socket thread time to receive. The looper then
				// jumps 300 ms, so the 5 s timer fires after about 17 passes, roughly 1.7 s of
				// real time.
				Thread.sleep(100);
				// the screen's timer ends the scan 5 s after it started
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
			}
		}
		assertNull("scan still running", cm.progressDialog);
	}

	/** The rows a list shows. */
	static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<String>();
		// Inflates each row through the adapter and reads its title view, so the result is the
		// text the user sees rather than the backing data.
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			rows.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.textView_titllename))
					.getText().toString());
		return rows;
	}

	static String started(Activity a) {
		// Takes the next started intent off Robolectric's queue, so a second call returns the one
		// after it.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Many datagrams arrive from one sender across both scans, yet the list keeps a single row.
	 */
	@Test
	public void scanListsEachSenderOnceByItsName() throws Exception {
		ConnectionManager cm = open(true);
		assertEquals(Arrays.asList(FOUND), rows((ListView) cm.findViewById(R.id.CurrentConList)));
		// the scan button scans again and tells each computer as it is found
		cm.findViewById(R.id.scanBtn).performClick();
		scan(cm, true);
		assertEquals(Arrays.asList(FOUND), rows((ListView) cm.findViewById(R.id.CurrentConList)));
		assertEquals(FOUND, ShadowToast.getTextOfLatestToast());
	}

	/**
	 * With no reply, the scan ends in a dialog titled active_conections; its button closes the
	 * dialog and opens FancySettings.
	 */
	@Test
	public void noComputerShowsWrongConnectionDialogWhoseButtonOpensSettings() throws Exception {
		ConnectionManager cm = open(false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(cm.getString(R.string.active_conections),
				((TextView) dialog.findViewById(R.id.TitleName)).getText().toString());
		dialog.findViewById(R.id.canbtn).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(FancySettings.class.getName(), started(cm));
	}

	/**
	 * The remote's autoconnection button starts this screen. A tap on the found row stores the
	 * bare address as auto_text and the whole row as lastConnectedDevice and in the history, then
	 * finishes, and the remote connects on resume. Four old entries shrink to three under the new
	 * one, so D is dropped.
	 */
	@Test
	public void choosingFoundComputerStoresItOnTopOfHistoryAndRemoteConnects() throws Exception {
		prefs.edit().putString("olderConnections", "A;B;C;D;").commit();
		try (FakeComputer computer = new FakeComputer()) {
			ActivityController<MainActivity> remote = FancySettingsTest.remote(false);
			remote.get().findViewById(R.id.autoconnection).performClick();
			ConnectionManager cm = Robolectric.buildActivity(ConnectionManager.class,
					shadowOf(remote.get()).getNextStartedActivity()).setup().get();
			// Pausing the remote here makes the later resume() act like returning from this
			// screen.
			remote.pause();
			scan(cm, true);
			((ListView) cm.findViewById(R.id.CurrentConList)).performItemClick(null, 0, 0);
			assertEquals("127.0.0.1", prefs.getString("auto_text", null));
			assertEquals(FOUND, prefs.getString("lastConnectedDevice", null));
			assertEquals(FOUND + ";A;B;C;", prefs.getString("olderConnections", null));
			assertTrue(cm.isFinishing());
			remote.resume();
			FancySettingsTest.until(() -> FancySettingsTest.title(remote.get()).equals(FakeComputer.NAME + "\nConnected"));
		}
	}

	/**
	 * The codes are 0 for no active network, 1 for another type and 2 for Wi-Fi. The network
	 * changes after the screen opens, so the state is read on each call.
	 */
	@Test
	public void networkCheckerAnswersWifiOtherNetworkOrNone() throws Exception {
		network(NONE);
		ConnectionManager cm = open(false);
		assertEquals(0, cm.getNetworkState());
		network(MOBILE);
		assertEquals(1, cm.getNetworkState());
		network(WIFI);
		assertEquals(2, cm.getNetworkState());
	}

	/**
	 * With no stored history the list shows one NO HISTORY row. Otherwise the string is split on
	 * semicolons and the empty trailing piece adds no row, so FOUND;B; gives two rows.
	 */
	@Test
	public void recentListShowsHistoryOrNoHistory() throws Exception {
		network(NONE);
		assertEquals(Arrays.asList("NO HISTORY"), rows((ListView) open(false).findViewById(R.id.OldConList)));
		prefs.edit().putString("olderConnections", FOUND + ";B;").commit();
		assertEquals(Arrays.asList(FOUND, "B"), rows((ListView) open(false).findViewById(R.id.OldConList)));
	}

	@Test
	public void withoutWifiShowsNotConnectedMessage() throws Exception {
		network(NONE);
		open(false);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.wifi_not_connected),
				((TextView) shadowOf(alert).getView()).getText().toString());
	}

	@Test
	public void firewallButtonOpensFirewallFix() throws Exception {
		network(NONE);
		ConnectionManager cm = open(false);
		cm.findViewById(R.id.firewallBtn).performClick();
		assertEquals(Firewall_fix.class.getName(), started(cm));
	}

	/**
	 * The title joins lastConnectedDeviceWithoutIP, a line break and the state: connectionStatus 1
	 * gives Connected, 0 gives Not connected. Each open reads the status afresh.
	 */
	@Test
	public void titleShowsLastComputerAndConnectedOrNot() throws Exception {
		network(NONE);
		prefs.edit().putString("lastConnectedDeviceWithoutIP", FakeComputer.NAME).commit();
		AppSettings.connectionStatus = 1;
		TextView title = (TextView) open(false).findViewById(R.id.textView_titllename);
		assertEquals(FakeComputer.NAME + "\nConnected", title.getText().toString());
		AppSettings.connectionStatus = 0;
		title = (TextView) open(false).findViewById(R.id.textView_titllename);
		assertEquals(FakeComputer.NAME + "\nNot connected", title.getText().toString());
	}

	@Test
	public void isNewDeviceMatchesOnlyListedAddresses() {
		// Built without setup, so no onCreate or scan runs and deviceList can be filled by hand.
		ConnectionManager cm = Robolectric.buildActivity(ConnectionManager.class).get();
		cm.deviceList = new ArrayList<String>(Arrays.asList("B [localhost]", FOUND));
		assertEquals(0, cm.isNewDevice(2, "127.0.0.1"));
		assertEquals(1, cm.isNewDevice(2, "127.0.0"));
		assertEquals(1, cm.isNewDevice(1, "127.0.0.1"));
		assertEquals(1, cm.isNewDevice(0, "localhost"));
	}

	@Test
	public void historyKeepsThreeOldEntriesUnderTheNewOne() {
		// Each case pairs the stored history with the expected result: none gives one entry, three
		// gain the new one on top, four lose their last.
		String[][] cases = {{null, FOUND + ";"}, {"A;B;C;", FOUND + ";A;B;C;"},
			{"A;B;C;D;", FOUND + ";A;B;C;"}};
		for (String[] c : cases) {
			prefs.edit().putString("olderConnections", c[0]).commit(); // null: no history
			ConnectionManager cm = Robolectric.buildActivity(ConnectionManager.class).get();
			cm.deviceNames = new String[] {FOUND};
			new FoundDeviceClickListener(cm).onItemClick(null, null, 0, 0);
			// Appending an empty string lets a null case print as the message null.
			assertEquals(c[0] + "", c[1], prefs.getString("olderConnections", null));
			// while the list holds no computer, a tap stores nothing
			cm.noConnectionsFlag = 1;
			prefs.edit().putString("olderConnections", "A;").commit();
			new FoundDeviceClickListener(cm).onItemClick(null, null, 0, 0);
			assertEquals("A;", prefs.getString("olderConnections", null));
		}
	}
}

/*
 * Drives MainActivity under Robolectric against a FakeComputer on the loopback address, and checks
 * the command text each control sends plus the dialogs, files and views that follow. setUp resets
 * the static AppSettings fields and saves the preferences of a returning user. start then builds
 * the activity from a launcher intent with Wi-Fi reported up. Each command is read with sent,
 * which takes it from the computer and then waits for the activity's settingCommandTask to finish,
 * so the next step sees the state after the answer. The waiting helpers run the main looper by
 * hand in real time, because the app's work runs on other threads and posts back to it.
 */
package roid.spikesroid.wifi_mouse_remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The remote screen (MainActivity) started from the launcher against a computer on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class RemoteScreenTest {

	/**
	 * Rebuilt by every start call, so a test that starts twice ends up holding the second
	 * activity.
	 */
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void setUp() throws Exception {
		// These AppSettings fields are static, so without this reset, values left by an earlier
		// test in the same run could change how the activity starts.
		AppSettings.connectionStatus = AppSettings.newDeviceSelected = AppSettings.sensitivityChanged = 0;
		AppSettings.serverIp = "blank";
		AppSettings.vibrationSetting = "1";
		// versionDetection gets the installed versionCode, the same value StartPagesTest stores
		// for a returning user; a different stored value brings up what's new there.
		Context app = RuntimeEnvironment.getApplication();
		// A saved computer and a returning user: no guide, features, what's new or start-up ad
		prefs().edit().putString("auto_text", "127.0.0.1").putString("lastConnectedDeviceWithoutIP", FakeComputer.NAME)
				.putString("firstTimeInstallDetection", "1").putString("initialGuideCompletedFlag", "1")
				.putString("showFullScreenAd", "0").putString("vibrator_on_off", "1")
				.putString("versionDetection", String.valueOf(app.getPackageManager()
						.getPackageInfo(app.getPackageName(), 0).versionCode)).commit();
	}

	@After
	public void tearDown() throws Exception {
		// The socket is null when no connection was made, as in the tests that never open a
		// FakeComputer.
		if (activity != null && activity.socket != null)
			activity.socket.close();
	}

	/**
	 * The app's default preferences, the same store the vibration test reads after FancySettings
	 * writes to it.
	 */
	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Launcher start with Wi-Fi up; returns once DeviceStatusTask has redrawn the title. */
	void start() {
		// An intent like the one a launcher sends, with the class set explicitly so Robolectric
		// builds MainActivity from it.
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
		controller = Robolectric.buildActivity(MainActivity.class, launcher);
		// The connectivity shadow is set on the not-yet-created activity before setup runs the
		// lifecycle, so the first network check already sees Wi-Fi.
		ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
		// The arguments are detailed state, network type, subtype 0, available true and state;
		// CONNECTED in both states makes the network read as up.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		// setup runs create, start and resume and makes the activity visible, all on the main
		// looper.
		activity = controller.setup().get();
		// The end of DeviceStatusTask shows as progressDialog going back to null; this also
		// happens with no computer listening, which the title test relies on.
		waitFor(() -> activity.progressDialog == null);
	}

	/** Starts connected; the computer first gets the mouse sensitivity. */
	void connect(FakeComputer pc) throws Exception {
		start();
		// Reading the sensitivity command here keeps it out of the way, so each test's first sent
		// returns that test's own command.
		assertEquals("mouseSensitivity:mouseSensitivity:0", sent(pc));
	}

	/**
	 * Polls for up to 5 seconds of wall-clock time, idling the main looper before every check and
	 * sleeping 10 ms between checks; fail throws, so the loop ends on timeout.
	 */
	static void waitFor(BooleanSupplier condition) {
		long deadline = System.currentTimeMillis() + 5000;
		while (true) {
			// Runs results that background threads have posted; under Robolectric the main looper
			// does not run them by itself.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > deadline)
				fail("timed out");
			// An interrupt only cuts one sleep short; the deadline still bounds the loop.
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
			}
		}
	}

	/** The next command the computer got, once the app's task has read the answer. */
	String sent(FakeComputer pc) throws Exception {
		// Takes the command first and then waits for the task, so the computer's answer to this
		// command has been read and acted on before the caller asserts, as the old-version test
		// needs for its dialog.
		String command = pc.next();
		waitFor(() -> activity.settingCommandTask.getStatus() == AsyncTask.Status.FINISHED);
		return command;
	}

	/**
	 * performClick runs the view's click handler directly, without a touch sequence.
	 */
	String tap(FakeComputer pc, int id) throws Exception {
		activity.findViewById(id).performClick();
		return sent(pc);
	}

	String title() {
		return ((TextView) activity.findViewById(R.id.textView_titllename)).getText().toString();
	}

	/**
	 * Builds the expected title from the device name, a newline and the status string, e.g. NAME +
	 * "\n" + the device_connected text.
	 */
	String title(String name, int status) {
		return name + "\n" + activity.getString(status);
	}

	static boolean touch(View view, int action, float x, float y) {
		// Down time 0, event time now, meta state 0; x and y are in the view's own coordinates
		// because the event goes straight to the view.
		MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
		// Returns whether the view consumed the event; the callers here ignore it.
		return view.dispatchTouchEvent(event);
	}

	/** Holds a key past the long-press time, takes count commands, releases and lets the repeats end. */
	String[] hold(FakeComputer pc, int id, int count) throws Exception {
		View key = activity.findViewById(id);
		touch(key, MotionEvent.ACTION_DOWN, 1, 1);
		// Advances the main looper's clock by a second, past the long-press timeout, so the key
		// starts repeating while the test thread is free to read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		String[] got = new String[count];
		for (int i = 0; i < count; i++)
			got[i] = pc.next();
		touch(key, MotionEvent.ACTION_UP, 1, 1);
		// Runs anything the release posted to the main looper.
		shadowOf(Looper.getMainLooper()).idle();
		// A repeat already under way can still arrive after release; three poll intervals of real
		// time let it land before the queue is cleared, so it never shows up as a later read.
		Thread.sleep(3 * activity.pollInterval);
		pc.received.clear();
		return got;
	}

	@Test
	public void titleSaysWhetherTheComputerAnswers() throws Exception {
		start();
		// No FakeComputer is listening yet, so this first start ends with the not-connected
		// status; connect below starts a second activity that finds the computer.
		assertEquals(title(FakeComputer.NAME, R.string.device_not_connected), title());
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			assertEquals(title(FakeComputer.NAME, R.string.device_connected), title());
		}
	}

	@Test
	public void gatedButtonsAskToConnectWhileNotConnected() {
		start();
		// The four controls that need a connection; each click must open the handset-not-connected
		// message instead of sending anything.
		for (int id : new int[] {R.id.macro, R.id.openedwindows, R.id.showphotos, R.id.clipboard_mainmenu}) {
			activity.findViewById(id).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals(activity.getString(R.string.handset_not_connected_detail),
					((TextView) dialog.findViewById(R.id.MessageName)).getText().toString());
			dialog.dismiss();
		}
	}

	@Test
	public void keyTapsArriveAsCommandArgArg() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			// Characters go as text with a trailing newline, while named keys repeat their name in
			// all three fields.
			assertEquals("text:text:a\n", tap(pc, R.id.a));
			assertEquals("enter:enter:enter", tap(pc, R.id.enter));
			assertEquals("f1:f1:f1", tap(pc, R.id.f1));
			assertEquals("uparrow:uparrow:uparrow", tap(pc, R.id.up));
		}
	}

	@Test
	public void shiftAndCapsChangeTheCharacter() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			// Trace: one shift press affects both following taps ('A' and '!'); caps then gives
			// 'a'; shift pressed again while caps is on gives 'A' for a letter but a plain '1' for
			// a digit.
			activity.findViewById(R.id.shiftKey).performClick();
			assertEquals("text:text:A\n", tap(pc, R.id.a));
			assertEquals("text:text:!\n", tap(pc, R.id.one));
			activity.findViewById(R.id.caps).performClick();
			assertEquals("text:text:a\n", tap(pc, R.id.a));
			activity.findViewById(R.id.shiftKey).performClick();
			assertEquals("text:text:A\n", tap(pc, R.id.a));
			assertEquals("text:text:1\n", tap(pc, R.id.one));
		}
	}

	@Test
	public void heldKeyRepeatsUntilRelease() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			// Three repeats of the same backspace command must arrive while the key is held.
			for (String command : hold(pc, R.id.backspace, 3))
				assertEquals("backspace:backspace:backspace", command);
			// After hold has released the key and cleared the queue, nothing more may come within
			// three poll intervals.
			assertNull(pc.received.poll(3 * activity.pollInterval, TimeUnit.MILLISECONDS));
		}
	}

	@Test
	public void longPressWithShiftSendsTheShiftedCharacter() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			activity.findViewById(R.id.shiftKey).performClick();
			// The repeated command from a long press honours shift, so '1' becomes '!'.
			assertEquals("text:text:!\n", hold(pc, R.id.one, 1)[0]);
		}
	}

	@Test
	public void mouseButtonsClickAndToggleDrag() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			assertEquals("left:left:left", tap(pc, R.id.leftclick));
			assertEquals("right:right:right", tap(pc, R.id.rightclick));
			// leftpermanent toggles: the first tap sets leftPermanentState to 1, and the second
			// sends the same command again and restores the leftclick_back image.
			assertEquals("leftpermanant:leftpermanant:leftpermanant", tap(pc, R.id.leftpermanent));
			assertEquals(1, activity.leftPermanentState);
			assertEquals("leftpermanant:leftpermanant:leftpermanant", tap(pc, R.id.leftpermanent));
			// getCreatedFromResId gives the drawable resource the shadowed image was built from.
			assertEquals(R.drawable.leftclick_back, shadowOf(activity.leftClickImage.getDrawable()).getCreatedFromResId());
			// updown hides the button row and shows it again
			activity.findViewById(R.id.updown).performClick();
			assertEquals(View.GONE, activity.findViewById(R.id.testLayout2).getVisibility());
			activity.findViewById(R.id.updown).performClick();
			assertEquals(View.VISIBLE, activity.findViewById(R.id.testLayout2).getVisibility());
		}
	}

	@Test
	public void wheelScrollsAndPadMovesThePointer() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			View wheel = activity.findViewById(R.id.wheel);
			// Moving from y 20 to y 10 is a finger going up the screen and gives scrollup; moving
			// from 10 to 20 gives scrolldown.
			touch(wheel, MotionEvent.ACTION_DOWN, 5, 20);
			touch(wheel, MotionEvent.ACTION_MOVE, 5, 10);
			assertEquals("scrollup:scrollup:scrollup", sent(pc));
			touch(wheel, MotionEvent.ACTION_UP, 5, 10);
			touch(wheel, MotionEvent.ACTION_DOWN, 5, 10);
			touch(wheel, MotionEvent.ACTION_MOVE, 5, 20);
			assertEquals("scrolldown:scrolldown:scrolldown", sent(pc));
			touch(wheel, MotionEvent.ACTION_UP, 5, 20);
			// A sideways first move chooses no direction; the move up after it does
			touch(wheel, MotionEvent.ACTION_DOWN, 5, 20);
			// The x-only move sends nothing; if it did, sent would return that command instead of
			// scrollup.
			touch(wheel, MotionEvent.ACTION_MOVE, 15, 20);
			touch(wheel, MotionEvent.ACTION_MOVE, 15, 10);
			assertEquals("scrollup:scrollup:scrollup", sent(pc));
			touch(wheel, MotionEvent.ACTION_UP, 15, 10);
			// The free area of the mouse panel is the pad
			View pad = activity.findViewById(R.id.testLayout_mouse);
			// Window coordinates, because these events go through the activity, which passes them
			// to whichever view lies under the point.
			int[] at = new int[2];
			pad.getLocationInWindow(at);
			// A point 10 px in from the pad's left edge and a third of the way down its height.
			int x = at[0] + 10, y = at[1] + pad.getHeight() / 3;
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
			activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x + 5, y + 7, 0));
			// The move carries the offsets from the down point, here 5 and 7, not absolute
			// positions.
			assertEquals("move:5:7", sent(pc));
		}
	}

	@Test
	public void macroButtonSendsItsProgram() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			activity.findViewById(R.id.macro).performClick();
			assertTrue(activity.macroDialog.isShowing());
			// The first child of the macroButtons group is the calculator entry.
			Button calc = (Button) ((ViewGroup) activity.macroDialog.findViewById(R.id.macroButtons)).getChildAt(0);
			assertEquals(activity.getString(R.string.macro_calc), calc.getText().toString());
			calc.performClick();
			assertEquals("calc:calc:calc", sent(pc));
		}
	}

	@Test
	public void openedWindowsListsTheComputersAnswerAndATapMaximizes() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			// The computer's reply to getWindows, with titles separated by ';'; the non-ASCII
			// title checks that characters survive the trip both ways.
			pc.windows = "Notes;Caf\u00e9";
			assertEquals("getWindows:getWindows:getWindows", tap(pc, R.id.openedwindows));
			assertTrue(activity.openedWindowsDialog.isShowing());
			ListView list = (ListView) activity.openedWindowsDialog.findViewById(R.id.list);
			// Two titles in the reply give two rows.
			assertEquals(2, list.getAdapter().getCount());
			View row = list.getAdapter().getView(1, null, list);
			assertEquals("Caf\u00e9", ((TextView) row.findViewById(R.id.textView_titllename)).getText().toString());
			// Clicking row 1 sends its title as the argument.
			list.performItemClick(row, 1, 1);
			assertEquals("maximizeSpecificWindows:maximizeSpecificWindows:Caf\u00e9", sent(pc));
		}
	}

	@Test
	public void printscreenBringsThePictureIntoTheZoomableDialog() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			assertEquals("printscreen:printscreen:printscreen", tap(pc, R.id.showphotos));
			ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
			// A real 4×3 JPEG, so the decoded picture's width can be checked against 4.
			Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
			// Plays the computer's side of the transfer; closing the socket right after the write
			// ends the stream.
			try (Socket push = push()) {
				push.getOutputStream().write(jpeg.toByteArray());
			}
			waitFor(() -> activity.screenshotDialog != null && activity.screenshotDialog.isShowing());
			// The phone keeps a copy under appTag on external storage; a length equal to what was
			// pushed shows the whole stream was written.
			File saved = new File(android.os.Environment.getExternalStorageDirectory(), activity.appTag + "/Screenshot.jpg");
			assertEquals(jpeg.size(), Files.readAllBytes(saved.toPath()).length);
			// The picture sits as the first child of the picture container.
			TouchImageView picture = (TouchImageView) ((ViewGroup) activity.screenshotDialog.findViewById(R.id.picture)).getChildAt(0);
			assertEquals(4, picture.getDrawable().getIntrinsicWidth());
		}
	}

	/** Plays the computer: connects to the phone's port 4444 once it listens. */
	static Socket push() throws Exception {
		// The phone listens only after the printscreen tap, so early connects are refused and
		// retried every 20 ms for up to 5 s.
		long deadline = System.currentTimeMillis() + 5000;
		while (true) {
			try {
				return new Socket("127.0.0.1", 4444);
			} catch (java.net.ConnectException notYet) {
				assertTrue(System.currentTimeMillis() < deadline);
				Thread.sleep(20);
			}
		}
	}

	@Test
	public void screenshotCutOffFreesPort4444AndABusyPortEndsTheTask() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			assertEquals("printscreen:printscreen:printscreen", tap(pc, R.id.showphotos));
			// Only 100 zero bytes go out, followed by a reset instead of an orderly close, so the
			// phone's read fails partway.
			Socket push = push();
			push.getOutputStream().write(new byte[100]);
			// Resets the connection, so the phone's read fails
			push.setSoLinger(true, 0);
			push.close();
			// The screenshot dialog still opens after the failed read.
			waitFor(() -> activity.screenshotDialog != null && activity.screenshotDialog.isShowing());
			// Binding port 4444 here succeeds only if the cut-off task has released it; a held
			// port would make this constructor throw.
			try (ServerSocket busy = new ServerSocket(4444)) {
				// With the port taken by the test, a fresh ScreenshotTask run on the test thread
				// must return null.
				assertNull(new ScreenshotTask(activity).doInBackground());
			}
		}
	}

	@Test
	public void clipboardAndWriteToPcSendTheFieldsText() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			for (int button : new int[] {R.id.clipboardBtn, R.id.writeToPcBtn}) {
				// The dialog is reopened for each button because both buttons close it, as the
				// assertFalse checks.
				activity.findViewById(R.id.clipboard_mainmenu).performClick();
				((EditText) activity.clipboardDialog.findViewById(R.id.clipboardText)).setText("hello pc");
				activity.clipboardDialog.findViewById(button).performClick();
				assertFalse(activity.clipboardDialog.isShowing());
				// clipboardBtn sends the field's text as clipboard, and writeToPcBtn sends it as
				// writeToPC.
				assertEquals(button == R.id.clipboardBtn ? "clipboard:clipboard:hello pc" : "writeToPC:writeToPC:hello pc", sent(pc));
			}
		}
	}

	@Test
	public void outdatedComputerAnswerOpensTheOldVersionMessage() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			// This is the reply to the next command; the command itself goes unchecked, and only
			// the dialog this reply opens is asserted.
			pc.answer = "oldVersion@#$12";
			tap(pc, R.id.a);
			assertTrue(activity.messageDialog.isShowing());
			assertEquals(activity.getString(R.string.old_version),
					((TextView) activity.messageDialog.findViewById(R.id.TitleName)).getText().toString());
			assertEquals(activity.getString(R.string.old_version_detail),
					((TextView) activity.messageDialog.findViewById(R.id.MessageName)).getText().toString());
		}
	}

	@Test
	public void vibrationOffInSettingsSilencesTheKeys() throws Exception {
		try (FakeComputer pc = new FakeComputer()) {
			connect(pc);
			tap(pc, R.id.a);
			// ShadowVibrator reports the buzz started by the key tap.
			assertTrue(shadowOf(activity.vibrator).isVibrating());
			// Advancing the clock 100 ms lets that buzz run out, so the later false cannot be left
			// over from it.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			// A separate settings activity; its settings2Btn stores "2" under vibrator_on_off, and
			// the running MainActivity picks that up without a restart.
			FancySettings settings = Robolectric.buildActivity(FancySettings.class).setup().get();
			settings.findViewById(R.id.settings2Btn).performClick();
			assertEquals("2", prefs().getString("vibrator_on_off", null));
			tap(pc, R.id.a);
			assertFalse(shadowOf(activity.vibrator).isVibrating());
		}
	}
}

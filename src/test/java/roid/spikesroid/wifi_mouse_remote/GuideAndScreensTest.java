/*
 * Covers the guide pages, the video and store links, the zoomable screenshot view, and Settings'
 * language dialog and ads. Screens come from Robolectric builders, and the screens they start are
 * read from each activity's intent queue. The touch helpers build raw multi-pointer MotionEvents
 * and step the paused main looper so gestures and zoom animations run. The view's matrix and zoom
 * fields are then checked against worked numbers.
 */
package roid.spikesroid.wifi_mouse_remote;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;

import java.time.Duration;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The guide, the video and store links, the screenshot view and Settings' dialogs and ads. */
@RunWith(RobolectricTestRunner.class)
public class GuideAndScreensTest {
	/**
	 * The URI that both video buttons, the guide's and Firewall_fix's, must start.
	 */
	static final String VIDEO = "vnd.youtube:ftYrD0r37CU";
	/**
	 * Read once per test, because JUnit makes a fresh instance each time and this runs before any
	 * test changes the default.
	 */
	private final Locale locale = Locale.getDefault();

	@Before
	public void reset() {
		AppSettings.vibrationSetting = "1";
	}

	// Settings changes the default locale (applyLanguage).
	@After
	public void restoreLocale() {
		Locale.setDefault(locale);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static FancySettings settings() {
		return Robolectric.buildActivity(FancySettings.class).setup().get();
	}

	// Clicks a Settings button and returns the screen it started.
	static Intent clickStarts(Activity a, int id) {
		a.findViewById(id).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * The drawable resource the dot's image was created from, which tells the lit dot from the
	 * plain ones.
	 */
	static int resId(View dot) {
		return shadowOf(((ImageView) dot).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void settingsGuideButtonOpensGuide() {
		Intent i = clickStarts(settings(), R.id.settings66Btn);
		assertEquals(ShowGuidePage.class.getName(), i.getComponent().getClassName());
	}

	/**
	 * Page index 4 lights dotFive with fivee and leaves dotOne plain. Tapping dotNine moves to
	 * index 8 and turns dotFive plain again.
	 */
	@Test
	public void swipeOrDotMovesPageAndLightsItsDot() {
		ShowGuidePage g = Robolectric.buildActivity(ShowGuidePage.class).setup().get();
		g.viewPager.setCurrentItem(4);
		idle();
		assertEquals(R.drawable.fivee, resId(g.dotFive));
		assertEquals(R.drawable.dot, resId(g.dotOne));
		g.dotNine.performClick();
		idle();
		assertEquals(8, g.viewPager.getCurrentItem());
		assertEquals(R.drawable.ninee, resId(g.dotNine));
		assertEquals(R.drawable.dot, resId(g.dotFive));
	}

	/**
	 * On the last page, completeGuide stores both flags as 1 and finishes.
	 */
	@Test
	public void lastPageButtonStoresFlagsAndCloses() {
		ShowGuidePage g = Robolectric.buildActivity(ShowGuidePage.class).setup().get();
		g.dotNine.performClick();
		idle();
		g.findViewById(R.id.completeGuide).performClick();
		android.content.SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(g);
		assertEquals("1", p.getString("initialGuideCompletedFlag", null));
		assertEquals("1", p.getString("firstTimeInstallDetection", null));
		assertTrue(g.isFinishing());
	}

	/**
	 * vidLink is on the fourth page, reached through dotFour before the click.
	 */
	@Test
	public void guideAndFirewallVideoButtonsStartVideo() {
		ShowGuidePage g = Robolectric.buildActivity(ShowGuidePage.class).setup().get();
		g.dotFour.performClick();
		idle();
		assertEquals(VIDEO, clickStarts(g, R.id.vidLink).getDataString());
		Firewall_fix f = Robolectric.buildActivity(Firewall_fix.class).setup().get();
		Intent i = clickStarts(f, R.id.videoBtn);
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals(VIDEO, i.getDataString());
	}

	/**
	 * settings8Btn opens CoolApps with nine rows. A row tap starts the market page for the package
	 * name plus .promo and that row's code.
	 */
	@Test
	public void coolAppsListsNineAndTapOpensMarket() {
		Intent i = clickStarts(settings(), R.id.settings8Btn);
		CoolApps c = Robolectric.buildActivity(CoolApps.class, i).setup().get();
		ListView list = (ListView) c.findViewById(R.id.coolAppsList);
		assertEquals(9, list.getAdapter().getCount());
		// Row 3 is the Samsung remote, code 1 (CoolAppsItemClickListener).
		list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
		assertEquals("market://details?id=" + c.getPackageName() + ".promo1",
				shadowOf(c).getNextStartedActivity().getDataString());
	}

	// One pointer (or two) at the given points, as the screen would send it.
	static void touch(View v, long down, long t, int action, float... xy) {
		// Coordinates come in x, y pairs, one pair per pointer. Pointer ids run 0, 1, so a second
		// pair is the second finger of a pinch.
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
		for (int k = 0; k < n; k++) {
			pp[k] = new MotionEvent.PointerProperties();
			pp[k].id = k;
			pp[k].toolType = MotionEvent.TOOL_TYPE_FINGER;
			pc[k] = new MotionEvent.PointerCoords();
			pc[k].x = xy[2 * k];
			pc[k].y = xy[2 * k + 1];
		}
		// All events of one gesture share the same down time. recycle returns the event after
		// dispatch, so it is not touched again.
		MotionEvent e = MotionEvent.obtain(down, t, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	/**
	 * Two 50 ms taps 150 ms apart at one point count as a double tap; settle then waits out the
	 * zoom animation.
	 */
	static void doubleTap(View v, float x, float y) {
		long t = SystemClock.uptimeMillis();
		touch(v, t, t, MotionEvent.ACTION_DOWN, x, y);
		touch(v, t, t + 50, MotionEvent.ACTION_UP, x, y);
		touch(v, t + 150, t + 150, MotionEvent.ACTION_DOWN, x, y);
		touch(v, t + 150, t + 200, MotionEvent.ACTION_UP, x, y);
		settle((TouchImageView) v);
	}

	// Runs animation frames until a zoom animation ends.
	static void settle(TouchImageView v) {
		// Steps the clock 20 ms per pass for at most 3 s of real time; a view still animating
		// fails the assert.
		long end = System.currentTimeMillis() + 3000;
		do {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		} while (v.state == State.ANIMATE_ZOOM && System.currentTimeMillis() < end);
		assertEquals(State.NONE, v.state);
	}

	/**
	 * A copy of the nine matrix values, indexed with Matrix constants.
	 */
	static float[] values(TouchImageView v) {
		float[] m = new float[9];
		v.matrix.getValues(m);
		return m;
	}

	@Test
	public void screenshotViewFitsZoomsAndPansWithinLimits() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		TouchImageView v = new TouchImageView(a);
		FrameLayout frame = new FrameLayout(a);
		frame.addView(v, new FrameLayout.LayoutParams(400, 400));
		a.setContentView(frame);
		// A 200 x 100 picture in a 400 x 400 view fits at scale 400 / 200 = 2. It is drawn 400 x
		// 200 and centered with (400 - 200) / 2 = 100 above it.
		v.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		v.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		v.layout(0, 0, 400, 400);
		idle();
		// Fitted: the whole width, centered vertically.
		float fit = 400f / v.getDrawable().getIntrinsicWidth();
		float[] m = values(v);
		assertEquals(fit, m[Matrix.MSCALE_X], 1e-3);
		assertEquals(0, m[Matrix.MTRANS_X], 1e-3);
		assertEquals(100, m[Matrix.MTRANS_Y], 1e-3);
		// Double tap: to maxZoom and back to minZoom.
		doubleTap(v, 200, 200);
		assertEquals(3, v.currentZoom, 1e-3);
		assertEquals(3 * fit, values(v)[Matrix.MSCALE_X], 1e-3);
		doubleTap(v, 200, 200);
		assertEquals(1, v.currentZoom, 1e-3);
		// Pinch out five times: stops at 1.25 x max while held, animates back to max on release.
		long t = SystemClock.uptimeMillis();
		// The pointer index goes into the action's upper bits; index 1 marks the second finger
		// landing or lifting.
		int pdown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		int pup = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		touch(v, t, t, MotionEvent.ACTION_DOWN, 50, 200);
		// The fingers start 250 apart. Moving the second to 350 makes 300, a factor of 1.2; moving
		// it to 1550 makes 1500, a factor of 6, far past 3 x 1.25 = 3.75, where the zoom stops.
		touch(v, t, t + 10, pdown, 50, 200, 300, 200);
		touch(v, t, t + 30, MotionEvent.ACTION_MOVE, 50, 200, 350, 200);
		touch(v, t, t + 50, MotionEvent.ACTION_MOVE, 50, 200, 1550, 200);
		assertEquals(3.75, v.currentZoom, 1e-3);
		touch(v, t, t + 70, pup, 50, 200, 1550, 200);
		touch(v, t, t + 300, MotionEvent.ACTION_UP, 50, 200);
		settle(v);
		assertEquals(3, v.currentZoom, 1e-3);
		// Drag far both ways: the picture (1200 x 600 at zoom 3) stops at the view's edges.
		t = SystemClock.uptimeMillis();
		// At zoom 3 the picture is 200 x 2 x 3 = 1200 wide and 600 tall. Dragging by +2000 clamps
		// the translation to 0, putting the picture's corner on the view's; dragging to -2200
		// clamps it to 400 - 1200 = -800 and 400 - 600 = -200.
		touch(v, t, t, MotionEvent.ACTION_DOWN, 200, 200);
		touch(v, t, t + 20, MotionEvent.ACTION_MOVE, 2200, 2200);
		m = values(v);
		assertEquals(0, m[Matrix.MTRANS_X], 1e-3);
		assertEquals(0, m[Matrix.MTRANS_Y], 1e-3);
		touch(v, t, t + 40, MotionEvent.ACTION_MOVE, -2200, -2200);
		m = values(v);
		assertEquals(400 - 1200, m[Matrix.MTRANS_X], 1e-3);
		assertEquals(400 - 600, m[Matrix.MTRANS_Y], 1e-3);
	}

	/**
	 * lang6 stores 6, the dialog closes, and an alert titled langChangedMessage appears. Its
	 * negative button restarts Settings, whose dialog then shows lang6 checked from the stored
	 * value.
	 */
	@Test
	public void chosenLanguageIsStoredAndShownCheckedOnReopen() {
		FancySettings s = settings();
		s.findViewById(R.id.settings4Btn).performClick();
		s.languageDialog.findViewById(R.id.lang6).performClick();
		s.languageDialog.findViewById(R.id.canbtn).performClick();
		idle();
		assertEquals("6", PreferenceManager.getDefaultSharedPreferences(s).getString("manualLangSelection", null));
		assertFalse(s.languageDialog.isShowing());
		// The message's OK reopens Settings.
		AlertDialog msg = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(s.langChangedMessage, shadowOf(msg).getTitle().toString());
		msg.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		Intent i = shadowOf(s).getNextStartedActivity();
		FancySettings again = Robolectric.buildActivity(FancySettings.class, i).setup().get();
		again.findViewById(R.id.settings4Btn).performClick();
		assertTrue(((RadioButton) again.languageDialog.findViewById(R.id.lang6)).isChecked());
	}

	@Test
	public void settingsSetsUpAdsWithNetworkUp() throws InterruptedException {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Wi-Fi is registered as both connected and active, so Settings finds the network up when
		// it starts.
		NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
		shadowOf(cm).setActiveNetworkInfo(wifi);
		FancySettings s = settings();
		// SettingsAdLoadTask waits shortTimeout before it loads the interstitial.
		long end = System.currentTimeMillis() + 10000;
		// Polls for up to 10 s, idling the looper, until the load task sets pendingAdRequest.
		while (s.pendingAdRequest == null && System.currentTimeMillis() < end) {
			idle();
			Thread.sleep(20);
		}
		assertTrue(s.adView.getAdListener() instanceof SettingsAdListener);
		assertNotNull(s.interstitialAd);
		assertNotNull(s.pendingAdRequest);
	}
}

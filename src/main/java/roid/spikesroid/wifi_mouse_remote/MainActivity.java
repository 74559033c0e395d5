/*
 * Runs the remote screen. It applies the saved language, binds every key and button to shared
 * listeners, turns on Wi-Fi and then loads ads, and decides which start-up dialogs appear. Pad
 * drags and setting changes are sent as commands on new RemoteCommandTasks, which startTask runs
 * in parallel. connectSocket keeps one socket to the computer and records the result in
 * AppSettings.connectionStatus. Each dialog keeps its Dialog, layout and context in fields, so the
 * listener classes and StepAnimationTask can close it. AppSettings carries the chosen computer and
 * flags between this screen and the others, and onResume acts on them.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.File;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * The launcher and the remote itself: keyboard and mouse panels, the feature buttons and their
 * dialogs, the command socket to the computer, and the start-up pages and ads around them.
 */
public class MainActivity extends Activity {
	// Keys: two names for one view where callers differ (escKey and escImage are both R.id.esc)
	ImageButton escKey, escImage, f1Key, f1Image, f2Key, f2Image, f3Key, f3Image, f4Key, f4Image,
	f5Key, f5Image, f6Key, f6Image, f7Key, f7Image, f8Key, f8Image, f9Key, f9Image, f10Key, f10Image,
	f11Key, f11Image, f12Key, f12Image, deleteKey, deleteImage, waveKey, waveImage, oneKey, oneImage,
	twoKey, twoImage, threeKey, threeImage, fourKey, fourImage, fiveKey, fiveImage, sixKey, sixImage,
	sevenKey, sevenImage, eightKey, eightImage, nineKey, nineImage, zeroKey, zeroImage,
	underscoreKey, underscoreImage, equalKey, equalImage, backspaceKey, backspaceImage, tabKey, tabImage,
	qKey, qImage, wKey, wImage, eKey, eImage, rKey, rImage, tKey, tImage, yKey, yImage, uKey, uImage,
	iKey, iImage, oKey, oImage, pKey, pImage, curlyOpenKey, curlyOpenImage, curlyCloseKey, curlyCloseImage,
	pipeKey, pipeImage, capsKey, capsImage, aKey, aImage, sKey, sImage, dKey, dImage, fKey, fImage,
	gKey, gImage, hKey, hImage, jKey, jImage, kKey, kImage, lKey, lImage, colonKey, colonImage,
	inverKey, inverImage, enterKey, enterImage, shiftKey, shiftImage, zKey, zImage, xKey, xImage,
	cKey, cImage, vKey, vImage, bKey, bImage, nKey, nImage, mKey, mImage, lessKey, lessImage,
	greaterKey, greaterImage, signKey, signImage, homeKey, homeImage, upKey, upImage, endKey, endImage,
	ctrlKey, ctrlImage, windowKey, windowImage, altKey, altImage, spaceKey, spaceImage,
	pgUpKey, pgupImage, pgDnKey, pgdnImage, leftKey, leftImage, downKey, downImage, rightKey, rightImage;
	// Mouse panel and feature buttons
	ImageButton leftPermanentButton, leftPermanentImage, leftClickButton, leftClickImage,
	rightClickButton, rightClickImage, wheelButton, wheelImage, updownImage, macroButton, macroImage, keyboardImage;
	/** Long-pressing these keys repeats them until release (KeyLongClickListener). */
	static final int[] REPEAT_KEY_IDS = {R.id.wave, R.id.one, R.id.two, R.id.three, R.id.four, R.id.five,
		R.id.six, R.id.seven, R.id.eight, R.id.nine, R.id.zero, R.id.underscore, R.id.equal, R.id.backspace,
		R.id.delete, R.id.tab, R.id.q, R.id.w, R.id.e, R.id.r, R.id.t, R.id.y, R.id.u, R.id.i, R.id.o, R.id.p,
		R.id.curly_open, R.id.curly_close, R.id.pipe, R.id.a, R.id.s, R.id.d, R.id.f, R.id.g, R.id.h, R.id.j,
		R.id.k, R.id.l, R.id.colon, R.id.inver, R.id.enter, R.id.z, R.id.x, R.id.c, R.id.v1, R.id.b, R.id.n,
		R.id.m, R.id.less, R.id.greater, R.id.sign, R.id.up, R.id.space, R.id.pgup, R.id.pgdn, R.id.left,
		R.id.down, R.id.right};
	/** Apps of the cross promotion, as CrossPromoAdapter codes them ("4" is this remote). */
	static final String[] CROSS_PROMO_IDS = {"1", "2", "3", "5", "6", "7", "8", "9", "10"};
	/**
	 * A stored manualLangSelection is an index into this array, so reordering it changes the
	 * language of every saved choice.
	 */
	static final String[] LANGUAGES = {"ar", "ca", "cn", "cs", "da", "de", "en", "el", "es", "fi", "fr", "iw",
		"hu", "it", "jp", "kp", "nl", "no", "pl", "pt", "ru", "se", "sl", "sr", "ta", "te", "th", "tr", "uk"};

	// One listener of each kind is shared by every key
	View.OnClickListener clickListener = new MainButtonClickListener(this);
	/**
	 * These are created during field setup, before onCreate, and hold this activity from the
	 * start.
	 */
	View.OnTouchListener touchListener = new ButtonTouchListener(this);
	View.OnLongClickListener longClickListener = new KeyLongClickListener(this);

	// Key, mouse and panel state; keyPressed is cleared on the UI thread and read by SocketPollTask
	int leftPermanentState = 0, inputMode = 0, pointerMode = 0, updownState = 1;
	int capsState = 0, shiftState = 0, ctrlState = 0, altState = 0;
	volatile int keyPressed = 0;
	/**
	 * padX and padY hold the last touch point, so each move sends only the step since the previous
	 * event. connectSocket sets bytesRead.
	 */
	int pollInterval = 100, bytesRead = 0, padX = 0, padY = 0;
	int wheelTouchStarted = 0, wheelStartX = 0, wheelStartY = 0;
	String scrollDirection = "scrolldown";

	// Connection: the socket stays open for the commands once connectSocket answers 1
	Socket socket;
	RemoteCommandTask settingCommandTask;
	/**
	 * wifiPollDelay is in milliseconds. deviceState holds the last getNetworkState result: 2, 1 or
	 * 0.
	 */
	int remotePort = 51002, wifiStarted = 1, deviceState = 0, wifiPollDelay = 1000, networkState = 0;
	String deviceStatus, connectedStatus, disconnectedStatus, dialogTitle, address;
	ProgressDialog progressDialog;
	NetworkStatusChecker networkChecker;
	Vibrator vibrator;
	Context context;

	// Dialogs, each with the layout StepAnimationTask animates and the context it loads with
	Dialog macroDialog, openedWindowsDialog, screenshotDialog, clipboardDialog, messageDialog;
	Dialog allFeatureDialog, updatedFeatureDialog, ratingDialog, crossPromoDialog;
	View macroLayout, openedWindowsLayout, screenshotLayout, clipboardLayout, messageLayout;
	View featuresLayout, questionButton, ratingPopupLayout, crossPromoLayout;
	Context macroContext, openedWindowsContext, screenshotContext, clipboardContext, messageContext;
	Context allFeatureContext, ratingContext, crossPromoContext;
	String[] openedWindowNames, availableCrossPromoIds;
	int windowListState = 0, screenshotStep = 1, homePageShown = 0;
	String screenshotName, appTag = "mouse_remote";
	String storeName = "google";

	// Ads (stand-ins): banner, and the interstitial at start and after every third screenshot
	AdView adView;
	AdRequest adRequest, adRequestAlt;
	InterstitialAd interstitialAd = null;
	/**
	 * interstitialState becomes 1 once the unit id is set. adShowing becomes 1 once the start-up
	 * ad is shown. showFullScreenAd comes from the preference of the same name.
	 */
	int interstitialState = 0, adShowing = 0, waitState = 0, showFullScreenAd = 1;
	int newAdFailCount = 0, adClosedStreak = 0, bannerFailCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Before setContentView, so the layout inflates in the chosen language
		applyLanguage();
		setContentView(R.layout.activity_main);
		context = this;
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Any value but "2" keeps vibration on, so a missing preference, read as "NULL", vibrates.
		AppSettings.vibrationSetting = prefs.getString("vibrator_on_off", "NULL");
		// The computer chosen in ConnectionManager or Settings, "blank" before any
		AppSettings.serverIp = address = prefs.getString("auto_text", "blank");
		connectedStatus = getString(R.string.device_connected);
		// The not-connected text also serves as the first dialog title.
		disconnectedStatus = dialogTitle = getString(R.string.device_not_connected);
		screenshotName = getString(R.string.screenshot_name);
		bindKeys();
		// Ads load only after this task finds a network, so interstitialAd can still be null when
		// HomePageTimer ends.
		startTask(new WifiEnableTask(this), null);
		// The remote shows once the start-up ad closes or the timer ends
		showFullScreenAd = Integer.parseInt(prefs.getString("showFullScreenAd", "1"));
		// The stored value must parse as an integer, or parseInt throws. With 1, the remote
		// appears when the ad closes, or at 5 s if no ad has loaded by then.
		if (showFullScreenAd == 1)
			new HomePageTimer(this, 5000, 1000).start();
		else
			showHomePage();
		// On a first run the features dialog's button connects (FeaturesCloseListener mode 1)
		if (showStartPages(prefs) == 0)
			updateConnectionStatus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A computer chosen in ConnectionManager or Settings: connect to it, which redraws the title
		if (AppSettings.newDeviceSelected == 1 || !AppSettings.serverIp.equals(address)) {
			AppSettings.newDeviceSelected = 0;
			updateConnectionStatus();
		}
		// The value is read from preferences at send time, with "0" when unset. A stored "5" goes
		// out through sendSettingCommand as ("mouseSensitivity", "5").
		if (AppSettings.sensitivityChanged == 1) {
			AppSettings.sensitivityChanged = 0;
			sendSettingCommand("mouseSensitivity", PreferenceManager.getDefaultSharedPreferences(this)
					.getString("mouseSensitivity", "0"));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

	/** A loaded ad shows on the way out and the screen closes 4 s later; otherwise the exit dialog asks. */
	@Override
	public void onBackPressed() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
			startTask(new DelayedFinishTask(this), null);
		} else
			showExitDialog();
	}

	/** The touch pad: while the mouse panel shows, a drag moves the pointer by the finger's move. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// While pointerMode is not 0, the pad sends nothing and the touch is handled by default.
		if (pointerMode != 0)
			return super.onTouchEvent(event);
		int x = (int) event.getX(), y = (int) event.getY();
		// For example, from (100, 200) to (103, 195) sends "move" with "3" and "-5". A move that
		// lands on the same point sends nothing.
		if (event.getAction() == MotionEvent.ACTION_MOVE && (x != padX || y != padY))
			sendMouseEvent("move", String.valueOf(x - padX), String.valueOf(y - padY));
		// This is updated on every action, including the first touch, so a new drag starts from
		// the finger and not from where the last one ended.
		padX = x;
		padY = y;
		return true;
	}

	/** Same language choice as ConnectionManager.applyLanguage; an index out of the list follows the device. */
	public void applyLanguage() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// With readAgain true, the XML defaults are applied on every start, but only to keys that
		// have no value yet.
		PreferenceManager.setDefaultValues(this, R.xml.preference_settings, true);
		// The stored value must be numeric, or parseInt throws. "100" is the default.
		int choice = Integer.parseInt(prefs.getString("manualLangSelection", "100"));
		// A stored "0" forces the device language. The default "2" and the value "1" keep the
		// manual choice.
		if (Integer.valueOf(prefs.getString("firstTimeInstallDetection", "2")) == 0)
			choice = 100;
		// For example, 6 gives "en". 100, -1 or 29 fall outside the 29 codes and keep the device
		// default.
		Locale locale = choice >= 0 && choice < LANGUAGES.length ? new Locale(LANGUAGES[choice]) : Locale.getDefault();
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
		// The key is read exactly as "layoutSelction", and "100" is used when it is unset.
		AppSettings.layoutSelection = prefs.getString("layoutSelction", "100");
	}

	/** Every key and button shares one click and one touch listener; repeating keys also the long click. */
	void bindKeys() {
		// Both fields name the same ImageButton, so a change made through either shows on the one
		// view.
		escKey = escImage = key(R.id.esc);
		f1Key = f1Image = key(R.id.f1);
		f2Key = f2Image = key(R.id.f2);
		f3Key = f3Image = key(R.id.f3);
		f4Key = f4Image = key(R.id.f4);
		f5Key = f5Image = key(R.id.f5);
		f6Key = f6Image = key(R.id.f6);
		f7Key = f7Image = key(R.id.f7);
		f8Key = f8Image = key(R.id.f8);
		f9Key = f9Image = key(R.id.f9);
		f10Key = f10Image = key(R.id.f10);
		f11Key = f11Image = key(R.id.f11);
		f12Key = f12Image = key(R.id.f12);
		deleteKey = deleteImage = key(R.id.delete);
		waveKey = waveImage = key(R.id.wave);
		oneKey = oneImage = key(R.id.one);
		twoKey = twoImage = key(R.id.two);
		threeKey = threeImage = key(R.id.three);
		fourKey = fourImage = key(R.id.four);
		fiveKey = fiveImage = key(R.id.five);
		sixKey = sixImage = key(R.id.six);
		sevenKey = sevenImage = key(R.id.seven);
		eightKey = eightImage = key(R.id.eight);
		nineKey = nineImage = key(R.id.nine);
		zeroKey = zeroImage = key(R.id.zero);
		underscoreKey = underscoreImage = key(R.id.underscore);
		equalKey = equalImage = key(R.id.equal);
		backspaceKey = backspaceImage = key(R.id.backspace);
		tabKey = tabImage = key(R.id.tab);
		qKey = qImage = key(R.id.q);
		wKey = wImage = key(R.id.w);
		eKey = eImage = key(R.id.e);
		rKey = rImage = key(R.id.r);
		tKey = tImage = key(R.id.t);
		yKey = yImage = key(R.id.y);
		uKey = uImage = key(R.id.u);
		iKey = iImage = key(R.id.i);
		oKey = oImage = key(R.id.o);
		pKey = pImage = key(R.id.p);
		curlyOpenKey = curlyOpenImage = key(R.id.curly_open);
		curlyCloseKey = curlyCloseImage = key(R.id.curly_close);
		pipeKey = pipeImage = key(R.id.pipe);
		capsKey = capsImage = key(R.id.caps);
		aKey = aImage = key(R.id.a);
		sKey = sImage = key(R.id.s);
		dKey = dImage = key(R.id.d);
		fKey = fImage = key(R.id.f);
		gKey = gImage = key(R.id.g);
		hKey = hImage = key(R.id.h);
		jKey = jImage = key(R.id.j);
		kKey = kImage = key(R.id.k);
		lKey = lImage = key(R.id.l);
		colonKey = colonImage = key(R.id.colon);
		inverKey = inverImage = key(R.id.inver);
		enterKey = enterImage = key(R.id.enter);
		shiftKey = shiftImage = key(R.id.shiftKey);
		zKey = zImage = key(R.id.z);
		xKey = xImage = key(R.id.x);
		cKey = cImage = key(R.id.c);
		vKey = vImage = key(R.id.v1);
		bKey = bImage = key(R.id.b);
		nKey = nImage = key(R.id.n);
		mKey = mImage = key(R.id.m);
		lessKey = lessImage = key(R.id.less);
		greaterKey = greaterImage = key(R.id.greater);
		signKey = signImage = key(R.id.sign);
		homeKey = homeImage = key(R.id.home);
		upKey = upImage = key(R.id.up);
		endKey = endImage = key(R.id.end);
		ctrlKey = ctrlImage = key(R.id.ctrl);
		windowKey = windowImage = key(R.id.window);
		altKey = altImage = key(R.id.alt);
		spaceKey = spaceImage = key(R.id.space);
		pgUpKey = pgupImage = key(R.id.pgup);
		pgDnKey = pgdnImage = key(R.id.pgdn);
		leftKey = leftImage = key(R.id.left);
		downKey = downImage = key(R.id.down);
		rightKey = rightImage = key(R.id.right);
		leftPermanentButton = leftPermanentImage = key(R.id.leftpermanent);
		leftClickButton = leftClickImage = key(R.id.leftclick);
		rightClickButton = rightClickImage = key(R.id.rightclick);
		wheelButton = wheelImage = key(R.id.wheel);
		// updownImage and keyboardImage are the only buttons bound here with a single field name.
		updownImage = key(R.id.updown);
		macroButton = macroImage = key(R.id.macro);
		keyboardImage = key(R.id.mouseKeyboard);
		// These six buttons get the shared listeners but are not kept in fields.
		for (int id : new int[] {R.id.openedwindows, R.id.showphotos, R.id.clipboard_mainmenu, R.id.info,
				R.id.autoconnection, R.id.settings})
			listen(findViewById(id));
		// The long click is added on top of the click and touch listeners that key already set.
		// The ids skip the modifiers, function keys, esc, home and end, so those keys never
		// repeat.
		for (int id : REPEAT_KEY_IDS)
			findViewById(id).setOnLongClickListener(longClickListener);
	}

	/**
	 * Every id must be an ImageButton in activity_main, or the cast fails or listen gets null.
	 */
	ImageButton key(int id) {
		ImageButton key = (ImageButton) findViewById(id);
		listen(key);
		return key;
	}

	void listen(View view) {
		view.setOnClickListener(clickListener);
		view.setOnTouchListener(touchListener);
	}

	/** Runs a task on the thread pool, so it does not queue behind the others; params may be null. */
	void startTask(AsyncTask task, String[] params) {
		// THREAD_POOL_EXECUTOR lets tasks run side by side, whereas execute on newer APIs runs
		// them one after another. The cast passes the array itself as the varargs, so
		// doInBackground gets those strings, or null.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) params);
		else
			task.execute((Object[]) params);
	}

	/** Primary then fallback check, as ConnectionManager.getNetworkState: 2 Wi-Fi, 1 another network, 0 none. */
	public int getNetworkState() {
		// For example, with no Wi-Fi, checkWifiState returns 0 and the answer is whatever
		// checkInternetState reports, 1 or 0.
		NetworkStatusChecker checker = new NetworkStatusChecker(this);
		int state = checker.checkWifiState();
		return state == 0 ? checker.checkInternetState() : state;
	}

	/** Connects to the chosen computer in the background; DeviceStatusTask then redraws the title. */
	public void updateConnectionStatus() {
		// Copying serverIp into address makes onResume's comparison equal again, so the same
		// computer is not reconnected on every resume.
		address = AppSettings.serverIp;
		deviceState = getNetworkState();
		// The activity is passed twice, once as the owner and once as the context.
		startTask(new DeviceStatusTask(this, this, address), null);
	}

	/**
	 * Opens the command socket with FancySettings.checkAvailability's exchange and keeps it open.
	 * Runs off the UI thread; answers 1 when the computer replied, else 0, and so sets the flag.
	 */
	public int connectSocket(String host, int port, int timeout) {
		int status = 0;
		try {
			// Any earlier socket is closed first, so the activity never holds two connections.
			if (socket != null)
				socket.close();
			socket = new Socket();
			// The timeout is in milliseconds and bounds only the connect, not the read below.
			socket.connect(new InetSocketAddress(host, port), timeout);
			PrintWriter writer = new PrintWriter(new OutputStreamWriter(socket.getOutputStream()));
			writer.print("0|isAvailable!@#");
			writer.flush();
			byte[] reply = new byte[300];
			// A single read takes up to 300 bytes, so a longer reply is cut. A closed stream
			// returns -1, which leaves status at 0.
			bytesRead = socket.getInputStream().read(reply);
			if (bytesRead > 0) {
				// For example, a 2-byte reply stores those two bytes as the name, decoded with the
				// platform's default charset.
				status = 1;
				// The computer answers with its name, which the title shows
				PreferenceManager.getDefaultSharedPreferences(this).edit()
						.putString("lastConnectedDeviceWithoutIP", new String(reply, 0, bytesRead)).commit();
			}
		} catch (Exception e) {
		}
		// Any exception, including a timeout, leaves status 0, and the flag is written on success
		// and on failure alike.
		AppSettings.connectionStatus = status;
		return status;
	}

	/** Sends "command:arg1:arg2" through settingCommandTask, which the caller has just stored. */
	public void sendCommand(String command, String arg1, String arg2) {
		// An AsyncTask can run only once, so settingCommandTask must be a fresh RemoteCommandTask
		// that has not been started.
		startTask(settingCommandTask, new String[] {command, arg1, arg2});
	}

	/** Wheel scrolls and pad moves, each on a task of its own. */
	public void sendMouseEvent(String command, String arg1, String arg2) {
		// A new task is built each time, which meets the rule in sendCommand even when events
		// arrive quickly.
		settingCommandTask = new RemoteCommandTask(this);
		sendCommand(command, arg1, arg2);
	}

	/** A setting such as mouseSensitivity goes as "name:name:value". */
	public void sendSettingCommand(String name, String value) {
		// For example, ("mouseSensitivity", "5") sends "mouseSensitivity:mouseSensitivity:5".
		sendMouseEvent(name, name, value);
	}

	/** Plays a dialog's closing step (StepAnimationTask), used below API 19. */
	public void runStepAnimation(int step) {
		startTask(new StepAnimationTask(this, step), null);
	}

	/** Builds a dialog as ConnectionManager.showWrongConnectionDialog does, sized to the display less the margins. */
	Dialog buildDialog(int layout, int widthLess, int heightLess) {
		// Theme_Light with no title and a transparent window background leaves only the layout's
		// own drawing on screen.
		Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(layout);
		dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		Display display = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());
		// For example, a 720 by 1280 display with margins 20 and 40 gives a 700 by 1240 dialog.
		lp.width = display.getWidth() - widthLess;
		lp.height = display.getHeight() - heightLess;
		dialog.getWindow().setAttributes(lp);
		return dialog;
	}

	/** Starts the dialog's opening animation on its view id and returns that view. */
	View popIn(Dialog dialog, int id) {
		View view = dialog.findViewById(id);
		// The id must exist in the dialog's layout, or findViewById returns null and the animation
		// call fails.
		view.startAnimation(AnimationUtils.loadAnimation(this, R.anim.come_out_fast));
		return view;
	}

	void setText(Dialog dialog, int id, String text) {
		((TextView) dialog.findViewById(id)).setText(text);
	}

	/** One button for each program the computer can start. */
	public void showMacroPanel() {
		macroDialog = buildDialog(R.layout.macro_dialog, 20, 20);
		// Each context field holds this activity. The stored Dialog and layout let
		// StepAnimationTask and the listeners close this dialog later.
		macroContext = this;
		macroLayout = popIn(macroDialog, R.id.popup);
		// There are 28 listeners, one per program button, so macroButtons needs at least 28
		// children, or getChildAt returns null.
		View.OnClickListener[] programs = {new CalcClickListener(this), new ChromeClickListener(this),
			new CmdClickListener(this), new ControlPanelClickListener(this), new ExcelClickListener(this),
			new InternetExplorerClickListener(this), new LockScreenClickListener(this), new LogOffClickListener(this),
			new MediaPlayerClickListener(this), new MozillaClickListener(this), new MusicClickListener(this),
			new MuteUnmuteClickListener(this), new MyComputerClickListener(this), new MyDocumentsClickListener(this),
			new MyPicturesClickListener(this), new NotepadClickListener(this), new OutlookClickListener(this),
			new PaintClickListener(this), new PowerPointClickListener(this), new PrinterClickListener(this),
			new RestartClickListener(this), new RunClickListener(this), new ShowDesktopClickListener(this),
			new ShutdownClickListener(this), new SleepClickListener(this), new TaskManagerClickListener(this),
			new VlcClickListener(this), new WordClickListener(this)};
		// The layout lists the buttons in the same order
		ViewGroup buttons = (ViewGroup) macroDialog.findViewById(R.id.macroButtons);
		for (int i = 0; i < programs.length; i++)
			buttons.getChildAt(i).setOnClickListener(programs[i]);
		macroDialog.findViewById(R.id.canbtn).setOnClickListener(new DialogDismissClickListener(this, macroDialog));
		macroDialog.setOnKeyListener(new DialogDismissKeyListener(this, macroDialog));
		macroDialog.show();
	}

	/** The computer's windows (state 1), or the "no window" line (state 0); a tap brings one up. */
	public void showOpenedWindows(String[] names, int state) {
		openedWindowNames = names;
		openedWindowsDialog = buildDialog(R.layout.list_dialog, 20, 40);
		openedWindowsContext = this;
		openedWindowsLayout = popIn(openedWindowsDialog, R.id.popup);
		setText(openedWindowsDialog, R.id.TitleName, getString(R.string.opened_windows));
		ListView list = (ListView) openedWindowsDialog.findViewById(R.id.list);
		// Arrays.asList is fixed in size, so it is copied into an ArrayList. State 1 maps to
		// adapter mode 2, and any other state to 22.
		list.setAdapter(new AlertListAdapter(this, new ArrayList(Arrays.asList(names)), state == 1 ? 2 : 22));
		list.setOnItemClickListener(new WindowItemClickListener(this));
		openedWindowsDialog.findViewById(R.id.canbtn).setOnClickListener(new CloseDialogClickListener(this));
		openedWindowsDialog.setOnKeyListener(new CloseDialogKeyListener(this));
		openedWindowsDialog.show();
	}

	/** Listens for the screenshot the computer pushes after "printscreen" (ScreenshotTask). */
	public void listenForScreenshot() {
		// ScreenshotTask saves into this folder and only creates it when a save fails
		new File(Environment.getExternalStorageDirectory(), appTag).mkdirs();
		startTask(new ScreenshotTask(this), null);
	}

	/** Shows the saved screenshot in a zoomable view. */
	public void showScreenshot(String path) {
		screenshotDialog = buildDialog(R.layout.screenshot_dialog, 10, 10);
		screenshotContext = this;
		screenshotLayout = popIn(screenshotDialog, R.id.popup);
		TouchImageView picture = new TouchImageView(this);
		// decodeFile returns null when the file cannot be decoded, and the view then shows
		// nothing.
		picture.setImageBitmap(BitmapFactory.decodeFile(path));
		((ViewGroup) screenshotDialog.findViewById(R.id.picture)).addView(picture, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		screenshotDialog.findViewById(R.id.canbtn).setOnClickListener(new CancelDialogClickListener(this));
		screenshotDialog.setOnKeyListener(new CancelDialogKeyListener(this));
		screenshotDialog.show();
	}

	/** An emulator build, which cannot take the computer's screenshot. */
	public boolean isGenericDevice() {
		return Build.FINGERPRINT.startsWith("generic");
	}

	/** A text field sent to the computer's clipboard or typed on it. */
	public void showClipboardInput() {
		clipboardDialog = buildDialog(R.layout.clipboard_dialog, 20, 40);
		clipboardContext = this;
		clipboardLayout = popIn(clipboardDialog, R.id.popup);
		EditText input = (EditText) clipboardDialog.findViewById(R.id.clipboardText);
		// The clipboard button and the write button share one EditText, so both send what is typed
		// there.
		clipboardDialog.findViewById(R.id.clipboardBtn).setOnClickListener(new ClipboardClickListener(this, input));
		clipboardDialog.findViewById(R.id.writeToPcBtn).setOnClickListener(new WriteToPcClickListener(this, input));
		clipboardDialog.findViewById(R.id.canbtn).setOnClickListener(new DismissClickListener(this));
		clipboardDialog.setOnKeyListener(new BackKeyListener(this));
		clipboardDialog.show();
	}

	/** As FancySettings.showMessageDialog; mode 1 opens ConnectionManager when the dialog closes. */
	public void showMessageDialog(String title, String message, int widthLess, int heightLess, int mode) {
		messageDialog = buildDialog(R.layout.fancy_message_dialog_latest, widthLess, heightLess);
		messageContext = this;
		messageLayout = popIn(messageDialog, R.id.openedWindows);
		setText(messageDialog, R.id.TitleName, title);
		setText(messageDialog, R.id.MessageName, message);
		// The mode goes to ConfirmDialogClickListener, which acts on it when the button closes the
		// dialog.
		messageDialog.findViewById(R.id.canbtn).setOnClickListener(new ConfirmDialogClickListener(this, mode));
		messageDialog.show();
	}

	/** The remote appears, once, after the start-up ad or timer. */
	public void showHomePage() {
		// The flag is set first so HomePageTimer and onAdClosed skip it later. This method has no
		// guard of its own, so a second call would replay the animation.
		homePageShown = 1;
		View home = findViewById(R.id.homePage);
		home.setVisibility(View.VISIBLE);
		home.startAnimation(AnimationUtils.loadAnimation(this, R.anim.linear_down));
	}

	/**
	 * Decides from the stored flags what shows on start: the guide until completed, the features on
	 * a first install, what's new after an update, the rating popup until rated, else other apps.
	 * Answers 1 when the features dialog's button will connect.
	 */
	int showStartPages(SharedPreferences prefs) {
		// Only a stored "1" counts as seen. A missing value reads as "0" and gives firstRun 1.
		int firstRun = prefs.getString("firstTimeInstallDetection", "0").equals("1") ? 0 : 1;
		// When the package lookup fails, packageInfo returns an empty PackageInfo, and the version
		// is "0".
		String version = String.valueOf(packageInfo().versionCode);
		if (firstRun == 1)
			showAllFeatures(1);
		// No stored version is no update (the guide stores none when it completes the first run)
		else if (!prefs.getString("versionDetection", version).equals(version))
			showUpdatedFeatures(prefs);
		else if (!prefs.getString("show_pop_up_flag", "1").equals("0")
				&& !prefs.getString("show_popup_interval_flag", "1").equals("0"))
			new RatingPopupTimer(this, 20000, 1000).start();
		else
			new CrossPromoTimer(this, 20000, 1000).start();
		// The guide starts on top of whichever dialog or timer was chosen above, until
		// initialGuideCompletedFlag is "1".
		if (!prefs.getString("initialGuideCompletedFlag", "0").equals("1"))
			startActivity(new Intent(this, ShowGuidePage.class));
		// onCreate connects at once only when this is 0; on a first run the features dialog's
		// button connects instead.
		return firstRun;
	}

	/** What the remote offers; mode 1 (first run) connects when closed. */
	public void showAllFeatures(int mode) {
		allFeatureDialog = buildDialog(R.layout.features_dialog, 20, 40);
		allFeatureContext = this;
		featuresLayout = popIn(allFeatureDialog, R.id.popup);
		// Kept in a field so StepAnimationTask can animate this button.
		questionButton = allFeatureDialog.findViewById(R.id.questionButton);
		questionButton.setOnClickListener(new HelperClickListener(this));
		allFeatureDialog.findViewById(R.id.MessageName).setOnClickListener(new FeaturesTextListener(this));
		allFeatureDialog.findViewById(R.id.canbtn).setOnClickListener(new FeaturesCloseListener(this, mode));
		allFeatureDialog.show();
	}

	/** Shakes the feature list, and the question button fades out once asked. */
	public void animateFeatures() {
		allFeatureDialog.findViewById(R.id.MessageName).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_slow));
		runStepAnimation(1);
	}

	/** What's new, once per version code. */
	void showUpdatedFeatures(SharedPreferences prefs) {
		// The version is written before the dialog shows, so however the dialog is closed it will
		// not appear again for this version.
		prefs.edit().putString("versionDetection", String.valueOf(packageInfo().versionCode)).commit();
		updatedFeatureDialog = buildDialog(R.layout.fancy_message_dialog_latest, 20, 40);
		popIn(updatedFeatureDialog, R.id.openedWindows);
		setText(updatedFeatureDialog, R.id.TitleName, getString(R.string.whats_new));
		setText(updatedFeatureDialog, R.id.MessageName, getString(R.string.whats_new_detail));
		updatedFeatureDialog.findViewById(R.id.TitleName).setOnClickListener(new UpdatedFeaturesTitleListener(this));
		updatedFeatureDialog.findViewById(R.id.MessageName).setOnClickListener(new UpdatedFeaturesTextListener(this));
		updatedFeatureDialog.findViewById(R.id.canbtn).setOnClickListener(new UpdatedFeaturesCloseListener(this));
		updatedFeatureDialog.show();
	}

	public void animateUpdatedFeatures() {
		updatedFeatureDialog.findViewById(R.id.MessageName).startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_slow));
	}

	/** Two-button dialog (choice_dialog) shared by the rating popup and the exit question. */
	Dialog showChoice(String message, String yes, String no) {
		// The larger margins, 40 and 200, make this a smaller box than the list dialogs.
		Dialog dialog = buildDialog(R.layout.choice_dialog, 40, 200);
		setText(dialog, R.id.info, message);
		setText(dialog, R.id.yesbtn, yes);
		setText(dialog, R.id.nobtn, no);
		return dialog;
	}

	/** Asks for a rating (RatingPopupTimer): rate opens the store, the sad face closes. */
	public void showRatingDialog() {
		ratingDialog = showChoice(getString(R.string.rate_message), getString(R.string.rate_now), getString(R.string.rate_no));
		ratingContext = this;
		ratingPopupLayout = popIn(ratingDialog, R.id.popup);
		ratingDialog.findViewById(R.id.yesbtn).setOnClickListener(new RateAppClickListener(this));
		ratingDialog.findViewById(R.id.nobtn).setOnClickListener(new SadFaceClickListener(this));
		ratingDialog.show();
	}

	void showExitDialog() {
		Dialog dialog = showChoice(getString(R.string.exit_message), getString(R.string.exit_yes), getString(R.string.exit_no));
		popIn(dialog, R.id.popup);
		// The yes button gets mode 1 and the no button mode 0. The cross-promotion cancel button
		// also uses mode 0.
		dialog.findViewById(R.id.yesbtn).setOnClickListener(new DialogButtonListener(this, dialog, 1));
		dialog.findViewById(R.id.nobtn).setOnClickListener(new DialogButtonListener(this, dialog, 0));
		dialog.setOnKeyListener(new ExitKeyListener(this, dialog));
		dialog.show();
	}

	PackageInfo packageInfo() {
		try {
			return getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (Exception e) {
			// A failed lookup gives a new PackageInfo whose versionCode is 0, so callers never get
			// null.
			return new PackageInfo();
		}
	}

	/** 1: this app's store web address, 3: its package, as FancySettings.getShareUrl(1 | 2). */
	public String getAppInfo(int action) {
		// Any action other than 1 returns the package name, not only 3.
		return action == 1 ? webAddress(getPackageName()) : getPackageName();
	}

	/** Package (mode 1) or web address (mode 2) of cross-promoted app n. */
	public String getStoreLink(int n, int mode) {
		// Any mode other than 1 returns the web address.
		String appPackage = promoPackage(this, n);
		return mode == 1 ? appPackage : webAddress(appPackage);
	}

	/** Package of promoted app n (CoolApps too): a placeholder, since the code names none. */
	static String promoPackage(Context context, int n) {
		// For example, n 5 gives this app's package name followed by ".promo5".
		return context.getPackageName() + ".promo" + n;
	}

	static String webAddress(String appPackage) {
		return "https://play.google.com/store/apps/details?id=" + appPackage;
	}

	/** Lists the first count apps of the cross promotion (CrossPromoTimer). */
	public void showCrossPromo(int count) {
		// For example, count 4 keeps "1", "2", "3" and "5". A count of 20 keeps all nine, 0 keeps
		// none, and a negative count makes copyOf throw NegativeArraySizeException.
		availableCrossPromoIds = Arrays.copyOf(CROSS_PROMO_IDS, Math.min(count, CROSS_PROMO_IDS.length));
		crossPromoDialog = buildDialog(R.layout.list_dialog, 20, 40);
		crossPromoContext = this;
		crossPromoLayout = popIn(crossPromoDialog, R.id.popup);
		setText(crossPromoDialog, R.id.TitleName, getString(R.string.more_apps));
		ListView list = (ListView) crossPromoDialog.findViewById(R.id.list);
		list.setAdapter(new CrossPromoAdapter(this, new ArrayList(Arrays.asList(availableCrossPromoIds))));
		list.setOnItemClickListener(new CrossPromoItemClickListener(this));
		crossPromoDialog.findViewById(R.id.canbtn).setOnClickListener(new DialogButtonListener(this, crossPromoDialog, 0));
		crossPromoDialog.show();
	}

	/** After a choice in the cross promotion its list closes (step 9 below API 19). */
	public void closeCrossPromo() {
		// Below KitKat, step 9 of StepAnimationTask closes the list with its animation.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
			runStepAnimation(9);
		else
			crossPromoDialog.dismiss();
	}

	/** The store page of app n; its button opens the store and closes the page 4 s later. */
	public void openStorePage(int n) {
		Dialog dialog = buildDialog(R.layout.store_page_dialog, 40, 200);
		popIn(dialog, R.id.popup);
		// n picks the app whose store page StoreLinkListener opens, and the listener also gets the
		// dialog it must close.
		dialog.findViewById(R.id.installNowbtn).setOnClickListener(new StoreLinkListener(this, dialog, n));
		dialog.show();
	}

	public Drawable toGrayscale(Drawable drawable) {
		ColorMatrix matrix = new ColorMatrix();
		// Saturation 0 turns every pixel to grey.
		matrix.setSaturation(0);
		// mutate keeps the filter off other drawables loaded from the same resource. The drawable
		// passed in is itself changed and returned; it is not a copy.
		Drawable grey = drawable.mutate();
		grey.setColorFilter(new ColorMatrixColorFilter(matrix));
		return grey;
	}

	public void dismissLater(Dialog dialog) {
		// DialogDismissTask gets the dialog and closes it from its own task.
		startTask(new DialogDismissTask(this, dialog), null);
	}

	/** Banner and interstitial, as ConnectionManager.initAds; WifiEnableTask calls it once a network is up. */
	public void loadAd() {
		adView = (AdView) findViewById(R.id.ad);
		adRequest = new AdRequest.Builder().build();
		// The banner's listener is attached after its request has started.
		adView.loadAd(adRequest);
		adView.setAdListener(new BannerAdListener(this));
		interstitialAd = new InterstitialAd(this);
		// InterstitialLoadTask builds adRequestAlt, so loadNextInterstitial needs this task to
		// have run first.
		startTask(new InterstitialLoadTask(this), null);
	}

	public String getInterId() {
		return "ca-app-pub-0000000000000000/0000000000";
	}

	public void logAdUnitId(int n) {
		// Logged under appTag at debug level. n only tags which caller set the unit.
		Log.d(appTag, "interstitial unit set (" + n + ")");
	}

	/** After every third screenshot: waits for a loaded ad (WaitTask), which then shows. */
	public void showInterstitialWhenLoaded(int delayMs) {
		// delayMs is passed to WaitTask as is.
		startTask(new WaitTask(this, delayMs), null);
	}

	/** Asks for the next interstitial after one showed. */
	public void loadNextInterstitial() {
		// This reuses the request built by InterstitialLoadTask, with no check of the network or
		// the finishing state.
		interstitialAd.loadAd(adRequestAlt);
	}
}

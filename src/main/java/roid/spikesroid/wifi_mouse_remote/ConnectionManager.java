/*
 * An Android activity that finds devices and lists the current and earlier connections. onCreate
 * sets the locale first, then reads saved preferences to fill in the title and WiFi name. It then
 * starts the WiFi-enable task, wires the buttons, shows a placeholder list and starts a scan
 * through resetAndScan. The helper objects (listeners, async tasks and UI runnables) each receive
 * this activity and work through its fields. These shared fields include deviceList, deviceNames,
 * noConnectionsFlag and the dialog fields, so changing one of them affects those helpers as well.
 * Background results reach the screen through runOnUiThread in showMessageOnUi and postMessage.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class ConnectionManager extends Activity
{
	InterstitialAd interstitialAd = null;
	AdRequest adRequest;
	AdRequest secondAdRequest;
	AdView adView;
	Button scanButton;
	ImageButton firewallButton;
	ProgressDialog progressDialog;
	private ArrayList currentConnections,oldConnections;
	//scan related stuff
	int interstitialDelay = 3000,longDelay=6000,pendingCount=0,scanRunning=0;
	String[] deviceNames = null,olderConnectionArray = null; 
	int noConnectionsFlag = 0;
	/**
	 * Entries must contain an address between "[" and "]", because isNewDevice cuts it out with
	 * substring; resetAndScan(1, ...) replaces the list with an empty one.
	 */
	List<String> deviceList = null;
	String lastSsid = null,oneText = null,statusText = null, sixText = null,wrongMessage = null;
	String fiveText = null,sixText2=null,noText = null,findTvText = null;
	String noNetText = null,helloText = null,resultText = null,updatingText = null;
	String waitText = null,updatingStatus = null,wrongTitle = null;
	/**
	 * The array reference is final, but its single element is still replaced in resetAndScan.
	 */
	final String[] hintLabels = new String[] {" Click Find TV "};
	int stage = 0;
	Context appContext = null;
	/**
	 * networkState holds the WiFi check result, or the internet check result when the WiFi check
	 * gives 0.
	 */
	int progress = 0,networkState = 0,remotePort = 9009,receiveBufferSize = 700;
	String lastDeviceName = null;
	NetworkStatusChecker networkChecker;
	int udpPort = 51002 ,timeoutLength = 5000;
	Dialog messageDialog;
	LinearLayout windowLayout;
	Context dialogContext;
	//vibrator work
	Vibrator vibrator;
	/**
	 * One instance of this listener, and of the touch listener below, is shared by both buttons in
	 * bindButtons, so each must tell the views apart by itself.
	 */
	public View.OnClickListener clickListener = new ConnectionButtonListener(this);

	public View.OnTouchListener touchListener = new ScanButtonTouchListener(this);

	int retryCount = 0;
	int attemptCount = 0;
	int wifiPollDelay = 6000;
	int fullScreenAdMode = 1;
	int bannerFailCount = 0, interstitialFailCount = 0, interstitialLoaded = 0;
	/**
	 * Returns 1 when none of the first listSize entries holds ipaddress between its brackets, and
	 * 0 on the first match. For example, with the entry "Desk [abc]" and ipaddress "abc", the cut
	 * text is "abc" and the result is 0. listSize must not exceed deviceList.size(), and every
	 * entry checked needs "[" before "]", otherwise substring throws. With listSize 0 the loop
	 * never runs and the result is 1.
	 */
	public int isNewDevice(int listSize, String ipaddress) 
	{
		int isNewDeviceFlag = 1;
		// Get the IP ADDRESS
		for (int i = 0; i < listSize; i++) 
		{
			String compareText = deviceList.get(i);
			String foundIp = compareText.substring(compareText.indexOf("[")+1,compareText.indexOf("]"));
			if (ipaddress.equals(foundIp)) 
			{
				isNewDeviceFlag = 0;
				break;
			}
		}
		return isNewDeviceFlag;
	}

	/**
	 * Must run after setContentView, since findViewById returns null before the layout is
	 * inflated.
	 */
	public void bindButtons()
	{
		//Declaring the controls manually
		scanButton = (Button) findViewById(R.id.scanBtn);

		firewallButton = (ImageButton) findViewById(R.id.firewallBtn);
		scanButton.setOnClickListener(clickListener);
		scanButton.setOnTouchListener(touchListener);
		firewallButton.setOnClickListener(clickListener);
		firewallButton.setOnTouchListener(touchListener);		

	}

	/**
	 * On Honeycomb and later, execute() runs tasks one at a time on a single background thread.
	 * The thread pool executor lets this task run alongside the scan and ad tasks instead of
	 * queuing behind them. The same pattern is repeated in resetAndScan, startAdLoad and
	 * startWifiEnableTask.
	 */
	public void startDelayTask(int mode)
	{
		AsyncTask<Void, Void, Void> task = new DelayTask(this,mode);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,null);
		else
			task.execute((Void[]) null);
	}

	/**
	 * Starts a fresh search. A nonzero resetList swaps in an empty deviceList, so isNewDevice
	 * treats every address as new. A zero resetList keeps the earlier entries. The timer starts
	 * before the ScanTask, and networkState is refreshed first so that the task sees the current
	 * connectivity.
	 */
	public void resetAndScan(int resetList, int from)
	{
		oneText = "one";fiveText = "five";sixText2="six";noText = "no";findTvText = "Find Tv";noNetText = "no net";helloText = "Hello";
		// reset list to for new search
		stage = 0;				
		if (resetList != 0)
		{
			deviceList = new ArrayList<String>();
		}
		//-------------------------------
		hintLabels[0] = "find TV";
		GlobalCounter.count = 2;
		ConnectTimeoutTimer connectTimer = new ConnectTimeoutTimer(this,timeoutLength, 1000L);
		connectTimer.start();
		progress = 0;
		networkChecker = new NetworkStatusChecker(appContext);
		networkState =  networkChecker.checkWifiState();
		if(networkState == 0)
			networkState = networkChecker.checkInternetState();

		AsyncTask<Void, Void, Void> task = new ScanTask(this,from);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,null);
		} 
		else
		{
			task.execute((Void[]) null);
		}
	}

	/**
	 * Can be called from a background thread. The arguments are packed into a runnable that builds
	 * the dialog on the UI thread.
	 */
	public void showMessageOnUi(Context context, String title, String message,
			Boolean success, int iconType, int buttonType,
			int buttonCode) {

		// Runs the dialog on the UI thread
		runOnUiThread(new ConnectionDialogRunnable(this,
				context,
				title,
				message,
				success,
				iconType,
				buttonType,
				buttonCode));
	}
	/**
	 * Runs the toast on the UI thread, so scan tasks can report progress without touching views
	 * from their own thread.
	 */
	public void postMessage(String message, Context context) 
	{
		// This will make it run on the UI thread
		runOnUiThread(new ToastRunnable(this,context,message));
	}

	

	/**
	 * Needs appContext, which onCreate sets, because the display size is read through it. The
	 * dialog is sized to the display minus the reduce values: on a display 1080 pixels wide, a
	 * reduceWidth of 100 gives a width of 980. The dialog and its context are kept in fields so
	 * that code holding this activity can reach them after this method returns.
	 */
	public void showWrongConnectionDialog(String title,String message,int reduceWidth,int reduceHeight)
	{		
		messageDialog = new Dialog(this, android.R.style.Theme_Light);
		messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		messageDialog.setContentView(R.layout.fancy_message_dialog_latest);
		dialogContext = this;
		// Keep only the transparent background
		messageDialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);

		windowLayout = (LinearLayout) messageDialog
				.findViewById(R.id.openedWindows);
		windowLayout.startAnimation(AnimationUtils.loadAnimation(this,
				R.anim.come_out_fast));
		// Find item on Xml Layout
		TextView titleView = (TextView) messageDialog.
				findViewById(R.id.TitleName);
		TextView messageView = (TextView) messageDialog
				.findViewById(R.id.MessageName);

		titleView.setText(title);
		SpannableString notRespondSpanText = new SpannableString(message);
		// The span runs from 0 to the index of "!" plus 3, so message needs at least two
		// characters after its first "!". For "Hi! Go", "!" is at 2 and the span covers "Hi! G".
		notRespondSpanText.setSpan(new ForegroundColorSpan(Color.parseColor("#eeee77")), 0, message.indexOf("!")+3, 0);
		// Linkify turns the web address into a clickable span. The LinkMovementMethod set below is
		// what lets taps on it open the link.
		SpannableString linkText = new SpannableString("\nhttps://www.remoteapps.example/mouse-remote.html");
		Linkify.addLinks(linkText,Linkify.WEB_URLS);
		String extraText = this.getResources().getString(
				R.string.conWrongMsgEtc);
		SpannableString extraTextSpan = new SpannableString(extraText);
		extraTextSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#eeee77")), 0, extraText.length(), 0);
		messageView.setMovementMethod(LinkMovementMethod.getInstance());
		messageView.setText(TextUtils.concat(notRespondSpanText," ",linkText," ",extraTextSpan));
		Display display = ((WindowManager) appContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		// Copies the dialog's current window attributes, so only the width and height set below
		// differ.
		lp.copyFrom(messageDialog.getWindow().getAttributes());
		int height = display.getHeight() - reduceHeight;
		int width = display.getWidth()- reduceWidth;

		lp.width = width;
		lp.height = height;

		messageDialog.getWindow().setAttributes(lp);
		Button canbtn = (Button) messageDialog.
				findViewById(R.id.canbtn);

		canbtn.setOnClickListener(new SettingsClickListener(this));
		messageDialog.show();
	}	
	
	/**
	 * Must run before setContentView: the locale is changed on the base context's resources, and
	 * only views inflated after that pick up strings in the chosen language.
	 */
	public void applyLanguage()
	{
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		String deviceLang = null;
		// With readAgain set to true, the defaults from the preference XML are read again; values
		// the user has already stored are kept.
		PreferenceManager.setDefaultValues(this, R.xml.preference_settings,
				true);
		
		// The stored value is a string and must parse as an integer. When the key is absent, the
		// default "2" sends the code to the manual selection branch.
		int firstTimeInstall = Integer.valueOf(sharedPreferences.getString(
				"firstTimeInstallDetection", "2"));
		
		if (firstTimeInstall == 0) 
		{
			deviceLang = Locale.getDefault().toString();
		} 
		else 
		{
			int langSelectionValue = Integer.parseInt(sharedPreferences
					.getString("manualLangSelection", "100"));
			// The default 100 also means system locale. The numbers 0 to 28 pick a fixed language
			// code from the chain below.
			if (langSelectionValue == 100) 
			{
				deviceLang = Locale.getDefault().toString();
				
			} else if (langSelectionValue == 0) 
			{
				deviceLang = "ar";
			} else if (langSelectionValue == 1) {
				deviceLang = "ca";
			} else if (langSelectionValue == 2) {
				deviceLang = "cn";
			} else if (langSelectionValue == 3) {
				deviceLang = "cs";
			} else if (langSelectionValue == 4) {
				deviceLang = "da";
			} else if (langSelectionValue == 5) {
				deviceLang = "de";
			} else if (langSelectionValue == 6) {
				deviceLang = "en";
			} else if (langSelectionValue == 7) {
				deviceLang = "el";
			} else if (langSelectionValue == 8) {
				deviceLang = "es";
			} else if (langSelectionValue == 9) {
				deviceLang = "fi";
			} else if (langSelectionValue == 10) {
				deviceLang = "fr";
			} else if (langSelectionValue == 11) {
				deviceLang = "iw";
			} else if (langSelectionValue == 12) {
				deviceLang = "hu";
			} else if (langSelectionValue == 13) {
				deviceLang = "it";
			} else if (langSelectionValue == 14) {
				deviceLang = "jp";
			} else if (langSelectionValue == 15) {
				deviceLang = "kp";
			} else if (langSelectionValue == 16) {
				deviceLang = "nl";
			} else if (langSelectionValue == 17) {
				deviceLang = "no";
			} else if (langSelectionValue == 18) {
				deviceLang = "pl";
			} else if (langSelectionValue == 19) {
				deviceLang = "pt";
			} else if (langSelectionValue == 20) {
				deviceLang = "ru";
			} else if (langSelectionValue == 21) {
				deviceLang = "se";
			} else if (langSelectionValue == 22) {
				deviceLang = "sl";
			} else if (langSelectionValue == 23) {
				deviceLang = "sr";
			} else if (langSelectionValue == 24) {
				deviceLang = "ta";
			} else if (langSelectionValue == 25) {
				deviceLang = "te";
			} else if (langSelectionValue == 26) {
				deviceLang = "th";
			} else if (langSelectionValue == 27) {
				deviceLang = "tr";
			} else if (langSelectionValue == 28) {
				deviceLang = "uk";
			}
		}
		Locale locale = new Locale(deviceLang);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());
		
		// The preference key is read exactly as spelled here; its value goes into the shared
		// static AppSettings.layoutSelection.
		String layoutSelection = sharedPreferences.getString(
				"layoutSelction", "100");
		if (layoutSelection != null) 
		{
			AppSettings.layoutSelection = layoutSelection;
		}	
	}


	/**
	 * Mode 0 shows a single placeholder entry and sets noConnectionsFlag from the saved last
	 * device. Mode 1 shows the scan results in deviceNames, or the "no active connections" text
	 * when there are none. Any other mode leaves currentConnections as it was. Both lists and
	 * their click listeners are rebuilt on every call.
	 */
	public void loadConnectionLists(int mode)
	{
		ListView currentConnList = (ListView)findViewById(R.id.CurrentConList);
		ListView oldConnList = (ListView)findViewById(R.id.OldConList);

		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(ConnectionManager.this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		String clearListText = ConnectionManager.this.getResources()
				.getString(R.string.no_active_connections);

		if(mode == 0)
		{
			//Loading or refreshing current connection Lists
			String[] currentConnArray;
			String lastConnected = sharedPreferences.getString("lastConnectedDevice", "default");
			// "default" means the key was never saved. The "no active connections" text is stored,
			// so the next call takes the equals branch. All three branches show the same single
			// "wait ..." entry and differ only in the flag.
			if(lastConnected.equals("default"))
			{
				noConnectionsFlag = 1;// means no active connections present.
				String waitText = ConnectionManager.this.getResources().getString(R.string.wait);
				// Splitting "text ...;" on ";" drops the trailing empty string, which leaves a
				// one-element array.
				currentConnArray = (waitText +" ..."+";").split(";"); // just putting a default wait to start
				editor.putString("lastConnectedDevice", clearListText);
				editor.commit();
			}
			else
			{
				if(clearListText.equals(lastConnected))
				{
					noConnectionsFlag = 1;// means no active connections present.
					String waitText = ConnectionManager.this.getResources().getString(R.string.wait);
					currentConnArray = (waitText +" ..."+";").split(";"); // just putting a default wait to start
				}
				else
				{
					noConnectionsFlag = 0;
					String waitText = ConnectionManager.this.getResources().getString(R.string.wait);
					currentConnArray = (waitText +" ..."+";").split(";");
				}
			}
			// Arrays.asList returns a fixed-size list; copying it into an ArrayList lets the list
			// be resized later.
			currentConnections = new ArrayList(Arrays.asList(currentConnArray));
		}	
		else if(mode == 1)
		{			
			if(deviceNames != null)
			{
				noConnectionsFlag = 0;
				currentConnections = new ArrayList(Arrays.asList(deviceNames));
			}
			else
			{
				noConnectionsFlag = 1;
				String currentConnArray = (clearListText + ";");
				String presentConn[] = currentConnArray.split(";");
				currentConnections = new ArrayList(Arrays.asList(presentConn));
				editor.putString("lastConnectedDevice", clearListText);
				editor.commit();
			}
		}

		//loading recent connections
		String olderConList = sharedPreferences.getString("olderConnections", "default");
		// Saved history is a ";"-separated string. When none is saved, the list shows a single "NO
		// HISTORY" entry.
		if(olderConList.equals("default"))
		{
			olderConnectionArray = ("NO HISTORY" +";").split(";");
		}
		else
		{
			olderConnectionArray = olderConList.split(";");
		}
		oldConnections = new ArrayList(Arrays.asList(olderConnectionArray));

		AlertListAdapter windowsAdapter;
		// The adapter style follows noConnectionsFlag as it was set above by the branch for the
		// current mode.
		if(noConnectionsFlag == 1)
			windowsAdapter = new AlertListAdapter(this,currentConnections,33);
		else
			windowsAdapter = new AlertListAdapter(this,currentConnections,3);

		AlertListAdapter olderWindowsAdapter = new AlertListAdapter(this,oldConnections,4);
		currentConnList.setAdapter(windowsAdapter);
		oldConnList.setAdapter(olderWindowsAdapter);

		currentConnList.setOnItemClickListener(new FoundDeviceClickListener(this));
		oldConnList.setOnItemClickListener(new NoOpItemClickListener(this));
	}

	/**
	 * Uses the same WiFi-then-internet check as resetAndScan, but with a local variable, so the
	 * networkState field is not updated.
	 */
	public int getNetworkState()
	{
		int networkState = 0;
		NetworkStatusChecker networkChecker = new NetworkStatusChecker(appContext);
		networkState =  networkChecker.checkWifiState();
		if(networkState == 0)
			networkState = networkChecker.checkInternetState();
		return networkState;
	}

	public void startAdLoad()
	{
		AsyncTask<Void, Void, Void> adLoadTask = new AdLoadTask(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			adLoadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,null);
		else
			adLoadTask.execute((Void[]) null);
	}

	/**
	 * The banner request starts before its listener is attached. The interstitial object is
	 * created here and filled by the task that startAdLoad runs.
	 */
	public void initAds()
	{
		adView = (AdView) findViewById(R.id.ad);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		AdLoadListener adLoadListener = new AdLoadListener(this);
		adView.setAdListener(adLoadListener);
		interstitialAd = new InterstitialAd(this);
		//------------	
		startAdLoad();
	}

	/**
	 * The lint warning for executeOnExecutor is suppressed because the call sits behind the
	 * version check below.
	 */
	@SuppressLint("NewApi")
	public void startWifiEnableTask()
	{
		AsyncTask<Void, Void, Void> task = new ConnectionWifiEnableTask(this);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{
			task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,null);
		} 
		else 
		{
			task.execute((Void[]) null);
		}
	}

	@Override
	 public void onBackPressed() {   
	 // The interstitial is shown only if it has finished loading. super.onBackPressed still runs
	 // in both cases, so the activity closes either way.
	 if (interstitialAd.isLoaded())
	 {	interstitialAd.show();
	 }
	   
	 super.onBackPressed();   
	 }
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Called before setContentView so that the layout inflates with the chosen locale.
		applyLanguage();

		setContentView(R.layout.activity_connection_manager);
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		appContext = this;
		//----For Stroing to shared preferences
		SharedPreferences lastPreference = PreferenceManager.getDefaultSharedPreferences(this);
		//----getting last connected device Name
		String lastConnectedDeviceName = lastPreference.getString("lastConnectedDeviceWithoutIP", getResources().getString(R.string.your_computer));
		// titleName and textViewLable look up the same view id, so the later setText on titleName
		// decides the text. When connected, the text is the name plus firstPart in light grey;
		// otherwise it is the name plus secondPart in dark grey.
		TextView titleName =(TextView) findViewById(R.id.textView_titllename);
		String firstPart = this.getResources().getString(R.string.device_connected);
		String secondPart = this.getResources().getString(R.string.device_not_connected);
		updatingText = this.getResources().getString(R.string.updating);
		waitText = this.getResources().getString(R.string.wait);
		updatingStatus = this.getResources().getString(R.string.UpdatingStatus);
		wrongMessage = this.getResources().getString(R.string.conWrongMsg);
		ImageButton imageButton = (ImageButton) this.findViewById(R.id.macro);
		TextView textViewLable = (TextView) findViewById(R.id.textView_titllename);		
		if (AppSettings.connectionStatus == 1) 
		{
			imageButton.setImageResource(R.drawable.appicon);
			textViewLable.setText(lastConnectedDeviceName+ "\n" + firstPart);
			textViewLable.setTextColor(Color.parseColor("#EEEEEE"));
			titleName.setText(lastConnectedDeviceName+ "\n" + firstPart);
		} 
		else 
		{
			imageButton.setImageResource(R.drawable.appicon_grey);
			textViewLable.setText(lastConnectedDeviceName+ "\n" + firstPart);
			textViewLable.setTextColor(Color.parseColor("#949494"));
			titleName.setText(lastConnectedDeviceName+ "\n" + secondPart);
		}
		AppSettings.vibrationSetting = lastPreference.getString("vibrator_on_off","NULL");
		
		TextView wifiName = (TextView) findViewById(R.id.wifiName);
		WifiManager wifiMng  = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifiMng.getConnectionInfo();
			String networkSSID = wifiInfo.getSSID();
			// A null SSID falls back to the plain "WiFi" label.
			if(networkSSID!=null)
			wifiName.setText("[ "+networkSSID +" ]");
			else 
				wifiName.setText("[ WiFi" +" ]");
		
		// The stored string must parse as an integer; when the key is absent, the value is 1.
		fullScreenAdMode = Integer.parseInt(lastPreference.getString("showFullScreenAd", "1"));
		// The order matters: the buttons must be bound before onResume animates firewallButton.
		// The placeholder list is shown before resetAndScan(1, 0) starts the first scan with an
		// empty deviceList.
		startWifiEnableTask();
		bindButtons();
		loadConnectionLists(0);
		resetAndScan(1, 0);

	}

	@Override
	 protected void onResume()
	 {
	 	 super.onResume();
	 	 // The entry animations replay on every resume, not only the first. firewallButton is
	 	 // already set because onCreate always runs before onResume.
	 	 LinearLayout layout = (LinearLayout) this.getWindow().findViewById(R.id.connectionscreen);
	     layout.startAnimation(AnimationUtils.loadAnimation(this,R.anim.linear_down));
			firewallButton.startAnimation(AnimationUtils.loadAnimation(this,R.anim.shake_slow_slow));
	 }

	

	@Override
	public void onStart() 
	{
		super.onStart();
		// Analytics start and stop reports are paired with onStop, so each visible period is
		// counted once.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	public void onStop() 
	{
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}

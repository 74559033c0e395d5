/*
 * Runs the settings screen of the mouse remote. onCreate applies the saved language, inflates the
 * layout and binds every settings button to one shared click listener and one shared touch
 * listener. It then shows the vibration and notification ticks and may post a notification. From
 * there the screen opens dialogs for sensitivity, language, manual server address, sharing and
 * messages, each sized from the display reached through windowContext or shareContext, which
 * onCreate points at this activity. Background work started by checkHost, dismissDialogAnimated,
 * startAdLoad and startWifiEnableTask runs in AsyncTasks that receive this activity. Settings live
 * in the default SharedPreferences and are mirrored into static AppSettings fields, and
 * checkAvailability probes the server over a plain socket.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Fields are package-private, and this activity is handed to each listener, adapter and task it
 * creates, so those helpers work against this one instance and its state.
 */
public class FancySettings extends Activity{
	int adFailCount = 0; 
	int shortTimeout = 3000, longTimeout = 6000, lastStatus = 0;
	/**
	 * Each of these contexts is this activity once set. shareContext, adContext and windowContext
	 * are set in onCreate, and the three dialog contexts are set when their dialogs open. The
	 * dialog methods read the display through windowContext or shareContext, so they must not run
	 * before onCreate.
	 */
	Context shareContext, adContext, windowContext, manualIpDialogContext, languageDialogContext, messageContext;
	AdView adView;
	AdRequest adRequest, pendingAdRequest;
	InterstitialAd   interstitialAd= null;
	Dialog shareDialog, languageDialog, manualIpDialog, sensitivityDialog, messageDialog;
	LinearLayout manualIpLayout, languageLayout, messageLayout;
	ImageButton settings2Button, settings3Button, settings33Button, settings4Button, settings5Button, 
	settings6Button, settings66Button, settings7Button, settings8Button, settingsBackButton;
	int langSelection = 0, mouseSensitivity = 0; String restartMessage = null, langChangedMessage = null, okLabel = null;
	/**
	 * The order of this array is the order of rows in the share list. showShareDialog copies it
	 * into a fresh shareItems list each time the dialog opens.
	 */
	String[] shareTargets = {"SMS","WhatsApp","Gmail","Google+","Facebook","twitter"};
	private ArrayList shareItems;
	MainActivity mainActivity;
	String storeUrl, appTitle = null, notificationTitle = null, appName;
	NetworkStatusChecker networkChecker; int networkState = 0; String lookupResult = ""; 
	/**
	 * remotePort is the port checkAvailability connects to.
	 */
	NotificationManager notificationManager; int remotePort = 51002, availability = 0;
	/**
	 * Selects which URL pattern getShareUrl builds. A name that matches no branch leaves storeUrl
	 * at its previous value.
	 */
	String storeName = "google"; 
	ImageView vibrOnOffView, notificationOnOffView; 
	String response = null; Vibrator vibrator; ProgressDialog progressDialog;
	/**
	 * Builds and posts a status-bar notification whose tap reopens this settings activity. Passing
	 * 1 for ongoing marks it as an ongoing event, and any other value leaves the builder's flags
	 * as they are.
	 */
	void showNotification(int iconId, String contentTitle, String contentText, int ongoing, int notificationId) {
		android.support.v4.app.NotificationCompat.Builder mBuilder = new android.support.v4.app.NotificationCompat.Builder(this)
		.setSmallIcon(iconId)
		.setContentTitle(contentTitle)
		.setContentText(contentText);
		Intent notificationIntent = new Intent(this, FancySettings.class);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent for this activity
		// on every call and updates it in place rather than creating another.
		PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
		mBuilder.setContentIntent(intent);
		Notification notification = mBuilder.getNotification();
		if (ongoing == 1) {
			// The assignment sets flags to exactly FLAG_ONGOING_EVENT. The user cannot clear an
			// ongoing notification from the shade.
			notification.flags = Notification.FLAG_ONGOING_EVENT;
		}
		notificationManager = (NotificationManager)
				getSystemService(Context.NOTIFICATION_SERVICE);
		// Posting again with the same notificationId replaces the earlier notification instead of adding a
		// second one.
		notificationManager.notify(notificationId, notification);
	}
	// Asks the server whether it is reachable; its reply is kept in response
	public int checkAvailability(String host, int port, int timeout) {
		int status = 0;
		response = null;
		Socket socket = null;
		try {
			{
				socket = new Socket();
				// The connection goes to remotePort, and the timeout bounds only the connect. No
				// read timeout is set, so the read below blocks until the server replies or closes
				// the socket.
				socket.connect((new InetSocketAddress(host, remotePort)), timeout);
				PrintWriter writer = new PrintWriter(new OutputStreamWriter(socket.getOutputStream()));
				// The probe is written with no line terminator. flush pushes it out before the
				// blocking read starts.
				writer.print("0|isAvailable!@#");
				writer.flush();
				InputStream in = socket.getInputStream();
				// Only the first read is kept, so a reply longer than 300 bytes, or one that
				// arrives in several pieces, is cut to whatever that first read returned.
				byte buffer[] = new byte[300];
				// status becomes 1 only after a reply has been read and decoded. Any exception,
				// including a closed stream where read returns -1 and the decoding throws, leaves
				// it at 0.
				int read = in.read(buffer);
				// Only the bytes read are decoded, so a reply with multi-byte characters keeps
				// no trailing zeros from the buffer.
				response = new String(buffer, 0, read);
				status = 1;
			}

		} catch (Exception e) {

		} finally {
			// Closed on failure too, so no failed check leaves a socket open.
			if (socket != null)
				try {
					socket.close();
				} catch (Exception e) {

				}
		}
		return status;
	}
	/**
	 * Records the network state in networkState, using the Wi-Fi check first and falling back to
	 * the internet check when that yields 0. It then starts the connect task for address in the
	 * background.
	 */
	public String checkHost(String address, Context context) {
		networkChecker = new NetworkStatusChecker (context);
		networkState = networkChecker.checkWifiState();
		if(networkState == 0){
			networkState = networkChecker.checkInternetState();
		}
		AsyncTask asyncTasks = 
				new ConnectTask(this, context, address);
		// From Honeycomb on, execute runs tasks one after another on a single background thread.
		// executeOnExecutor with the thread pool lets this task run alongside other pending tasks.
		// Older versions already run tasks in parallel with execute.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			asyncTasks.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null);
		} else {
			asyncTasks.execute((Object[]) null);
		}
		// The task has only been queued at this point, so this returns whatever lookupResult
		// already held: its initial value, or the value left by an earlier lookup.
		return lookupResult;
	}
	/**
	 * Opens the sensitivity dialog with the stored choice preselected. Stored values 0, 1 and 2
	 * check normal, medium and fast. Any other value, including the default "100" used when the
	 * key is missing, leaves all three unchecked. A non-numeric stored string makes parseInt
	 * throw.
	 */
	public void showSensitivityDialog(){
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit();
		sensitivityDialog = new Dialog(this);
		sensitivityDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		sensitivityDialog.setContentView(R.layout.mouse_sensitivity_dialog);
		mouseSensitivity = Integer.parseInt(prefs.getString("mouseSensitivity", "100"));
		RadioButton normalSensitivity = (RadioButton) sensitivityDialog.findViewById(R.id.normal);
		RadioButton mediumSensitivity = (RadioButton) sensitivityDialog.findViewById(R.id.medium);
		RadioButton fastSensitivity = (RadioButton) sensitivityDialog.findViewById(R.id.fast);
		if (mouseSensitivity == 0){
			normalSensitivity.setChecked(true);
		}
		else if (mouseSensitivity == 1){mediumSensitivity.setChecked(true);}
		else if (mouseSensitivity == 2){fastSensitivity.setChecked(true);}
		Button btnOk = (Button) sensitivityDialog.findViewById(R.id.canbtn);
		Display display = ((WindowManager) windowContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		layoutParams.copyFrom(sensitivityDialog.getWindow().getAttributes());
		// The height is the display height minus 50 pixels, for example 800 becomes 750. The width
		// stays whatever the dialog's own attributes held.
		int height = display.getHeight() - 50;
		layoutParams.height = height;
		sensitivityDialog.getWindow().setAttributes(layoutParams);
		// Saving the choice and closing the dialog happen in the OK listener, not here.
		btnOk.setOnClickListener(new SensitivitySaveListener (this));
		sensitivityDialog.show();
	}
	/**
	 * Hands mode to AnimatedDismissTask and runs it with the same executor choice as checkHost, so
	 * the dismissal happens off the calling thread.
	 */
	public void dismissDialogAnimated(int mode) {
		AsyncTask asyncTasks = 
				new AnimatedDismissTask(this,
						mode);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			asyncTasks.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					(Object[]) null);
		} else {
			asyncTasks.execute((Object[]) null);
		}	
	}
	/**
	 * Safe to call from a background task because the dialog is built inside a Runnable posted to
	 * the UI thread. Dialogs may only be created and shown there.
	 */
	public void showMessageOnUi(Context windowContext, String title, String message,
			Boolean success, int iconType, int buttonMode, int restartFlag) {
		runOnUiThread(new DialogRunnable(this, windowContext, title,
				message, success, iconType, buttonMode, restartFlag));
	}
	/**
	 * The width margin comes before the height margin here.
	 */
	public void showMessageDialog(String title, String message,int widthMargin, int heightMargin, int linkify) {
		// A light full-screen theme is used, and the window background is then made transparent,
		// so only the inflated layout draws. Its root layout opens with the come_out_fast
		// animation.
		messageDialog = new Dialog(this, android.R.style.Theme_Light);
		messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		messageDialog.setContentView(R.layout.fancy_message_dialog_latest);
		messageContext = this;
		messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		messageLayout = (LinearLayout) messageDialog.findViewById(R.id.openedWindows);
		Animation openUp = new AnimationUtils().loadAnimation(this,
				R.anim.come_out_fast);
		messageLayout.startAnimation(openUp);
		TextView fancyTitle = (TextView) messageDialog.findViewById(R.id.TitleName);
		TextView fancyMessage = (TextView) messageDialog.findViewById(R.id.MessageName);
		fancyTitle.setText(title);
		// With linkify set to 1, the message is tinted from its start up to two characters past
		// the first "!". For "Error! Try again" the "!" sits at index 5, so characters 0 to 7 are
		// colored. With no "!", indexOf gives -1 and only the first two characters are tinted. A
		// fixed web address is then appended on a new line and turned into a link.
		if (linkify == 1){
			SpannableString s = new SpannableString(message);
			s.setSpan(new ForegroundColorSpan(Color.parseColor("#eeee77")), 0, message.indexOf("!") + 3, 0);
			SpannableString s2 = new SpannableString("\n" + "https://www.mouseapps.example/WifiMouseRemote.html");
			Linkify.addLinks(s2, Linkify.WEB_URLS);
			getResources().getString(R.string.conWrongMsgEtc);
			// LinkMovementMethod is what makes the linkified span respond to taps. Without it the
			// address shows as a link but does nothing when tapped.
			fancyMessage.setMovementMethod(LinkMovementMethod.getInstance());
			fancyMessage.setText(TextUtils.concat(s, " ", s2));
		}
		else{
			fancyMessage.setText(message);
		}
		Display display = ((WindowManager) windowContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		layoutParams.copyFrom(messageDialog.getWindow().getAttributes());
		// Each margin is subtracted from the matching display size. On a 720 by 1280 display,
		// margins of 40 and 100 give a 680 by 1180 dialog.
		int width = display.getWidth() - widthMargin;
		int height = display.getHeight() - heightMargin;
		layoutParams.width = width;
		layoutParams.height = height;
		messageDialog.getWindow().setAttributes(layoutParams);
		Button btnOk = (Button) messageDialog.findViewById(R.id.canbtn);
		btnOk.setOnClickListener(new SettingsDismissListener (this));
		messageDialog.show();
	}
	/**
	 * Fills storeUrl and appName for the package, picking the URL pattern by storeName. Action 1
	 * returns the store URL, action 2 the package name, and any other action returns null. Both
	 * fields are updated whatever the action, which is why showShareDialog can call it just for
	 * those side effects.
	 */
	public String getShareUrl(int action) {
		PackageInfo info = null;
		String result = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {

		}
		String appName = info.applicationInfo.loadLabel(windowContext.getPackageManager()).toString();
		String appPackageName = info.packageName;
		// Most branches append the package name. The branch that builds its path from the app
		// label swaps each space for an underscore, so "My App" becomes "My_App".
		if(storeName.equals("google"))
			storeUrl = "https://play.google.com/store/apps/details?id=" + appPackageName;
		else if(storeName.equals("slideme"))
			storeUrl = "http://slideme.org/app/" + appPackageName;
		else if(storeName.equals("amazon"))
			storeUrl = "http://www.amazon.com/gp/mas/dl/android?p=" + appPackageName;
		else if(storeName.equals("opera"))
			storeUrl = "http://apps.opera.com/cs_us/" + appName.replaceAll(" ", "_") + ".html";
		else if(storeName.equals("samsung"))
			storeUrl = "http://www.samsungapps.com/appquery/appDetail.as?appId=" + appPackageName;

		this.appName = appName;
		if (action == 1) {
			result = storeUrl;
		} else if (action == 2) {
			result = appPackageName;
		}
		return result;
	}
	/**
	 * Applies the UI language to this activity's resources. Before firstTimeInstallDetection is
	 * changed from 0 it uses the device locale. After that, manualLangSelection picks a code by
	 * index from 0 to 28, and 100, the default, means the device locale. It also copies the stored
	 * layout choice into AppSettings.layoutSelection.
	 */
	public void applyLanguage() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		String localeCode = null;
		// With readAgain true, defaults from the preference XML are written for keys not yet set,
		// so the reads below see stored values on a first launch.
		PreferenceManager.setDefaultValues(this, R.xml.preference_settings, true);		
		int firstTimeInstall = Integer.valueOf(prefs.getString("firstTimeInstallDetection", "2"));
		if (firstTimeInstall == 0){
			localeCode = Locale.getDefault().toString();
		}else{
			int langSelect = Integer.parseInt(prefs.getString("manualLangSelection",
					"100"));
			if (langSelect != 100) {
				if (langSelect == 0) { localeCode = "ar";
				} else if (langSelect == 1) { localeCode = "ca";
				} else if (langSelect == 2) { localeCode = "cn";
				} else if (langSelect == 3) { localeCode = "cs";
				} else if (langSelect == 4) { localeCode = "da";
				} else if (langSelect == 5) { localeCode = "de";
				} else if (langSelect == 6) { localeCode = "en";
				} else if (langSelect == 7) { localeCode = "el";
				} else if (langSelect == 8) { localeCode = "es";
				} else if (langSelect == 9) { localeCode = "fi";
				} else if (langSelect == 10) { localeCode = "fr";
				} else if (langSelect == 11) { localeCode = "iw";
				}else if (langSelect == 12) { localeCode = "hu";
				}else if (langSelect == 13) { localeCode = "it";
				} else if (langSelect == 14) { localeCode = "jp";
				}else if (langSelect == 15) { localeCode = "kp";
				} else if (langSelect == 16) { localeCode = "nl";
				} else if (langSelect == 17) { localeCode = "no";
				} else if (langSelect == 18) { localeCode = "pl";
				} else if (langSelect == 19) { localeCode = "pt";
				} else if (langSelect == 20) { localeCode = "ru";
				} else if (langSelect == 21) { localeCode = "se";
				} else if (langSelect == 22) { localeCode = "sl";
				} else if (langSelect == 23) { localeCode = "sr";
				} else if (langSelect == 24) { localeCode = "ta";
				} else if (langSelect == 25) { localeCode = "te";
				} else if (langSelect == 26) { localeCode = "th";
				} else if (langSelect == 27) { localeCode = "tr";
				} else if (langSelect == 28) { localeCode = "uk";
				}                
			} else {
				localeCode = Locale.getDefault().toString();
			}
		}
		// Locale.setDefault changes the process-wide default, while updateConfiguration applies
		// the locale to this context's resources. Views inflated afterwards get strings in that
		// language, which is why onCreate calls this before setContentView.
		Locale locale = new Locale(localeCode);
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		getBaseContext().getResources().updateConfiguration(config,
				getBaseContext().getResources().getDisplayMetrics());

		// Copied even when it is the "100" default, so AppSettings.layoutSelection always holds a
		// string after this runs.
		String value = prefs.getString("layoutSelction", "100");
		if(value != null)
			AppSettings.layoutSelection = value;
	}	

	/**
	 * Does nothing once the activity is finishing, since a dialog shown on a closing activity has
	 * no valid window to attach to.
	 */
	public void showManualIpDialog() {
		if (!isFinishing()) {
			manualIpDialog = new Dialog(this, android.R.style.Theme_Light);
			manualIpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			manualIpDialog.setContentView(R.layout.manual_ip_option);
			manualIpDialogContext = this;
			manualIpDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
			manualIpLayout = (LinearLayout) manualIpDialog.findViewById(R.id.adverPopUp);
			Animation open = new AnimationUtils().loadAnimation(this,
					R.anim.come_out);
			manualIpLayout.startAnimation(open);
			EditText ipText = (EditText) manualIpDialog.findViewById(R.id.localipaddress);
			ipText.setBackgroundResource(android.R.drawable.editbox_background);
			// "blank" serves as the no-address marker in AppSettings.serverIp. Only a real address
			// is put into the field, and otherwise the field is left empty.
			if (!AppSettings.serverIp.equals("blank")){
				ipText.setText(AppSettings.serverIp);
			}
			Display display = ((WindowManager) windowContext
					.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
			layoutParams.copyFrom(manualIpDialog.getWindow().getAttributes());
			// Leaves a 20-pixel margin in each dimension, for example 1080 by 1920 becomes 1060 by
			// 1900.
			int width = display.getWidth() - 20;
			int height = display.getHeight() - 20;
			layoutParams.width = width;
			layoutParams.height = height;
			manualIpDialog.getWindow().setAttributes(layoutParams);
			Button btnSave = (Button) manualIpDialog.findViewById(R.id.installNowbtn);
			Button btnCancel = (Button) manualIpDialog.findViewById(R.id.installLaterbtn);
			// The save listener receives the text field itself, so it reads whatever the user
			// typed when the button is pressed. Cancel goes to a listener of its own.
			btnSave.setOnClickListener(new AddressSaveListener(this, ipText));
			btnCancel.setOnClickListener(new VibrateDismissListener (this));
			manualIpDialog.show();
		}	
	}
	/**
	 * Opens the language list with the stored manualLangSelection checked. The dialog has 26
	 * buttons, lang0 to lang25. A stored value outside 0 to 25, including the default 100, leaves
	 * every button unchecked.
	 */
	public void showLanguageDialog() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		prefs.edit();
		languageDialog = new Dialog(this);
		languageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		languageDialog.setContentView(R.layout.language_dialog);
		languageDialogContext = this;
		languageLayout = (LinearLayout) languageDialog.findViewById(R.id.features);
		Animation openUp = new AnimationUtils().loadAnimation(this,
				R.anim.come_out_fast);
		languageLayout.startAnimation(openUp);
		langSelection = Integer.parseInt(prefs.getString("manualLangSelection",
				"100"));
		RadioButton lang0 = (RadioButton) languageDialog.findViewById(R.id.lang0);
		RadioButton lang1 = (RadioButton) languageDialog.findViewById(R.id.lang1);
		RadioButton lang2 = (RadioButton) languageDialog.findViewById(R.id.lang2);
		RadioButton lang3 = (RadioButton) languageDialog.findViewById(R.id.lang3);
		RadioButton lang4 = (RadioButton) languageDialog.findViewById(R.id.lang4);
		RadioButton lang5 = (RadioButton) languageDialog.findViewById(R.id.lang5);
		RadioButton lang6 = (RadioButton) languageDialog.findViewById(R.id.lang6);
		RadioButton lang7 = (RadioButton) languageDialog.findViewById(R.id.lang7);
		RadioButton lang8 = (RadioButton) languageDialog.findViewById(R.id.lang8);
		RadioButton lang9 = (RadioButton) languageDialog.findViewById(R.id.lang9);
		RadioButton lang10 = (RadioButton) languageDialog.findViewById(R.id.lang10);
		RadioButton lang11 = (RadioButton) languageDialog.findViewById(R.id.lang11);
		RadioButton lang12 = (RadioButton) languageDialog.findViewById(R.id.lang12);
		RadioButton lang13 = (RadioButton) languageDialog.findViewById(R.id.lang13);
		RadioButton lang14 = (RadioButton) languageDialog.findViewById(R.id.lang14);
		RadioButton lang15 = (RadioButton) languageDialog.findViewById(R.id.lang15);
		RadioButton lang16 = (RadioButton) languageDialog.findViewById(R.id.lang16);
		RadioButton lang17 = (RadioButton) languageDialog.findViewById(R.id.lang17);
		RadioButton lang18 = (RadioButton) languageDialog.findViewById(R.id.lang18);
		RadioButton lang19 = (RadioButton) languageDialog.findViewById(R.id.lang19);
		RadioButton lang20 = (RadioButton) languageDialog.findViewById(R.id.lang20);
		RadioButton lang21 = (RadioButton) languageDialog.findViewById(R.id.lang21);
		RadioButton lang22 = (RadioButton) languageDialog.findViewById(R.id.lang22);
		RadioButton lang23 = (RadioButton) languageDialog.findViewById(R.id.lang23);
		RadioButton lang24 = (RadioButton) languageDialog.findViewById(R.id.lang24);
		RadioButton lang25 = (RadioButton) languageDialog.findViewById(R.id.lang25);
		if (langSelection == 0){
			lang0.setChecked(true);
		}else if (langSelection == 1){
			lang1.setChecked(true);
		}else if (langSelection == 2){
			lang2.setChecked(true);
		}else if (langSelection == 3){
			lang3.setChecked(true);
		}else if (langSelection == 4){
			lang4.setChecked(true);
		}else if (langSelection == 5){
			lang5.setChecked(true);
		}else if (langSelection == 6){
			lang6.setChecked(true);
		}else if (langSelection == 7){
			lang7.setChecked(true);
		}else if (langSelection == 8){
			lang8.setChecked(true);
		}else if (langSelection == 9){
			lang9.setChecked(true);
		}else if (langSelection == 10){
			lang10.setChecked(true);
		}else if (langSelection == 11){
			lang11.setChecked(true);
		}else if (langSelection == 12){
			lang12.setChecked(true);
		}else if (langSelection == 13){
			lang13.setChecked(true);
		}else if (langSelection == 14){
			lang14.setChecked(true);
		}else if (langSelection == 15){
			lang15.setChecked(true);
		}else if (langSelection == 16){
			lang16.setChecked(true);
		}else if (langSelection == 17){
			lang17.setChecked(true);
		}else if (langSelection == 18){
			lang18.setChecked(true);
		}else if (langSelection == 19){
			lang19.setChecked(true);
		}else if (langSelection == 20){
			lang20.setChecked(true);
		}
		else if (langSelection == 21){
			lang21.setChecked(true);
		}else if (langSelection == 22){
			lang22.setChecked(true);
		}else if (langSelection == 23){
			lang23.setChecked(true);
		}else if (langSelection == 24){
			lang24.setChecked(true);
		}else if (langSelection == 25){
			lang25.setChecked(true);
		}
		Button btnOk = (Button) languageDialog.findViewById(R.id.canbtn);
		// Storing the new selection is left to the OK listener. applyLanguage reads it on a later
		// onCreate.
		btnOk.setOnClickListener(new LanguageSaveListener(this));
		languageDialog.show();
	}
	/**
	 * Shows the share list in a dialog almost as wide as the screen, with a cancel button and an
	 * item click handler.
	 */
	public void showShareDialog() {
		shareDialog = new Dialog(this);
		shareDialog.setContentView(R.layout.custom_dialog_share);
		ListView shareListView = (ListView) shareDialog.findViewById(R.id.list);
		shareItems = new ArrayList<String>(Arrays.asList(shareTargets));
		AlertListAdapter shareAdapter = new AlertListAdapter(
				this, shareItems, 6);
		shareListView.setAdapter(shareAdapter);
		shareDialog.setTitle(getResources().getString(R.string.share_app));
		// The return value is ignored. The call is made so that storeUrl and appName are filled
		// before any share item can be clicked.
		getShareUrl(1);
		Display display = ((WindowManager) shareContext
				.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		layoutParams.copyFrom(shareDialog.getWindow().getAttributes());
		// Leaves 14 pixels of the display width unused, for example 720 becomes 706. The height
		// stays as the dialog's attributes set it.
		int width = display.getWidth() - 14;
		layoutParams.width = width;
		shareDialog.getWindow().setAttributes(layoutParams);
		Button btnCancel = (Button) shareDialog.findViewById(R.id.canbtn);
		btnCancel.setOnClickListener(new ShareCancelListener(this));
		shareDialog.show();
		shareListView.setOnItemClickListener(new ShareItemClickListener(this));
	}
	/**
	 * Sets each tick image from its stored value: 1 shows tick_on, 2 shows tick_off, and any other
	 * number leaves the image unchanged. Both preferences must hold numeric strings, because
	 * Integer.valueOf throws on anything else, including the "NULL" fallback. vibrOnOffView and
	 * notificationOnOffView must already be bound by bindSettingsButtons.
	 */
	public void updateToggleIcons(){
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		prefs.edit();
		if (Integer.valueOf(prefs.getString("vibrator_on_off", "NULL")) == 1){
			vibrOnOffView.setBackgroundResource(R.drawable.tick_on);
		}else if (Integer.valueOf(prefs.getString("vibrator_on_off", "NULL")) == 2) {
			vibrOnOffView.setBackgroundResource(R.drawable.tick_off);
		}
		if (Integer.valueOf(prefs.getString("notiShort_on_off", "NULL")) == 1){
			notificationOnOffView.setBackgroundResource(R.drawable.tick_on);
		}else if (Integer.valueOf(prefs.getString("notiShort_on_off", "NULL")) == 2) {
			notificationOnOffView.setBackgroundResource(R.drawable.tick_off);
		}
	}
	/**
	 * Must run after setContentView, since findViewById searches the inflated layout. All ten
	 * buttons share clickListener and touchListener, so any per-button behavior has to come from
	 * those listeners.
	 */
	public void bindSettingsButtons(){
		settings2Button = (ImageButton) findViewById(R.id.settings2Btn);
		settings2Button.setOnClickListener(clickListener);
		settings2Button.setOnTouchListener(touchListener);
		settings3Button = (ImageButton) findViewById(R.id.settings3Btn);
		settings3Button.setOnClickListener(clickListener);
		settings3Button.setOnTouchListener(touchListener);
		settings33Button = (ImageButton) findViewById(R.id.settings33Btn);
		settings33Button.setOnClickListener(clickListener);
		settings33Button.setOnTouchListener(touchListener);
		settings4Button = (ImageButton) findViewById(R.id.settings4Btn);
		settings4Button.setOnClickListener(clickListener);
		settings4Button.setOnTouchListener(touchListener);
		settings5Button = (ImageButton) findViewById(R.id.settings5Btn);
		settings5Button.setOnClickListener(clickListener);
		settings5Button.setOnTouchListener(touchListener);
		settings6Button = (ImageButton) findViewById(R.id.settings6Btn);
		settings6Button.setOnClickListener(clickListener);
		settings6Button.setOnTouchListener(touchListener);
		settings66Button = (ImageButton) findViewById(R.id.settings66Btn);
		settings66Button.setOnClickListener(clickListener);
		settings66Button.setOnTouchListener(touchListener);
		settings7Button = (ImageButton) findViewById(R.id.settings7Btn);
		settings7Button.setOnClickListener(clickListener);
		settings7Button.setOnTouchListener(touchListener);
		settings8Button = (ImageButton) findViewById(R.id.settings8Btn);
		settings8Button.setOnClickListener(clickListener);
		settings8Button.setOnTouchListener(touchListener);
		settingsBackButton = (ImageButton) findViewById(R.id.settingsBackBtn);
		settingsBackButton.setOnClickListener(clickListener);
		settingsBackButton.setOnTouchListener(touchListener);
		vibrOnOffView = (ImageView) findViewById(R.id.vibrOnOff);
		notificationOnOffView = (ImageView) findViewById(R.id.notificationOnOff);
	}
	/**
	 * Same primary-then-fallback rule as checkHost, but it only returns the value and leaves
	 * networkState and networkChecker unchanged.
	 */
	public int getNetworkState(){
		// Uses windowContext, so this is only valid after onCreate has set it.
		NetworkStatusChecker checker = new NetworkStatusChecker(windowContext);
		int value = checker.checkWifiState();
		return value == 0 ? checker.checkInternetState() : value;
	}

	/**
	 * Starts SettingsAdLoadTask with the same executor choice as checkHost.
	 */
	public void startAdLoad(){
		AsyncTask asyncTasks = 
				new SettingsAdLoadTask(this);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			asyncTasks.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null);
		} else {
			asyncTasks.execute((Object[]) null);
		}
	}


	/**
	 * Loads the banner ad from the layout, attaches its listener and creates the interstitial,
	 * then hands further loading to startAdLoad. The banner must be in the current layout, so this
	 * needs setContentView to have run.
	 */
	public void initAds() {
		adView = (AdView) findViewById(R.id.ad);
		adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		SettingsAdListener adListener = new SettingsAdListener(this);
		adView.setAdListener(adListener);
		interstitialAd= new InterstitialAd(FancySettings.this);
		startAdLoad();
	}
	/**
	 * Field initializers run while the object is constructed, before onCreate, so these listeners
	 * receive the activity before any of its views exist.
	 */
	public ImageButton.OnClickListener clickListener = new FancySettingsClickListener (this);
	public ImageButton.OnTouchListener touchListener = new SettingsTouchListener (this);

	/**
	 * Starts SettingsWifiEnableTask with the same executor choice as checkHost. onCreate calls it
	 * before the buttons are bound.
	 */
	@SuppressLint("NewApi") public void startWifiEnableTask() {
		AsyncTask asyncTasks = 
				new SettingsWifiEnableTask(this);
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			asyncTasks.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Object[]) null);
		} else {
			asyncTasks.execute((Object[]) null);
		}
	}
	int adCounter2 = 0;
	@Override
	public void onBackPressed() {
		// Shows the interstitial only if one exists and has finished loading. The back press then
		// proceeds either way, so the activity closes behind the ad.
		if (interstitialAd != null && interstitialAd.isLoaded()){
			interstitialAd.show();
		}
		super.onBackPressed();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The language has to be applied before setContentView, so the layout's strings are
		// inflated in the chosen language.
		applyLanguage();
		setContentView(R.layout.fancy_settings);
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		mainActivity = new MainActivity();
		shareContext = this;
		adContext = this;	
		windowContext = this;
		// Writes any missing defaults before the reads below, so the settings are read as stored
		// values and not the "NULL" fallbacks.
		PreferenceManager.setDefaultValues(this, R.xml.preference_settings, true);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		AppSettings.vibrationSetting = prefs.getString("vibrator_on_off", "NULL");
		AppSettings.notificationSetting = prefs.getString("notiShort_on_off", "NULL");
		appTitle = getResources().getString(R.string.app_name);
		notificationTitle = getResources().getString(R.string.notititle);
		restartMessage = getResources().getString(R.string.restartApp);
		langChangedMessage = getResources().getString(R.string.langChanged);
		okLabel = getResources().getString(R.string.ok1);
		// Parsed from a string preference. A missing key gives 1, and a non-numeric value makes
		// parseInt throw.
		showFullScreenAd = Integer.parseInt(prefs.getString("showFullScreenAd", "1"));
		startWifiEnableTask();
		// Binding precedes updateToggleIcons, which draws into the two image views found here.
		bindSettingsButtons();
		updateToggleIcons();
		// The notification is posted only when the stored setting is exactly "1". It uses ongoing
		// 0 and ID 0, so each launch replaces the earlier one.
		if (AppSettings.notificationSetting != null && AppSettings.notificationSetting.equals("1")) {
			showNotification(R.drawable.noti, appTitle, notificationTitle + "...", 0,
					0);
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		Window windowView = getWindow();
		LinearLayout mainLayout = (LinearLayout) windowView.findViewById(R.id.SettingsLayout);
		// Each loadAnimation call returns a new Animation object. That lets the layout and the two
		// labels animate independently instead of sharing one instance.
		Animation openUp = new AnimationUtils().loadAnimation(this, R.anim.linear_down);
		mainLayout.startAnimation(openUp);	    	
		openUp = new AnimationUtils().loadAnimation(this, R.anim.shake_slow);
		TextView settings33TextView = (TextView) windowView.findViewById(R.id.settings33);
		settings33TextView.startAnimation(openUp);
		openUp = new AnimationUtils().loadAnimation(this, R.anim.shake_slow);
		TextView settings66TextView = (TextView) windowView.findViewById(R.id.settings66);
		settings66TextView.startAnimation(openUp);
		AppSettings.screenState = 0;
	}
	@Override
	public void onStart() {
		super.onStart();
		// Start and stop reports are paired with onStop, so analytics counts this screen only
		// while it is visible.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
	/**
	 * Declared at the end of the class, but like every field initializer these values are set at
	 * construction, before onCreate reads or overwrites showFullScreenAd.
	 */
	int wifiPollDelay = 6000, showFullScreenAd = 1;
}

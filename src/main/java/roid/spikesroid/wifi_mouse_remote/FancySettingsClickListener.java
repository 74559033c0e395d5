/*
 * Handles clicks on the FancySettings screen's buttons, dispatching on the clicked view's id. Each
 * branch first clears the pressed button's background and then acts. It closes the screen, toggles
 * the vibration or notification preference, checks the network before the manual IP dialog, or
 * opens a dialog, the guide, the store page or the apps list. Toggles write both the shared
 * AppSettings field and the default SharedPreferences. After any click the device vibrates unless
 * vibration is set to "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

class FancySettingsClickListener implements View.OnClickListener {
	
	final FancySettings settings;
	
    FancySettingsClickListener(FancySettings settings) {
        this.settings = settings;
    }
       
    @Override
    public void onClick(View v) {
    	
    	// Stored toggle values are strings: "1" means on and "2" means off, as the ticks set below
    	// show.
    	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings.shareContext);
	    SharedPreferences.Editor editor = prefs.edit();
	    
		switch (v.getId()) {
		case (R.id.settingsBackBtn): {
			settings.settingsBackButton.setBackgroundResource(android.R.color.transparent);
			settings.finish();
			break;
			}				
		case (R.id.settings2Btn): {
			settings.settings2Button.setBackgroundResource(android.R.color.transparent);
				
			// Flips the stored value, so "1" becomes "2" and the off tick is shown. The stored
			// string must parse as an integer, and any value other than 1 or 2 writes back the
			// current AppSettings value unchanged.
			if(Integer.valueOf(prefs.getString("vibrator_on_off", "NULL")) == 1){
				settings.vibrOnOffView.setBackgroundResource(R.drawable.tick_off);
				AppSettings.vibrationSetting = "2";
			}
			else if(Integer.valueOf(prefs.getString("vibrator_on_off", "NULL")) == 2){
				settings.vibrOnOffView.setBackgroundResource(R.drawable.tick_on);
				AppSettings.vibrationSetting = "1";
			}			
			editor.putString("vibrator_on_off",AppSettings.vibrationSetting);
			editor.commit();				
			break;
			}
		case (R.id.settings3Btn): {					
			settings.settings3Button.setBackgroundResource(android.R.color.transparent);				
			//get the current value which was stored in the preferences earlier				
			if (Integer.valueOf(prefs.getString("notiShort_on_off", "NULL")) == 1)
			{
				settings.notificationOnOffView.setBackgroundResource(R.drawable.tick_off);
				AppSettings.notificationSetting = "2";						
			}						
			else if (Integer.valueOf(prefs.getString("notiShort_on_off", "NULL")) == 2)
			{
				settings.notificationOnOffView.setBackgroundResource(R.drawable.tick_on);
				AppSettings.notificationSetting = "1";	
				}
			// store the update to the preferences.
			editor.putString("notiShort_on_off", AppSettings.notificationSetting);
			// Don't forget to commit the changes.
			editor.commit();
			
			// Create the icon if flag is alright			
			if(AppSettings.notificationSetting.equals("1")) {
				// Notification id 0 here is the same id cancelled below when the setting turns
				// off.
				settings.showNotification((R.drawable.noti), settings.appTitle ,settings.notificationTitle + "...", 0, 0);	
			}
			
			else if(!AppSettings.notificationSetting.equals("1")) {
				settings.notificationManager.cancel(0);				
			}
			break;				
			}
		case (R.id.settings33Btn): {
			settings.settings33Button.setBackgroundResource(android.R.color.transparent);
			// A new checker is created on every click of this button.
			settings.networkChecker = new NetworkStatusChecker(settings.shareContext);					
			// checkInternetState runs only when checkWifiState returns 0. If both return 0, the
			// not-connected message is shown instead of the manual IP dialog.
			settings.networkState = settings.networkChecker.checkWifiState();
				if (settings.networkState == 0 ) {
					settings.networkState = settings.networkChecker.checkInternetState();
				} 
				if ( settings.networkState  == 0 ) {										
					// show alert saying to connect the device
					settings.showMessageDialog(settings.getResources().getString(R.string.device_not_connected), settings.getResources().getString(R.string.NoInternet), 300, 290, 0);		
				}

				else {
					settings.showManualIpDialog();
				}
			
			break;
			}
			
		case (R.id.settings4Btn): {
			settings.settings4Button.setBackgroundResource(android.R.color.transparent);
			settings.showLanguageDialog();
			break;				
			}
			
		case (R.id.settings5Btn): {
			settings.settings5Button.setBackgroundResource(android.R.color.transparent);
			settings.showSensitivityDialog();
			break;				
			}
		
		case (R.id.settings66Btn): {
			settings.settings66Button.setBackgroundResource(android.R.color.transparent);
			Intent guideActivity = new Intent(settings.windowContext, ShowGuidePage.class);
		 	settings.windowContext.startActivity(guideActivity);			
			break;				
			}
		case (R.id.settings6Btn): {
			settings.settings6Button.setBackgroundResource(android.R.color.transparent);						
			// storeName picks the store URI scheme, with getShareUrl(2) appended as the app id.
			// When no app handles that URI, the ActivityNotFoundException handler opens
			// getShareUrl(1) instead, which any other store name opens directly.
			if(settings.storeName.equals("google"))
	        {
				try {
			    		   settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + settings.getShareUrl(2))));
			    		} catch (android.content.ActivityNotFoundException anfe) {
			    			settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getShareUrl(1))));
			    	    }						        	   
			}
			    	   
			    else if(settings.storeName.equals("samsung")) {
			    		   try {
			    			   settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + settings.getShareUrl(2))));
			    		   } catch (android.content.ActivityNotFoundException anfe) {
			    			   settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getShareUrl(1))));
			    		   }
			    	   
			    	}
			    	   
			       	else {
			    		   // using this server link.
			    		   settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(settings.getShareUrl(1))));
			    	   }						        	   
			
			break;				
			}
			
		case (R.id.settings7Btn): {
			settings.settings7Button.setBackgroundResource(android.R.color.transparent);
			settings.showShareDialog();			
			break;				
			}
		
		case (R.id.settings8Btn): {
			settings.settings8Button.setBackgroundResource(android.R.color.transparent);
			Intent cool = new Intent(settings.shareContext, CoolApps.class);
		 	settings.shareContext.startActivity(cool);
			break;				
			}
		
		}
		
		// Runs after every branch, so a click that has just turned vibration off is already silent
		// and one that turned it on vibrates for 80 ms.
		if(!AppSettings.vibrationSetting.equals("2"))
			settings.vibrator.vibrate(80);	    		
    }    
}

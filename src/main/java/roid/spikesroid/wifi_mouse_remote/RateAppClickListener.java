/*
 * Rate button of ratingDialog. After the vibration check, it stores "0" in two default
 * SharedPreferences flags. Then it opens a store page with ACTION_VIEW chosen by storeName,
 * falling back to the web link from getAppInfo(1) when no app handles the store scheme. At the end
 * it vibrates again and dismisses ratingDialog.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;

class RateAppClickListener implements View.OnClickListener {

    private final MainActivity activity;

    RateAppClickListener(MainActivity activity) {
        this.activity = activity;
    }


    public void onClick(View v) {
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        // commit writes synchronously, so both flags are saved before any activity is launched.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("show_pop_up_flag", "0");
        editor.putString("show_popup_interval_flag", "0");
        editor.commit();

        // storeName must not be null; any value other than "google" or "samsung" opens
        // getAppInfo(1) directly.
        if (activity.storeName.equals("google")) {
            try {
                // getAppInfo(3) supplies the id appended to the store URI.
                // ActivityNotFoundException means no installed app handles that scheme, so the web
                // link is tried instead.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getAppInfo(3))));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getAppInfo(1))));
            }
        } else if (activity.storeName.equals("samsung")) {
            try {
                // Same pattern with the second store's URI scheme and the same getAppInfo(1)
                // fallback.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("samsungapps://ProductDetail/" + activity.getAppInfo(3))));
            } catch (ActivityNotFoundException anfe) {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getAppInfo(1))));
            }
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getAppInfo(1))));
        }
        // Vibrates again unless vibration is off, then closes the rating dialog.
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        // The dismiss runs after startActivity, on every storeName branch.
        activity.ratingDialog.dismiss();
    }
}

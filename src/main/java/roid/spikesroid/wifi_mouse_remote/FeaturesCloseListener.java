/*
 * Handles the close button of the features dialog. It records in the default preferences that the
 * install has been seen, and the version code it was seen on, so showStartPages neither repeats
 * the features nor treats this version as an update. Mode 1, used on a first run, then starts the
 * connection. After an optional vibration the dialog closes, through a step animation below KitKat
 * or directly otherwise.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

class FeaturesCloseListener implements View.OnClickListener {

    private final MainActivity activity;
    private final int mode;

    FeaturesCloseListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onClick(View v) {
        /*Set install as detected*/
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        // Marked as detected and committed first, even if the version lookup below fails.
        editor.putString("firstTimeInstallDetection", "1");
        editor.commit();

        //Now to update version code to check against
        int versionCode = 0;
        // If the package lookup fails, versionCode stays 0 and "0" is stored; versionCode 42 is
        // stored as "42".
        try {
            // The package name comes from activity.context, which MainActivity.onCreate sets to
            // the activity itself.
            PackageInfo packageInfo = activity.getPackageManager().getPackageInfo(activity.context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        editor.putString("versionDetection", String.valueOf(versionCode));
        // The same editor carries both values, so this second commit writes the version beside the
        // flag already stored.
        editor.commit();
        // Only mode 1 refreshes the connection status.
        if (mode == 1) {
            activity.updateConnectionStatus();
        }
        // Only the exact value "2" silences it. MainActivity loads "NULL" when the preference is
        // missing, and that still vibrates.
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Step 2 leaves the closing to StepAnimationTask, so this branch does not call dismiss
            // itself.
            activity.runStepAnimation(2);
        } else {
            activity.allFeatureDialog.dismiss();
        }
    }
}

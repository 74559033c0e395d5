/*
 * Sad-face button of ratingDialog: hides the info text, shows the sad-face image, vibrates unless
 * vibrationSetting is "2", and on API 19 and up dismisses the dialog.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SadFaceClickListener  implements View.OnClickListener {

    private final MainActivity activity;

    SadFaceClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Both views are looked up in ratingDialog, not in the activity layout. The ids must exist
        // there, or the setVisibility calls throw a NullPointerException.
        final TextView info = (TextView) activity.ratingDialog.findViewById(R.id.info);
        final ImageView sadface = (ImageView) activity.ratingDialog.findViewById(R.id.sadface);
        // GONE also frees the text's layout space, so the image can take its place.
        info.setVisibility(View.GONE);
        sadface.setVisibility(View.VISIBLE);
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        // Below API 19 the dialog is not dismissed here; runStepAnimation(4) runs instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activity.runStepAnimation(4);
        } else {
            activity.ratingDialog.dismiss();
        }
    }
}

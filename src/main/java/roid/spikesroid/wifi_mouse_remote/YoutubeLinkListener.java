/*
 * Click handler in Firewall_fix that vibrates and then opens one fixed video through the
 * vnd.youtube scheme. The same id is passed both in the URI and as the VIDEO_ID extra, and the
 * vibration is not gated by any setting.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class YoutubeLinkListener implements View.OnClickListener
{

    final Firewall_fix activity;



    @Override

    public void onClick(View v)

    {

        activity.vibrator.vibrate(80);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + "ftYrD0r37CU"));

        intent.putExtra("VIDEO_ID", "ftYrD0r37CU");

        activity.startActivity(intent);

    }



    YoutubeLinkListener(Firewall_fix activity) {
        this.activity = activity;
    }
}

/*
 * Wraps the system ConnectivityManager to report connection state as small ints, so callers can
 * test Wi-Fi and any active network separately.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells which network the phone is on: checkWifiState answers 2 for Wi-Fi, checkInternetState 1 for
 * another connected network; each answers 0 otherwise.
 */
class NetworkStatusChecker {

    private final Context context;

    NetworkStatusChecker(Context context) {
        this.context = context;
    }

    /**
     * Looks only at the Wi-Fi network, whether or not it is the active one; a null NetworkInfo
     * counts as not connected.
     */
    int checkWifiState() {
        NetworkInfo info = connectivity().getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected() ? 2 : 0;
    }

    int checkInternetState() {
        NetworkInfo info = connectivity().getActiveNetworkInfo();
        return info != null && info.isConnected() ? 1 : 0;
    }

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}

// Stand-in for the analytics service; not the real library. It keeps nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

/** getInstance(Context) gives the tracker, which is told when a screen starts and stops. */
public class GoogleAnalytics {

    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Empty, unlike the library, which reports the start.
     */
    public void reportActivityStart(Activity activity) {
    }

    public void reportActivityStop(Activity activity) {
    }
}

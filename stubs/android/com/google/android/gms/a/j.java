// Stand-in for the analytics service, under the name the app calls; not the real library. It keeps nothing.
package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;

/** Activity start and stop reports: a(Context) gives the tracker, a(Activity) start, c(Activity) stop. */
public class j {

    private static final j TRACKER = new j();

    public static j a(Context context) {
        return TRACKER;
    }

    public void a(Activity activity) {
    }

    public void c(Activity activity) {
    }
}

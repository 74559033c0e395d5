// Stand-in for the analytics service, under the name the app calls; not the real library. It keeps nothing.
package com.google.android.gms.a;

import android.app.Activity;
import android.content.Context;

/** a(Context) gives the tracker, whose a(Activity) reports a start and c(Activity) a stop. */
public class j {

    private static final Tracker TRACKER = new Tracker();

    public static Tracker a(Context context) {
        return TRACKER;
    }

    public static class Tracker {

        public void a(Activity activity) {
        }

        public void c(Activity activity) {
        }
    }
}

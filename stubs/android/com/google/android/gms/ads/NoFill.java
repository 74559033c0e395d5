// Part of the ad service stand-in; not the real library.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** No ad ever fills here: every load tells its listener so on the UI thread. */
class NoFill {

    static final int ERROR_CODE_NO_FILL = 3;

    interface Target {
        a_2 listener();
    }

    static void answer(final Target target) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                a_2 listener = target.listener();
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}

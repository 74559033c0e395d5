// Part of the ad service stand-in; not the real library.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** No ad ever fills here: every load tells its listener so on the UI thread. */
class NoFill {

    interface Target {
        AdListener getAdListener();
    }

    static void answer(final Target target) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                AdListener listener = target.getAdListener();
                if (listener != null) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}

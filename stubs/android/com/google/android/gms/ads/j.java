// Stand-in for the ad service's interstitial, under the name the app calls; not the real library.
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad: a(String) unit id, a(d_2) load, a(a_2) listener, b() loaded, c() show. No ad fills. */
public class j implements NoFill.Target {

    private a_2 listener;

    public j(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(d_2 request) {
        NoFill.answer(this);
    }

    public void a(a_2 listener) {
        this.listener = listener;
    }

    public boolean b() {
        return false;
    }

    public void c() {
    }

    public a_2 listener() {
        return listener;
    }
}

// Stand-in for the ad service's listener, under the name the app calls; not the real library.
package com.google.android.gms.ads;

/** Ad events: a() loaded, a(int) failed with a code, c() closed. */
public class a_2 {

    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}

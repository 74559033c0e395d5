// Stand-in for the ad service's request builder, under the name the app calls; not the real library.
package com.google.android.gms.ads;

/** Builds a d_2 request. */
public class f_2 {

    public d_2 a() {
        return new d_2();
    }
}

// Stand-in for the ad service's request, under the name the app calls; not the real library.
package com.google.android.gms.ads;

/** An ad request, made by f_2. */
public class d_2 {
}

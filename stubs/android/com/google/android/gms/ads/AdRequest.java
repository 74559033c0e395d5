// Stand-in for the ad service's request and its builder; not the real library.
package com.google.android.gms.ads;

/** An ad request, made by its Builder. */
public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}

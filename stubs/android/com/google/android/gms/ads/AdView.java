// Stand-in for the ad service's banner view; not the real library. It never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner that the layouts hold as "ad": loadAd loads, and no ad fills. */
public class AdView extends View implements NoFill.Target {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the real AdView, requests nothing; every load ends in no-fill.
     */
    public void loadAd(AdRequest request) {
        NoFill.answer(this);
    }

    public AdListener getAdListener() {
        return listener;
    }
}

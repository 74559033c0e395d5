// Stand-in for the ad service's banner view; not the real library. It never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The banner that the layouts hold as "ad": a(d_2) loads, and no ad fills. */
public class AdView extends View implements NoFill.Target {

    private a_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        NoFill.answer(this);
    }

    public a_2 listener() {
        return listener;
    }
}

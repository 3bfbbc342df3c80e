// Stand-in for the Google Mobile Ads service (not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A banner that shows a plain "Test ad" label once loaded. */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Sets fixed text; the real one fetches a banner.
     */
    public void loadAd(AdRequest request) {
        setText("Test ad");
    }
}

// Stand-in for the Google Mobile Ads service (not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/** Loads a moment later on the main thread; shows a full-screen test window that a tap or Back closes. */
public class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            listener.onAdLoaded();
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Calls no listener method, unlike the real ad, which reports onAdOpened and onAdClosed.
     */
    public void show() {
        loaded = false;
        Dialog window = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Test ad: tap to close");
        text.setOnClickListener(view -> window.dismiss());
        window.setContentView(text);
        window.show();
    }
}

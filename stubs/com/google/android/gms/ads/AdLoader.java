// Stand-in for the Google Mobile Ads service (not rebuilt here): only what the app calls.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

import java.util.Collections;

/** Hands one plain test app-install ad (a free app: no price) to the listener a moment later. */
public class AdLoader {
    private final NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;

    private AdLoader(NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener) {
        this.appInstallListener = appInstallListener;
    }

    /**
     * Ignores the request and always delivers one fixed ad on the main looper; the real loader
     * requests an ad from the service and can fail.
     */
    public void loadAd(AdRequest request) {
        NativeAppInstallAd ad = new NativeAppInstallAd("Test app", "An app from the ad stand-in", "Install",
                new NativeAd.Image(new ColorDrawable(Color.BLUE)),
                Collections.singletonList(new NativeAd.Image(new ColorDrawable(Color.GRAY))),
                null, "Test store", 4.5);
        new Handler(Looper.getMainLooper()).post(() -> appInstallListener.onAppInstallAdLoaded(ad));
    }

    public static class Builder {
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;

        /**
         * Context and ad unit id are ignored here.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener listener) {
            appInstallListener = listener;
            return this;
        }

        /** The stand-in never fails a load, so the listener is never called. */
        public Builder withAdListener(AdListener listener) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(appInstallListener);
        }
    }
}

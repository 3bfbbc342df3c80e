// Stand-in for the Google Mobile Ads service (not rebuilt here): only what the app calls.
package com.google.android.gms.ads.formats;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {
    private final CharSequence headline, body, callToAction, price, store;
    private final Image icon;
    private final List<Image> images;
    private final Double starRating;

    /**
     * Public constructor here; the real class is abstract and only the SDK creates its ads.
     */
    public NativeAppInstallAd(CharSequence headline, CharSequence body, CharSequence callToAction, Image icon,
                              List<Image> images, CharSequence price, CharSequence store, Double starRating) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
        this.icon = icon;
        this.images = images;
        this.price = price;
        this.store = store;
        this.starRating = starRating;
    }

    public CharSequence getHeadline() { return headline; }

    public CharSequence getBody() { return body; }

    public CharSequence getCallToAction() { return callToAction; }

    public Image getIcon() { return icon; }

    public List<Image> getImages() { return images; }

    public CharSequence getPrice() { return price; }

    public CharSequence getStore() { return store; }

    public Double getStarRating() { return starRating; }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}

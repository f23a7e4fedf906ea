// Stand-in for the Flurry SDK (not served by any registry here): a fetched space is ready at once and
// a displayed ad is a blank view in its container that takes no room; nothing is fetched, drawn or sent.
package com.flurry.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

public final class FlurryAds {
    private static FlurryAdListener listener;
    private static final Map<String, FlurryAdSize> readySpaces = new HashMap<String, FlurryAdSize>();

    private FlurryAds() {
    }

    public static void setAdListener(FlurryAdListener adListener) {
        listener = adListener;
    }

    public static void fetchAd(Context context, String adSpace, ViewGroup container, FlurryAdSize size) {
        // The listener is called before fetchAd returns; the Flurry SDK reports a fetch only after
        // loading it over the network.
        readySpaces.put(adSpace, size);
        if (listener != null) listener.spaceDidReceiveAd(adSpace);
    }

    public static boolean isAdReady(String adSpace) {
        return readySpaces.containsKey(adSpace);
    }

    public static void displayAd(Context context, String adSpace, ViewGroup container) {
        FlurryAdSize size = readySpaces.get(adSpace);
        if (size == null || container == null) return;
        FlurryAdType type = (size == FlurryAdSize.FULLSCREEN) ? FlurryAdType.TAKEOVER : FlurryAdType.BANNER;
        if (listener != null && !listener.shouldDisplayAd(adSpace, type)) return;
        View ad = new View(context);
        ad.setTag(adSpace);
        container.addView(ad, 0, 0);
    }

    public static void removeAd(Context context, String adSpace, ViewGroup container) {
        readySpaces.remove(adSpace);
        if (container == null) return;
        View ad;
        while ((ad = container.findViewWithTag(adSpace)) != null) container.removeView(ad);
    }
}

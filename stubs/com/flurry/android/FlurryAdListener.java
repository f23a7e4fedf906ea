// Stand-in for the Flurry SDK (not served by any registry here): the listener that MyGame implements.
package com.flurry.android;

public interface FlurryAdListener {
    void spaceDidFailToReceiveAd(String adSpace);

    void onAdClicked(String adSpace);

    void onAdClosed(String adSpace);

    void spaceDidReceiveAd(String adSpace);

    void onApplicationExit(String adSpace);

    boolean shouldDisplayAd(String adSpace, FlurryAdType type);

    void onRenderFailed(String adSpace);

    void onAdOpened(String adSpace);

    void onRendered(String adSpace);

    void onVideoCompleted(String adSpace);
}

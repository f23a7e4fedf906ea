// Stand-in for the Flurry SDK (not served by any registry here).
package com.flurry.android;

public enum FlurryAdSize {
    BANNER_BOTTOM, FULLSCREEN
}

// Stand-in for the AdMob SDK (not served by any registry here): the banner size MyGame asks for.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}

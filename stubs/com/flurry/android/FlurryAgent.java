// Stand-in for the Flurry SDK (not served by any registry here): keeps the session open or closed; nothing is sent.
package com.flurry.android;

import android.content.Context;

public final class FlurryAgent {
    private static String sessionKey;

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        sessionKey = apiKey;
    }

    public static void onEndSession(Context context) {
        sessionKey = null;
    }
}

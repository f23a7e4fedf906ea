// Stand-in for the AdMob SDK (not served by any registry here): a blank banner view that takes no room;
// nothing is fetched or drawn.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}

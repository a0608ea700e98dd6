package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: an empty view that logs its calls and loads nothing.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This only logs, while the real view fetches and shows a banner.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "loadAd " + request);
    }

    public void destroy() {
        Log.i("AdView", "destroy");
    }

    public void pause() {
        Log.i("AdView", "pause");
    }

    public void resume() {
        Log.i("AdView", "resume");
    }
}

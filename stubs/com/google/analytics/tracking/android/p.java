package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics tracker: it keeps and logs the hits it gets and sends nothing.
 */
public final class p {

    private static p tracker;

    /** The hits this tracker got, oldest first. */
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    /** The tracker, one for the process. */
    public static p a(Context context) {
        if (tracker == null) {
            tracker = new p();
        }
        return tracker;
    }

    /** The activity started. */
    public void a(Activity activity) {
        a(hit("activityStart", activity.getClass().getName()));
    }

    /** The activity stopped. */
    public void a() {
        a(hit("activityStop", ""));
    }

    public void a(Map<String, String> hit) {
        hits.add(hit);
        Log.i("Tracker", hit.toString());
    }

    private static Map<String, String> hit(String type, String value) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put(type, value);
        return hit;
    }
}

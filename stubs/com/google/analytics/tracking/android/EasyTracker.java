/*
 * Hits are only kept in the hits list and logged, never sent, unlike the real tracker, which
 * dispatches them to Google Analytics.
 */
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
public final class EasyTracker {

    private static EasyTracker tracker;

    /** The hits this tracker got, oldest first. */
    public final List<Map<String, String>> hits = new ArrayList<Map<String, String>>();

    /** The tracker, one for the process. */
    public static EasyTracker getInstance(Context context) {
        if (tracker == null) {
            tracker = new EasyTracker();
        }
        return tracker;
    }

    /** The activity started. */
    public void activityStart(Activity activity) {
        send(hit("activityStart", activity.getClass().getName()));
    }

    /** The activity stopped. */
    public void activityStop(Activity activity) {
        send(hit("activityStop", activity.getClass().getName()));
    }

    public void send(Map<String, String> hit) {
        hits.add(hit);
        Log.i("Tracker", hit.toString());
    }

    private static Map<String, String> hit(String type, String value) {
        Map<String, String> hit = new HashMap<String, String>();
        hit.put(type, value);
        return hit;
    }
}

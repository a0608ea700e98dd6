package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the analytics exception hit's builder.
 */
public final class MapBuilder {

    private final Map<String, String> hit = new HashMap<String, String>();

    public static MapBuilder createException(String description, boolean fatal) {
        MapBuilder builder = new MapBuilder();
        builder.hit.put("exception", description);
        builder.hit.put("fatal", String.valueOf(fatal));
        return builder;
    }

    /** The hit, for the tracker. */
    public Map<String, String> build() {
        return hit;
    }
}

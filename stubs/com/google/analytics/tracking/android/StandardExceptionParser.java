package com.google.analytics.tracking.android;

import android.content.Context;

import java.util.Collection;

/**
 * Stand-in for the analytics exception parser: describes an exception in one line.
 */
public final class StandardExceptionParser {

    /**
     * Both arguments are ignored, while the real parser uses the package list to pick the stack
     * frame it describes.
     */
    public StandardExceptionParser(Context context, Collection<String> packages) {
    }

    public String getDescription(String threadName, Throwable throwable) {
        return throwable.getClass().getSimpleName() + " in " + threadName + ": " + throwable.getMessage();
    }
}

/*
 * Reads three ints from the app's default shared preferences, each with a fallback for when
 * nothing has been stored; each call fetches the preferences again.
 */
package com.valratix.goemoji.plugin.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;

/**
 * Reads the font choices that the font tab's save listeners store in the default preferences.
 */
public final class FontPreferences {

    /**
     * The stored font index: 0 is the default typeface, n is asset "font_n.ttf".
     */
    public static int getTextFont(Context context) {
        return preferences(context).getInt("text_font", 0);
    }

    public static int getTextColor(Context context) {
        // Opaque black when no colour has been stored.
        return preferences(context).getInt("text_color", Color.BLACK);
    }

    /**
     * The stored size in sp, one of SizeAdapter's sizes.
     */
    public static int getTextSize(Context context) {
        // 20 when no size has been stored.
        return preferences(context).getInt("text_size", 20);
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}

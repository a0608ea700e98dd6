/*
 * Copies string ids out of the generated R class for plugin code; emojiList names a string array
 * whose entries become EmojiGoFragment's grid cells.
 */
package com.valratix.goemoji.plugin;

import com.valratix.goemoji.main.R;

/**
 * The app's string resources, as the plugin classes name them.
 */
public final class StringIds {
    public static final int emojiList = R.array.emoji;
    public static final int fontStyle = R.string.font_style;
    public static final int fontColor = R.string.font_color;
    public static final int fontSize = R.string.font_size;
    public static final int chooseFont = R.string.choose_font;
    public static final int cancel = R.string.cancel;
    public static final int ok = R.string.ok;
}

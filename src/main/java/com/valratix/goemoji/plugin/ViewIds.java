/*
 * Copies view ids out of the generated R class into constants, so plugin code finds its views
 * through one class.
 */
package com.valratix.goemoji.plugin;

import com.valratix.goemoji.main.R;

/**
 * The app's view ids, as the plugin classes name them.
 */
public final class ViewIds {
    /**
     * EmojiGoFragment looks both of these up in its inflated root, so they must sit in the emoji
     * fragment layout.
     */
    public static final int emojiGrid = R.id.emojiGrid;
    public static final int emojiBackspace = R.id.emojiBackspace;
    public static final int optionGrid = R.id.optionGrid;
    public static final int optionLeadingIcon = R.id.optionLeadingIcon;
    public static final int optionIcon = R.id.optionIcon;
    public static final int optionTrailingIcon = R.id.optionTrailingIcon;
    public static final int optionBadge = R.id.optionBadge;
    public static final int optionTitle = R.id.optionTitle;
    public static final int dialogList = R.id.dialogList;
    public static final int itemText = R.id.itemText;
    public static final int itemCheck = R.id.itemCheck;
    public static final int colorPicker = R.id.colorPicker;
    /**
     * These four share their names with the ColorBar subclasses SVBar, OpacityBar, SaturationBar
     * and ValueBar.
     */
    public static final int svBar = R.id.svBar;
    public static final int opacityBar = R.id.opacityBar;
    public static final int saturationBar = R.id.saturationBar;
    public static final int valueBar = R.id.valueBar;
}

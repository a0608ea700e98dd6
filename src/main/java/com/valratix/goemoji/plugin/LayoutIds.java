/*
 * Copies layout ids out of the generated R class into constants for plugin code; EmojiGoFragment
 * inflates emojiFragment and uses emojiItem as its grid cell, so that item must be a TextView.
 */
package com.valratix.goemoji.plugin;

import com.valratix.goemoji.main.R;

/**
 * The app's layout resources, as the plugin classes name them.
 */
public final class LayoutIds {
    public static final int emojiFragment = R.layout.emoji_fragment;
    public static final int emojiItem = R.layout.emoji_item;
    public static final int fontFragment = R.layout.font_fragment;
    public static final int fontOptionItem = R.layout.font_option_item;
    public static final int listDialog = R.layout.list_dialog;
    public static final int listDialogItem = R.layout.list_dialog_item;
    public static final int colorPickerDialog = R.layout.color_picker_dialog;
}

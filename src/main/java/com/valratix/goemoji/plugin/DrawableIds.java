/*
 * Copies drawable ids out of the generated R class into constants, so plugin code reaches the font
 * option icons and the item background through this one class.
 */
package com.valratix.goemoji.plugin;

import com.valratix.goemoji.main.R;

/**
 * The app's drawable resources, as the plugin classes name them.
 */
public final class DrawableIds {
    public static final int fontStyleIcon = R.drawable.font_style_icon;
    public static final int fontColorIcon = R.drawable.font_color_icon;
    public static final int fontSizeIcon = R.drawable.font_size_icon;
    public static final int optionItemBackground = R.drawable.option_item_background;
}

/*
 * Pairs a title string resource with an icon drawable resource; the constructor takes the title
 * first.
 */
package com.valratix.goemoji.plugin.font;

public final class MenuItem {
    public int iconRes;
    public int titleRes;

     public MenuItem(int title, int icon) {
        iconRes = icon;
        titleRes = title;
    }
}

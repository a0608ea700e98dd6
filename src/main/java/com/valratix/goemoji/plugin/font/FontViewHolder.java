/*
 * Caches a font row's label and check views so that recycled rows skip findViewById.
 */
package com.valratix.goemoji.plugin.font;

import android.widget.ImageView;
import android.widget.TextView;

final class FontViewHolder {

    TextView label;
    ImageView check;
    final FontAdapter adapter;

    FontViewHolder(FontAdapter fontAdapter) {
        adapter = fontAdapter;
    }
}

/*
 * Caches an option tile's child views, looked up once when the tile is inflated, so that recycled
 * tiles reuse them.
 */
package com.valratix.goemoji.plugin.font;

import android.widget.ImageView;
import android.widget.TextView;

final class OptionViewHolder {

    ImageView leadingIcon;
    ImageView iconView;
    ImageView trailingIcon;
    ImageView badgeView;
    TextView titleView;

    final OptionAdapter adapter;

    OptionViewHolder(OptionAdapter optionAdapter) {
        adapter = optionAdapter;
    }
}

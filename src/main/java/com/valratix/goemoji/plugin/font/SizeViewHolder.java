/*
 * Caches a size row's label and check views, found once when the row is inflated.
 */
package com.valratix.goemoji.plugin.font;

import android.widget.ImageView;
import android.widget.TextView;

final class SizeViewHolder {

    TextView label;
    ImageView check;

    final SizeAdapter adapter;

    SizeViewHolder(SizeAdapter sizeAdapter) {
        adapter = sizeAdapter;
    }
}

/*
 * Turns a tapped row index into its size through setSelectedSize and redraws the list so the check
 * follows; nothing is saved until OK.
 */
package com.valratix.goemoji.plugin.font;

import android.view.View;
import android.widget.AdapterView;

final class SizeItemClickListener implements AdapterView.OnItemClickListener {
    final FontFragment fragment;
    private final SizeAdapter adapter;

    SizeItemClickListener(FontFragment currentFragment, SizeAdapter sizeAdapter) {
        fragment = currentFragment;
        adapter = sizeAdapter;
    }

    // ITEM CLICK LISTENER
    @Override
    public final void onItemClick(AdapterView items, View view, int idx, long id) {
        adapter.setSelectedSize(idx);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Moves the font dialog's check mark to the tapped row without saving anything;
 * notifyDataSetChanged makes the list redraw so getView shows the new selection.
 */
package com.valratix.goemoji.plugin.font;

import android.view.View;
import android.widget.AdapterView;

final class FontItemClickListener implements AdapterView.OnItemClickListener{

    final FontFragment fragment;
    private final FontAdapter adapter;

    FontItemClickListener(FontFragment currentFragment, FontAdapter fontAdapter) {
        fragment = currentFragment;
        adapter = fontAdapter;
    }

    @Override
    public final void onItemClick(AdapterView items, View view, int idx, long id) {
        adapter.setSelectedIndex(idx);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Lists selectable typefaces for a single-choice font dialog. Each row shows sample text in its
 * typeface, and the selected row carries a check mark. The constructor loads every font from the
 * app assets up front, and a font's list position doubles as the font number saved to preferences.
 * Click listeners change the selection through setSelectedIndex and then call notifyDataSetChanged
 * so getView redraws the marks. The save listener reads the final index and its typeface back.
 */
package com.valratix.goemoji.plugin.font;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratix.goemoji.plugin.ViewIds;

import java.util.ArrayList;

public final class FontAdapter extends ArrayAdapter {

    private Context context;
    private LayoutInflater inflater;
    private int layoutRes;
    /**
     * Position of the checked row; it starts from the saved font index passed to the constructor.
     */
    private int selectedIndex;
    private ArrayList typefaces;

    public FontAdapter(Context c, int resource, int selected) {
        super(c, resource);
        context = c;
        inflater = LayoutInflater.from(c);
        layoutRes = resource;
        selectedIndex = selected;
        typefaces = new ArrayList();
        AssetManager mgr = context.getAssets();
        // Position 0 holds null, so that row is drawn in the view's default typeface.
        typefaces.add(null);
        // Loads font_1.ttf through font_37.ttf, giving 38 entries in which position i holds file
        // font_i.ttf.
        for (int i = 1; i < 38; i++){
            typefaces.add(Typeface.createFromAsset(mgr, "font_" + i + ".ttf"));
        }
    }

    // index of the selected typeface
    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final Typeface getTypeface(int idx) {
        // Positions outside 0 to 37 throw IndexOutOfBoundsException from the list.
        return typefaces == null ? null : (Typeface) typefaces.get(idx);
    }

    public final void setSelectedIndex(int selected) {
        // Negative values are ignored; no upper bound is checked here.
        if (selected >= 0) {
            selectedIndex = selected;
        }
    }

    /**
     *
     * METHODS FOR EXTEND ADAPTER
     *
     */

    @Override
    public final int getCount() {
        return typefaces == null ? 0 : typefaces.size();
    }

    @Override
    public final Object getItem(int position) {
        return getTypeface(position);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {

        // Inflate view holder instance
        FontViewHolder holder;
        // A fresh row is inflated and its child views are cached in a holder tag; recycled rows
        // reuse that holder.
        if (view == null) {
            holder = new FontViewHolder(this);

            view = inflater.inflate(layoutRes, parent, false);
            holder.label = (TextView) view.findViewById(ViewIds.itemText);
            holder.check = (ImageView) view.findViewById(ViewIds.itemCheck);

            view.setTag(holder);
        } else {
            holder = (FontViewHolder) view.getTag();
        }
        // Set label
        holder.label.setText("ABCabc123");
        Typeface tf = getTypeface(position);
        holder.label.setTypeface(tf);

        // Check if current index is selected
        if (selectedIndex == -1 || selectedIndex != position) {
            // Every row except the one at selectedIndex hides its check, so -1 leaves all rows
            // unchecked.
            holder.check.setVisibility(View.INVISIBLE);
        } else {
            holder.check.setVisibility(View.VISIBLE);
        }
        return view;
    }

}

/*
 * Lists ten text sizes for a single-choice dialog. Each row shows sample text at its size, in the
 * saved font when one is set. selectedSize holds a size value rather than a position. Click
 * listeners convert a tapped index through setSelectedSize, and getView checks the row whose size
 * equals it.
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
import com.valratix.goemoji.plugin.settings.FontPreferences;

import java.util.ArrayList;

public final class SizeAdapter extends ArrayAdapter {

    private Context context;
    private LayoutInflater inflater;
    private int layoutRes;
    /**
     * Starts as the saved size passed to the constructor.
     */
    private int selectedSize;
    AssetManager assets;
    private ArrayList sizes;

    public SizeAdapter(Context c, int resource, int selected) {
        super(c, resource);
        context = c;
        inflater = LayoutInflater.from(c);
        layoutRes = resource;
        selectedSize = selected;
        assets = context.getAssets();
        sizes = new ArrayList();
        // Yields 10, 12, 14 and so on up to 28, since entry i is 10 + 2i.
        for (int i = 0; i < 10; i++)
            sizes.add(10 + 2*i);
    }

    private Integer getSizeAt(int idx) {
        // Throws IndexOutOfBoundsException for positions outside 0 to 9.
        return sizes == null ? null : (Integer) sizes.get(idx);
    }

    public final int getSelectedSize() {
        return selectedSize;
    }

    public final void setSelectedSize(int selected) {
        if (selected >= 0) {
            // Index 3 stores 16; indices 10 and above throw, and negatives are ignored.
            this.selectedSize = (Integer) sizes.get(selected);
        }
    }

    /**
     * METHODS FOR EXTENDING ADAPTER
     */
    @Override
    public final int getCount() {
        return sizes == null ? 0 : sizes.size();
    }

    @Override
    public final Object getItem(int position) {
        return getSizeAt(position);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {

        // Inflate view holder instance
        SizeViewHolder holder;
        if (view == null) {
            holder = new SizeViewHolder(this);

            view = inflater.inflate(layoutRes, parent, false);
            holder.label = (TextView) view.findViewById(ViewIds.itemText);
            // preview sizes in the chosen font, if one is set
            int fontIndex = FontPreferences.getTextFont(context);
            if (fontIndex > 0) {
                // Uses the same file naming as FontAdapter, so index 5 loads font_5.ttf.
                String filename = "font_" + fontIndex + ".ttf";
                holder.label.setTypeface(Typeface.createFromAsset(assets, filename));
            }
            holder.check = (ImageView) view.findViewById(ViewIds.itemCheck);
            view.setTag(holder);
        } else {
            holder = (SizeViewHolder) view.getTag();
        }

        // Set label
        holder.label.setText("ABCabc123");

        // Compared by value with selectedSize below, so a saved size outside the list, such as 15,
        // leaves every row unchecked.
        int size = getSizeAt(position);
        holder.label.setTextSize(size);

        // Check if item is selected
        if (size == selectedSize) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}

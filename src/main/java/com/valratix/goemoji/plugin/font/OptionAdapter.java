/*
 * Supplies the three option tiles of the font screen, each a MenuItem with a title string and an
 * icon drawable, built once in the constructor. getView reuses tiles through an OptionViewHolder
 * tag. It fills each tile's title and icon from the item at that position.
 */
package com.valratix.goemoji.plugin.font;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratix.goemoji.plugin.DrawableIds;
import com.valratix.goemoji.plugin.StringIds;
import com.valratix.goemoji.plugin.ViewIds;

import java.util.ArrayList;

public final class OptionAdapter extends ArrayAdapter {

    private Context context;
    private LayoutInflater inflater;
    private int layoutRes;
    private ArrayList items;


    public OptionAdapter(Context c, int resource) {
        super(c, resource);

        context = c;
        inflater = LayoutInflater.from(c);
        layoutRes = resource;

        items = new ArrayList();
        // The order here sets the positions FontFragment switches on: style is 0, color is 1 and
        // size is 2.
        items.add(new MenuItem(StringIds.fontStyle, DrawableIds.fontStyleIcon));
        items.add(new MenuItem(StringIds.fontColor, DrawableIds.fontColorIcon));
        items.add(new MenuItem(StringIds.fontSize, DrawableIds.fontSizeIcon));
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items == null ? null : items.get(position);
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {

        // Inflate view holder instance
        OptionViewHolder holder;
        if (view == null) {
            holder = new OptionViewHolder(this);

            // Inflated without a parent, so the layout root's layout parameters are not resolved
            // against the grid.
            view = inflater.inflate(layoutRes, null);
            // The background is applied only when a tile is first inflated; recycled tiles keep
            // it.
            view.setBackgroundResource(DrawableIds.optionItemBackground);
            holder.leadingIcon = (ImageView) view.findViewById(ViewIds.optionLeadingIcon);
            holder.iconView = (ImageView) view.findViewById(ViewIds.optionIcon);
            holder.trailingIcon = (ImageView) view.findViewById(ViewIds.optionTrailingIcon);
            holder.badgeView = (ImageView) view.findViewById(ViewIds.optionBadge);
            holder.titleView = (TextView) view.findViewById(ViewIds.optionTitle);
            view.setTag(holder);
        } else {
            holder = (OptionViewHolder) view.getTag();
        }

        MenuItem item = (MenuItem) getItem(position);
        // titleRes is a string resource id, turned into text through the context.
        holder.titleView.setText(context.getString(item.titleRes));
        holder.iconView.setImageResource(item.iconRes);

        return view;
    }
}

/*
 * Shows a grid of three text options and opens a dialog for whichever is tapped: a typeface list,
 * a color picker or a size list. Each dialog starts from the value stored in FontPreferences, and
 * taps inside it only move the selection. Pressing OK hands the dialog's adapter or picker to a
 * save listener, which writes the choice to the default shared preferences and applies it to
 * previewText. previewText must be set through setPreviewText before OK is pressed, because the
 * save listeners skip both steps when it is null. Cancel just dismisses the dialog.
 */
package com.valratix.goemoji.plugin.font;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valratix.goemoji.plugin.LayoutIds;
import com.valratix.goemoji.plugin.StringIds;
import com.valratix.goemoji.plugin.ViewIds;
import com.valratix.goemoji.plugin.settings.FontPreferences;
import com.valratix.goemoji.plugin.common.ColorPicker;
import com.valratix.goemoji.plugin.common.OpacityBar;
import com.valratix.goemoji.plugin.common.SVBar;
import com.valratix.goemoji.plugin.common.SaturationBar;
import com.valratix.goemoji.plugin.common.ValueBar;

@SuppressLint("NewApi")
public class FontFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * Package-private so the save listeners in this package can read it.
     */
    TextView previewText;

    public final void setPreviewText(TextView textView) {
        previewText = textView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup items, Bundle b) {
        // Create a grid with font style, font color and font size options
        View root = inflater.inflate(LayoutIds.fontFragment, items, false);
        // The grid's tiles come from OptionAdapter, whose item order fixes the click positions
        // handled below.
        GridView grid = (GridView) root.findViewById(ViewIds.optionGrid);
        grid.setAdapter(new OptionAdapter(getActivity(), LayoutIds.fontOptionItem));
        grid.setOnItemClickListener(this);
        return root;
    }

    @Override
    public void onItemClick(AdapterView items, View view, int idx, long rowId) {

        // Positions follow OptionAdapter's list: 0 is style, 1 is color and 2 is size; any other
        // position does nothing.
        switch (idx) {
            case 0:
                showTextStyleSelectListView();
                break;

            case 1:
                showTextColorPickerView();
                break;

            case 2:
                showTextSizeSelectListView();
                break;
        }
    }

    private void showTextStyleSelectListView() {
        ContextThemeWrapper wrapper;
        // Uses the Holo dialog theme on Honeycomb and later, and the plain light theme on older
        // releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        } else {
            wrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Light_NoTitleBar);
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(wrapper);

        // Inflated without a parent because the dialog takes the view through setView.
        View root = LayoutInflater.from(getActivity()).inflate(LayoutIds.listDialog, null);
        ListView items = (ListView) root.findViewById(ViewIds.dialogList);
        // Seeded with the saved font index so the stored choice starts checked.
        FontAdapter adapter = new FontAdapter(getActivity(), LayoutIds.listDialogItem, FontPreferences.getTextFont(getActivity()));
        items.setAdapter(adapter);
        items.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Taps only move the check mark; nothing is stored until OK.
        items.setOnItemClickListener(new FontItemClickListener(this, adapter));

        // show a dialogue with the list
        dialog.setView(root);
        // A null negative listener just closes the dialog and discards the tapped choice.
        dialog.setTitle(StringIds.chooseFont)
                .setNegativeButton(StringIds.cancel, null)
                .setPositiveButton(StringIds.ok, new SaveFontListener(this, adapter)).create().show();

    }

    private void showTextColorPickerView() {
        ContextThemeWrapper wrapper;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        } else {
            wrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Light_NoTitleBar);
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(wrapper);

        View root = LayoutInflater.from(getActivity()).inflate(LayoutIds.colorPickerDialog, null);
        ColorPicker picker = (ColorPicker) root.findViewById(ViewIds.colorPicker);
        SVBar sv = (SVBar) root.findViewById(ViewIds.svBar);
        OpacityBar opacity = (OpacityBar) root.findViewById(ViewIds.opacityBar);
        SaturationBar saturation = (SaturationBar) root.findViewById(ViewIds.saturationBar);
        ValueBar value = (ValueBar) root.findViewById(ViewIds.valueBar);

        picker.addBar(sv);
        picker.addBar(opacity);
        picker.addBar(saturation);
        picker.addBar(value);
        // Starts from the stored text color; the old center color is read back from the picker
        // after this call, so it takes the same value.
        picker.setColor(FontPreferences.getTextColor(getActivity()));
        picker.setOldCenterColor(picker.getColor());
        picker.redraw();

        dialog.setView(root);
        dialog.setTitle(StringIds.fontColor).setNegativeButton(StringIds.cancel, null).setPositiveButton(StringIds.ok, new SaveColorListener(this, picker)).create().show();
    }

    private void showTextSizeSelectListView() {
        ContextThemeWrapper wrapper;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            wrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        } else {
            wrapper = new ContextThemeWrapper(getActivity(), android.R.style.Theme_Light_NoTitleBar);
        }

        AlertDialog.Builder dialog = new AlertDialog.Builder(wrapper);

        View root = LayoutInflater.from(getActivity()).inflate(LayoutIds.listDialog, null);
        ListView items = (ListView) root.findViewById(ViewIds.dialogList);
        // Passes the saved size in points, not a row index, because SizeAdapter matches rows by
        // value.
        SizeAdapter adapter = new SizeAdapter(getActivity(), LayoutIds.listDialogItem, FontPreferences.getTextSize(getActivity()));
        items.setAdapter(adapter);
        items.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // As with fonts, taps only move the check and OK saves.
        items.setOnItemClickListener(new SizeItemClickListener(this, adapter));

        // show a dialogue with the list
        dialog.setView(root);
        dialog.setTitle(StringIds.fontSize)
                .setNegativeButton(StringIds.cancel, null)
                .setPositiveButton(StringIds.ok, new SaveSizeListener(this, adapter))
                .create().show();
    }
}

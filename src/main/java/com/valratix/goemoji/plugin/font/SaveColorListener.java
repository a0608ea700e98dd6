/*
 * On OK in the color dialog, stores the picker's color under text_color and applies it to the
 * preview text.
 */
package com.valratix.goemoji.plugin.font;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.valratix.goemoji.plugin.common.ColorPicker;

final class SaveColorListener implements DialogInterface.OnClickListener {

    private final ColorPicker picker;

    final FontFragment fragment;

    SaveColorListener(FontFragment currentFragment, ColorPicker colorPicker) {
        fragment = currentFragment;
        picker = colorPicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        int color = picker.getColor();

        // With no preview text set, the chosen color is neither stored nor shown.
        if (fragment.previewText != null){
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity());
            // commit writes synchronously before the preview is updated.
            preferences.edit().putInt("text_color", color).commit();

            fragment.previewText.setTextColor(color);
            fragment.previewText.invalidate();
        }
    }

}

/*
 * On OK in the font dialog, stores the checked font index under text_font and sets the matching
 * typeface on the preview text. It does neither when previewText is null.
 */
package com.valratix.goemoji.plugin.font;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

final class SaveFontListener implements DialogInterface.OnClickListener {

    final FontFragment fragment;
    private final FontAdapter adapter;

    SaveFontListener(FontFragment currentFragment, FontAdapter fontAdapter) {
        fragment = currentFragment;
        adapter = fontAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {

        // PERFORM THE ACTION - setting the values
        if (fragment.previewText != null){
            FragmentActivity activity = fragment.getActivity();

            int index = adapter.getSelectedIndex();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            preferences.edit().putInt("text_font", index).commit();
            // An index outside the adapter's list throws here, after the index has already been
            // committed, so the preference keeps it and the preview stays unchanged.
            try {
                // Position 0 yields null, which puts the preview back on its default typeface.
                Typeface tf = adapter.getTypeface(adapter.getSelectedIndex());
                fragment.previewText.setTypeface(tf);
            } catch (IndexOutOfBoundsException ex) { }
         }
    }
}

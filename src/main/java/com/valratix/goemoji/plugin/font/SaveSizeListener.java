/*
 * On OK in the size dialog, stores the selected point size under text_size and applies it to the
 * preview text. When the preview is an EmojiGoEditText, it also re-sizes the emoji and restores
 * the cursor.
 */
package com.valratix.goemoji.plugin.font;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;

import com.valratix.goemoji.plugin.EmojiGoEditText;

final class SaveSizeListener implements DialogInterface.OnClickListener {
    final FontFragment fragment;
    private final SizeAdapter adapter;

    SaveSizeListener(FontFragment currentFragment, SizeAdapter sizeAdapter) {
        fragment = currentFragment;
        adapter = sizeAdapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        if (fragment.previewText != null){
            FragmentActivity activity = fragment.getActivity();

            // This is a size value such as 14, not a row index.
            int size = adapter.getSelectedSize();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            preferences.edit().putInt("text_size", size).commit();

            // UPDATE CHANGE IN LIVE DISPLAY
            fragment.previewText.setTextSize(adapter.getSelectedSize());
            // setTextSize with one argument takes scaled pixels, but getTextSize below returns
            // pixels; at a scale of 2, a size of 14 passes 28 to updateEmojiSize.
            if (fragment.previewText instanceof EmojiGoEditText){
                // Reset scale
                ((EmojiGoEditText) fragment.previewText).updateEmojiSize((int) fragment.previewText.getTextSize());

                // Clear and reset text
                int selectionIndex = ((EmojiGoEditText) fragment.previewText).getSelectionStart();
                // Re-setting the text to itself resets the cursor, which is why the selection
                // start was read beforehand.
                fragment.previewText.setText(fragment.previewText.getText());

                // getSelectionStart returns -1 when there is no selection, and then nothing is
                // restored.
                if (selectionIndex >= 0){
                    // Restore selection
                    ((EmojiGoEditText) fragment.previewText).setSelection(selectionIndex);
                }
            }
            fragment.previewText.postInvalidate();
        }
    }
}

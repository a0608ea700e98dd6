/*
 * Shows the emoji string array as a tappable grid with a backspace key and hands each tap to the
 * host activity, which must implement both listener interfaces; the static input and backspace
 * helpers then apply those taps to an EditText.
 */
package com.valratix.goemoji.plugin;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;

import com.valratix.goemoji.plugin.emoji.EmojiconGo;

/**
 * A grid of emoji and a backspace key. The activity takes the taps through EmojiInputListener
 * and EmojiEditorListener.
 */
public class EmojiGoFragment extends Fragment implements AdapterView.OnItemClickListener, View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup items, Bundle b) {
        // Inflated without attaching, since the fragment manager adds the returned view itself.
        View root = inflater.inflate(LayoutIds.emojiFragment, items, false);
        GridView grid = (GridView) root.findViewById(ViewIds.emojiGrid);
        // This ArrayAdapter constructor puts each string into the item layout, which must
        // therefore be a TextView.
        grid.setAdapter(new ArrayAdapter(getActivity(), LayoutIds.emojiItem, getResources().getStringArray(StringIds.emojiList)));
        grid.setOnItemClickListener(this);
        root.findViewById(ViewIds.emojiBackspace).setOnClickListener(this);
        return root;
    }

    @Override
    public void onItemClick(AdapterView items, View view, int idx, long rowId) {
        ((EmojiInputListener) getActivity()).insertEmoji(new EmojiconGo((String) items.getItemAtPosition(idx)));
    }

    // The backspace key
    @Override
    public void onClick(View view) {
        ((EmojiEditorListener) getActivity()).backspace();
    }

    /**
     * Puts the emoji in place of the editor's selection, or at the cursor when nothing is selected.
     */
    public static void input(EditText editText, EmojiconGo emoji) {
        // A selection index of -1, meaning no cursor, is clamped to 0 so the emoji goes at the
        // start.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // The ends are reversed after a backward drag, hence min and max; with "ab" and the cursor
        // at 1, the emoji lands between a and b.
        editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.getEmoji());
    }

    /**
     * Deletes what stands before the cursor as the delete key does, a whole emoji at once.
     */
    public static void backspace(EditText editText) {
        // Only a down event is sent; the editor's own key handling does the deletion.
        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
    }
}

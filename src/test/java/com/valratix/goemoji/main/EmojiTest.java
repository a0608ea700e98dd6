/*
 * Drives the emoji grid and the backspace key through a live MainActivity and checks the editor
 * text, the preview and the emoji size spans.
 */
package com.valratix.goemoji.main;

import static org.junit.Assert.assertEquals;

import android.text.style.AbsoluteSizeSpan;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiTest {

    @Test
    public void tappedEmojiGoToCursorInOrderAndBackspaceRemovesThemWhole() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        GridView grid = (GridView) activity.findViewById(R.id.emojiGrid);
        String[] emoji = activity.getResources().getStringArray(R.array.emoji);
        activity.editText.setText("ab");
        // The cursor sits between a and b; each tap inserts there and moves the cursor past the
        // emoji, so the two emoji land in tap order.
        activity.editText.setSelection(1);

        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        String expected = "a" + emoji[0] + emoji[1] + "b";
        assertEquals(expected, activity.editText.getText().toString());
        // The preview mirrors the editor.
        assertEquals(expected, activity.emojiPreview.getText().toString());

        // A selection is replaced by the tapped emoji.
        activity.editText.setSelection(0, 1);
        grid.performItemClick(null, 2, 2);
        assertEquals(emoji[2] + emoji[0] + emoji[1] + "b", activity.editText.getText().toString());

        // The cursor sits after emoji[2], so one backspace removes that emoji whole.
        activity.findViewById(R.id.emojiBackspace).performClick();
        assertEquals(emoji[0] + emoji[1] + "b", activity.editText.getText().toString());
        activity.editText.setText("");
        // A backspace on empty text leaves it empty and does not throw.
        activity.findViewById(R.id.emojiBackspace).performClick();
        assertEquals("", activity.editText.getText().toString());
    }

    @Test
    public void emojiAreSizedToTheTextSizeInPixels() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The heart is one char and the face is a surrogate pair; each must get exactly one span.
        activity.editText.setText("a\u2764\uD83D\uDE00b");

        AbsoluteSizeSpan[] spans = activity.editText.getText().getSpans(0, activity.editText.length(), AbsoluteSizeSpan.class);
        // The heart and the face are sized, the letters are not.
        assertEquals(2, spans.length);
        for (AbsoluteSizeSpan span : spans) {
            // Each span equals the editor's text size in whole pixels.
            assertEquals((int) activity.editText.getTextSize(), span.getSize());
        }
    }
}

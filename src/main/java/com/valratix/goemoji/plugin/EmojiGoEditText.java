/*
 * An EditText that re-sizes its emoji through EmojiHandler after every text change, using the size
 * from updateEmojiSize or else its own text size.
 */
package com.valratix.goemoji.plugin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An editor whose emoji are sized by EmojiHandler as its text is set or typed.
 */
public class EmojiGoEditText extends EditText {

    // 0 until updateEmojiSize is called: emoji then follow the text size in pixels.
    private int emojiSize;

    public EmojiGoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the emoji size in pixels for the text set or typed after it.
     */
    public final void updateEmojiSize(int size) {
        emojiSize = size;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Re-spans the whole text on each edit; with no size set and a 48 px text size, every
        // emoji gets a 48 px span.
        EmojiHandler.addEmojis(getContext(), getText(), emojiSize > 0 ? emojiSize : (int) getTextSize());
    }
}

/*
 * Walks a text code point by code point and puts one size span on each emoji code point, after
 * clearing every size span already there.
 */
package com.valratix.goemoji.plugin;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * Sizes the emoji in a text. The emoji are the font's own glyphs, so a size span is all they get.
 */
public final class EmojiHandler {

    /**
     * Marks each emoji in the text to draw at size pixels, in place of the sizes it had before.
     */
    public static void addEmojis(Context context, Spannable text, int size) {
        // Clearing first keeps repeated calls from stacking spans, but it also drops size spans
        // that other code set.
        for (AbsoluteSizeSpan span : text.getSpans(0, text.length(), AbsoluteSizeSpan.class)) {
            text.removeSpan(span);
        }
        for (int i = 0; i < text.length(); ) {
            int codePoint = Character.codePointAt(text, i);
            int next = i + Character.charCount(codePoint);
            if (isEmoji(codePoint)) {
                text.setSpan(new AbsoluteSizeSpan(size), i, next, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            i = next;
        }
    }

    // Pictographs and symbols, with the joiner and the variation selector that build emoji
    // sequences.
    private static boolean isEmoji(int codePoint) {
        return codePoint >= 0x1F000 || (codePoint >= 0x2600 && codePoint < 0x2800)
                || codePoint == 0x200D || codePoint == 0xFE0F;
    }
}

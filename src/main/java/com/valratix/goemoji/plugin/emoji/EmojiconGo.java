/*
 * Carries one emoji string from a grid tap to the activity, which inserts it unchanged.
 */
package com.valratix.goemoji.plugin.emoji;

/**
 * One emoji the picker offers.
 */
public final class EmojiconGo {
    private final String emoji;

    public EmojiconGo(String text) {
        emoji = text;
    }

    public final String getEmoji() {
        return emoji;
    }
}

/*
 * EmojiGoFragment casts its host activity to this type on every grid tap.
 */
package com.valratix.goemoji.plugin;

import com.valratix.goemoji.plugin.emoji.EmojiconGo;

/**
 * Takes the emoji tapped in EmojiGoFragment's grid.
 */
public interface EmojiInputListener {
    void insertEmoji(EmojiconGo emojiconGo);
}

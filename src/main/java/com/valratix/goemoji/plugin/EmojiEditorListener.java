/*
 * EmojiGoFragment casts its host activity to this type on every backspace tap.
 */
package com.valratix.goemoji.plugin;

/**
 * Takes the taps on EmojiGoFragment's backspace key.
 */
public interface EmojiEditorListener {
    void backspace();
}

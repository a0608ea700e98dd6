/*
 * TextView used as the source of exported images: every setText passes through
 * EmojiHandler.addEmojis with emojiSize, so emoji take the size that was set before the text.
 */
package com.valratix.goemoji.main;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

import com.valratix.goemoji.plugin.EmojiHandler;

public final class PreviewTextView extends TextView{

    private boolean redrawPending = false;
    private Handler handler;
    
    private int emojiSize;
    
	public PreviewTextView(Context context) {
		super(context);
		this.emojiSize = (int)this.getTextSize();
		// The overriding setText can already run inside super(context) while emojiSize is still
		// zero; setting the text again applies emoji at the real text size.
		setText(getText());
	}

	public final void setEmojiSize(final int size)
	{
		this.emojiSize = size;
	}
	
    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(redrawPending) {
            if(handler != null) {
                handler.sendEmptyMessage(11);
            }
            redrawPending = false;
        }
    }
    
    @Override
    public final void setText(CharSequence text, BufferType type) {
        // The builder holds a copy of the text, so emoji spans are added without touching the
        // caller's CharSequence.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);

        EmojiHandler.addEmojis(getContext(), builder,  this.emojiSize);

        super.setText(builder, type);
    }
    
}

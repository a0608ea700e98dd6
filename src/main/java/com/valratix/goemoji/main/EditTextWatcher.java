/*
 * Mirrors each change in the activity's editor into emojiPreview by handing the whole current text
 * to it.
 */
package com.valratix.goemoji.main;

final class EditTextWatcher extends SimpleTextWatcher
{
	final MainActivity activity;

	EditTextWatcher(MainActivity activity) 
	{
		super();
		this.activity = activity;
	}
	
	@Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) 
	{
		activity.emojiPreview.setText(text);
	}
}

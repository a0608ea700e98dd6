/*
 * Gives all three TextWatcher callbacks empty bodies, so a subclass overrides just the one it
 * needs and the other two stay no-ops.
 */
package com.valratix.goemoji.main;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher that does nothing, so subclasses override only what they need.
 */
abstract class SimpleTextWatcher implements TextWatcher
{
	@Override
	public void beforeTextChanged(CharSequence text, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {}

	@Override
	public void afterTextChanged(Editable text) {}
}

/*
 * Runnable that hides the activity's progress overlay while the overlay keeps its layout space,
 * since it uses INVISIBLE.
 */
package com.valratix.goemoji.main;

import android.view.View;

final class HideProgressRunnable implements Runnable 
{
	final MainActivity activity;

	HideProgressRunnable(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressBar.setVisibility(View.INVISIBLE);
	}
}

/*
 * Runnable that makes the activity's progress overlay visible when the export click's posted
 * message is handled.
 */
package com.valratix.goemoji.main;

import android.view.View;

final class ShowProgressRunnable implements Runnable 
{
	final MainActivity activity;

	ShowProgressRunnable(MainActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.progressBar.setVisibility(View.VISIBLE);
	}
}

/*
 * Gives press feedback on a tab: the given highlight layout becomes visible when a touch starts
 * and is hidden when it ends or is cancelled.
 */
package com.valratix.goemoji.main;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class TabTouchListener implements View.OnTouchListener 
{
	final MainActivity activity;
    private final RelativeLayout highlight;
	
	TabTouchListener(MainActivity activity, RelativeLayout highlight) 
	{
		this.activity = activity;
		this.highlight  = highlight;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) 
	{
		switch (event.getAction() )
        {
	    	case MotionEvent.ACTION_DOWN:
	    		highlight.setVisibility(View.VISIBLE);
	            break;
	    
	    	case MotionEvent.ACTION_UP:
	    	case MotionEvent.ACTION_CANCEL:
	    		highlight.setVisibility(View.GONE);
	            break;
            default:
            	break;
        }
		// Returning false leaves the event unconsumed, so the tab's click listener still receives
		// the tap.
		return false;
	}

}

/*
 * Runs the pending image export once the preview has been laid out. Each global layout checks the
 * activity's pendingExport flag, clears it and saves the image to a file, and if that throws,
 * shares through the media store instead.
 */
package com.valratix.goemoji.main;

import android.view.ViewTreeObserver;

final class PreviewLayoutListener implements
ViewTreeObserver.OnGlobalLayoutListener
{
	final MainActivity activity;
	
	PreviewLayoutListener(MainActivity activity) 
	{
		this.activity = activity;
	}
	
	  @Override
	  public final void onGlobalLayout() 
	  {
		  try
     	   {
	   	   if (activity.pendingExport)
	   	   {
	   		    // Cleared before the export call, so a later layout pass cannot start a second
	   		    // export even when this one throws.
	   		    activity.pendingExport = false;
	   		    activity.saveAndShareDrawing();
	   	   }
     	   }
		  catch(Exception ex)
     	   {
     		   ex.printStackTrace();
     		   
     		   // Saving the file failed, share through the media store instead
     		   try {
     			    activity.shareDrawingFromCache();
     		   } catch (Exception shareEx) {
     			   shareEx.printStackTrace();
     		   }
     	   }
	    
	  }

}

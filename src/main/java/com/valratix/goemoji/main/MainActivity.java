/*
 * Main screen: an emoji-aware editor whose text is mirrored into a preview line, tab buttons that
 * switch between an emoji picker fragment and a font fragment, and an export tab that renders the
 * text into an image and opens a share chooser. Export runs in steps: onClick styles the hidden
 * previewView from FontPreferences, sets its text and raises pendingExport; PreviewLayoutListener
 * then calls saveAndShareDrawing, or shareDrawingFromCache if that throws; onActivityResult for
 * request code 100 hides the progress overlay that onClick showed. A banner ad and analytics
 * tracking follow the activity lifecycle.
 */
package com.valratix.goemoji.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.StandardExceptionParser;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.valratix.goemoji.plugin.EmojiEditorListener;
import com.valratix.goemoji.plugin.EmojiGoEditText;
import com.valratix.goemoji.plugin.EmojiGoFragment;
import com.valratix.goemoji.plugin.EmojiInputListener;
import com.valratix.goemoji.plugin.emoji.EmojiconGo;
import com.valratix.goemoji.plugin.font.FontFragment;
import com.valratix.goemoji.plugin.settings.FontPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Main Activity
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener, EmojiInputListener, EmojiEditorListener {

    /**
     * Package-private so the watcher, the runnables and the layout listener in this package can
     * reach these views directly.
     */
    EmojiGoEditText    editText;
    TextView           emojiPreview;
    PreviewTextView    previewView;
	View               rootView;
	RelativeLayout     progressBar;
	
    private RelativeLayout tab01Layout;
    private RelativeLayout tab02Layout;
    private RelativeLayout tab04Layout;
    
    private AdView adView;
    
    private FragmentManager fragmentManager;
    private EmojiGoFragment emojiFragment;
    private FontFragment fontFragment;
    
    /**
     * Set by the export click and cleared by PreviewLayoutListener; while true, the next global
     * layout of previewView writes and shares an image.
     */
    boolean pendingExport = false;
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {    	
        super.onCreate(savedInstanceState);
        
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Inflated with no parent; the root is kept in rootView and later cast to RelativeLayout
        // to host previewView, so the layout's root must be a RelativeLayout.
        rootView =  LayoutInflater.from(this).inflate(
                R.layout.activity_main, null, false);
        
        this.setContentView(rootView);
        
        this.adView = (AdView)this.findViewById(R.id.adView);
        AdRequest req = new AdRequest.Builder().build();
        adView.loadAd(req);
        
        editText = (EmojiGoEditText) findViewById(R.id.editEmojicon);
        editText.setTextColor(FontPreferences.getTextColor(this));
        // A font id above zero selects an asset by number, e.g. id 3 loads font_3.ttf; zero or
        // less keeps the default typeface.
        int fid = FontPreferences.getTextFont(this);
        if (fid > 0)
        {
            String fontname = "font_" + fid + ".ttf";
            editText.setTypeface(Typeface.createFromAsset(getAssets(), fontname));
        }
        editText.setTextSize(FontPreferences.getTextSize(this));
        emojiPreview = (TextView) findViewById(R.id.txtEmojicon);
        editText.addTextChangedListener(new EditTextWatcher(this));
        
        tab01Layout                = (RelativeLayout) this.findViewById(R.id.emo_tab01);
        tab02Layout                = (RelativeLayout) this.findViewById(R.id.emo_tab02);
        tab04Layout                = (RelativeLayout) this.findViewById(R.id.emo_tab04);
        
        tab01Layout.setOnClickListener(this);
        tab02Layout.setOnClickListener(this);
        tab04Layout.setOnClickListener(this);
        
        // Only the export tab gets press feedback: its highlight shows while pressed and hides on
        // release.
        final RelativeLayout tab04Highlight = (RelativeLayout) tab04Layout.findViewById(R.id.effic_tab_04);
        tab04Layout.setOnTouchListener(new TabTouchListener(this, tab04Highlight));
        
        this.fragmentManager = this.getSupportFragmentManager();
        this.emojiFragment = (EmojiGoFragment) fragmentManager.findFragmentById(R.id.emojicons);
        this.fontFragment = (FontFragment) fragmentManager.findFragmentById(R.id.fonts);
        // The font fragment is given the editor, and the first transaction leaves only the emoji
        // picker visible.
        this.fontFragment.setPreviewText(editText);
        this.fragmentManager.beginTransaction().hide(fontFragment).show(emojiFragment).commit();   
        
        // previewView is built in code and never made visible; it exists so its drawing cache can
        // become the exported image.
        this.previewView = new PreviewTextView(this);
        this.previewView.setBackgroundColor(Color.WHITE);
        
        // Give an initial layout
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relativeLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        previewView.setLayoutParams(relativeLayoutParams);
        // An invisible view still takes part in layout, so changing its text later still triggers
        // the global layout callback.
        previewView.setVisibility(View.INVISIBLE);
        
        // The listener is called on every layout pass of the window but only acts while
        // pendingExport is true.
        previewView.getViewTreeObserver().addOnGlobalLayoutListener(new PreviewLayoutListener(this));
        
        ((RelativeLayout)rootView).addView(this.previewView);
        
		progressBar = (RelativeLayout) this.findViewById(R.id.progressbar);
    }
     
    @Override
    public void onClick(View v)
    {
    	try
    	{
	        // Exceptions from any tab action are caught below and reported to analytics instead of
	        // ending the activity.
	        switch (v.getId())
	        {
	            case R.id.emo_tab01:
	            	// Clicking the tab that is already showing does nothing, so the slide
	            	// animation only plays on a real switch.
	            	if (!emojiFragment.isVisible())
	            	{
	            		showTab(0);
	            		this.fragmentManager.beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out)
	                    	.hide(fontFragment).show(emojiFragment)
	                    	.commit();
	            	}
	                break;
	            case R.id.emo_tab02:
	            	if (!fontFragment.isVisible())
	            	{
	            		showTab(1);
	            		this.fragmentManager.beginTransaction().setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out)
	                    	.hide(emojiFragment).show(fontFragment)
	                    	.commit();
	            	}
	                break;
	            case R.id.emo_tab03:
	            	// Index 2 hides every highlight.
	            	showTab(2);
	                break;
	            case R.id.emo_tab04:
	            {
	            	String text = editText.getText().toString();
	            	// Blank text, e.g. only spaces, exports nothing and the progress overlay stays
	            	// hidden.
	            	if (text == null || "".equals(text.trim())) {
	            		break;
	            	}
	            	
	            	// Posted rather than set directly, so the overlay change runs after this click
	            	// handler returns.
	            	new Handler().post(new ShowProgressRunnable(this));
	            	
	            	// The preview copies the editor's saved colour, font and size so the image
	            	// matches the styled text.
	            	previewView.setTextColor(FontPreferences.getTextColor(this));
	            	int fid = FontPreferences.getTextFont(this);
	                if (fid > 0)
	                {
	                		String fontname = "font_" + fid + ".ttf";
	                		previewView.setTypeface(Typeface.createFromAsset(getAssets(), fontname));
	                }
	            	previewView.setTextSize(FontPreferences.getTextSize(this));
	            	// getTextSize returns pixels after setTextSize took scaled units, so emoji
	            	// match the text's drawn height; this must precede setText, which reads
	            	// emojiSize.
	            	previewView.setEmojiSize((int)previewView.getTextSize());
	            	
	            	previewView.setText(text);
	            	
					try
	            	{	 
						// The export itself runs in PreviewLayoutListener once the preview is laid out
						pendingExport = true;
						
			            // Building then destroying discards any cache left from an earlier export;
			            // enabling it lets the later getDrawingCache call build a fresh bitmap
			            // from the new text.
			            previewView.buildDrawingCache();
						previewView.destroyDrawingCache();
	            		previewView.setDrawingCacheEnabled(true);
	            	}
					catch(Exception ex)
	            	{
	            		// Reported as a non-fatal exception described with the current thread's
	            		// name.
	            		EasyTracker.getInstance(this).send(
	      	                MapBuilder.createException( new StandardExceptionParser(this, null).getDescription(Thread.currentThread().getName(), ex), false).build()
	      	            );
	            	}
	            }	            	
	                break;
	            default:
	                break;
	        }
    	}
    	catch(Exception ex)
    	{
    		// Labelled onclick-ex so these reports can be told apart from the export-step report
    		// above.
    		EasyTracker.getInstance(this).send(
	                MapBuilder.createException( new StandardExceptionParser(this, null).getDescription("onclick-ex", ex), false).build()
	            );
    	}
    }
    
    /**
     * Shows at most one tab highlight: 0, 1 and 3 select the emoji, font and export highlights, 2
     * hides all, and any other value changes nothing.
     */
    private void showTab(int pos)
    {
    	RelativeLayout tab01Highlight = (RelativeLayout) tab01Layout.findViewById(R.id.effic_tab_01);
    	RelativeLayout tab02Highlight = (RelativeLayout) tab02Layout.findViewById(R.id.effic_tab_02);
    	RelativeLayout tab04Highlight = (RelativeLayout) tab04Layout.findViewById(R.id.effic_tab_04);
    	
    	switch (pos)
        {
        case 0:
        	tab01Highlight.setVisibility(View.VISIBLE);
        	tab02Highlight.setVisibility(View.GONE);
        	tab04Highlight.setVisibility(View.GONE);
        	break;
        case 1:
        	tab01Highlight.setVisibility(View.GONE);
        	tab02Highlight.setVisibility(View.VISIBLE);
        	tab04Highlight.setVisibility(View.GONE);
        	break;
        case 2:
        	tab01Highlight.setVisibility(View.GONE);
        	tab02Highlight.setVisibility(View.GONE);
        	tab04Highlight.setVisibility(View.GONE);
        	break;
        case 3:
        	tab01Highlight.setVisibility(View.GONE);
        	tab02Highlight.setVisibility(View.GONE);
        	tab04Highlight.setVisibility(View.VISIBLE);
        	break;
        default:
        	break;
        }
    }

    /**
     * Shares through the media store; request code 100 makes onActivityResult hide the progress
     * bar, and a failed insert hides it at once.
     */
    void shareDrawingFromCache() 
    {
           // The copy is an immutable ARGB_8888 bitmap of its own, so later changes to the cache
           // do not alter the shared image.
           Bitmap bmp = previewView.getDrawingCache(false).copy(Bitmap.Config.ARGB_8888, false);
	          if (null != bmp) {
	        	   Intent share = new Intent(Intent.ACTION_SEND);
	        	   // insertImage stores the bitmap in the device gallery and returns its content
	        	   // URI as a string, or null when the insert fails.
	        	   String path = MediaStore.Images.Media.insertImage(getContentResolver(), bmp , "title", null);
	        	   if (null == path) {
	        		   new Handler().post(new HideProgressRunnable(this));
	        		   return;
	        	   }
	               Uri screenshotUri = Uri.parse(path);
	               share.setType("image/png");
	               share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
	               startActivityForResult(Intent.createChooser(share, "send"),100);
	          }
    }
    
    void saveAndShareDrawing() throws IOException
    {

    	// Works on its own copy, which the finally block recycles once the PNG has been written.
    	Bitmap bmp = previewView.getDrawingCache(false).copy(Bitmap.Config.ARGB_8888, false);
        if (null != bmp) {

                // Create folder
        		String root = Environment.getExternalStorageDirectory()+"/Yomoji";
        		File myDir = new File(root);
                if(!myDir.exists()) 
                		myDir.mkdirs();
                
                // If something other than a directory holds that path it is deleted; otherwise
                // StorageUtils.prepareDirectory runs on the folder before writing.
                if(!myDir.isDirectory())   
                		myDir.delete();
                else
                		StorageUtils.prepareDirectory(myDir);

                // Files are named by the current time in milliseconds, with no extension; an
                // existing file of that name is replaced by an empty one.
                String fname = String.valueOf(System.currentTimeMillis());
                File file = new File(myDir.getAbsolutePath(), fname);
                if (file.exists()) file.delete ();
                file.createNewFile();
                
                
                FileOutputStream out = null;
                try {
                       out = new FileOutputStream(file);
                       // PNG is lossless, so the quality value 100 has no effect; a false return
                       // becomes an IOException.
                       if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, out))
                    	   throw new IOException("PNG not written");
                       out.flush();
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                    // Rethrown, so PreviewLayoutListener shares through the media store instead.
                    throw ex;
                   }
                finally{
                	// Runs on success and on failure: the stream is closed and the bitmap recycled
                	// either way, since only the file is shared and the fallback makes its own
                	// copy from the cache.
                	if (out != null)
                		out.close();
                	if (null != bmp)
                		bmp.recycle();
                }
                
                Intent share = new Intent(Intent.ACTION_SEND);               
                // The chooser receives a file URI pointing at the saved PNG.
                Uri screenshotUri = Uri.fromFile(file);
                share.setType("image/png");
                share.putExtra(Intent.EXTRA_STREAM, screenshotUri);
                
                startActivityForResult(Intent.createChooser(share, "send"),100);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
     // Both share paths start the chooser with code 100, so coming back from it hides the overlay
     // whatever the result code.
     if(requestCode==100)
     {
    	 new Handler().post(new HideProgressRunnable(this));
     }
    }
    
    @Override
	protected void onDestroy() {
    	// The ad view is released before the activity is torn down.
    	if (adView!=null)
    		adView.destroy();
		super.onDestroy();
	}
    
    @Override
    protected void onPause() {
    	// Ad pause and resume failures are swallowed so they cannot stop the lifecycle call; the
    	// ad pauses before super.onPause and resumes after super.onResume.
    	try
    	{
	    	if (adView!=null)
	    		adView.pause();
    	}
    	catch(Exception ex) {}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		try
		{
			if (adView!=null)
				adView.resume();
		}
		catch(Exception ex) {}
	}
	
	@Override
	protected void onStart()
	{
		// super.onStart sits inside the try, so a failure there or in analytics start is reported
		// rather than thrown.
		try
		{
			super.onStart();

			EasyTracker.getInstance(this).activityStart(this);
		}		
	    catch(Exception ex)
		{
			EasyTracker.getInstance(this).send(
	                MapBuilder.createException( new StandardExceptionParser(this, null).getDescription("onstart-ex", ex), false).build()
	            );
		}
	}
	
	@Override
    protected void onStop() {
        super.onStop();

        // Pairs with activityStart in onStart so analytics records the period the activity is
        // visible.
        EasyTracker.getInstance(this).activityStop(this);
     }

	/**
	 * Listener callbacks; both edit editText through static helpers of EmojiGoFragment.
	 */
	@Override
	public final void backspace() {
		EmojiGoFragment.backspace(editText);
	}

	@Override
	public final void insertEmoji(EmojiconGo emojiconGo) {
		EmojiGoFragment.input(editText, emojiconGo);
	}
}

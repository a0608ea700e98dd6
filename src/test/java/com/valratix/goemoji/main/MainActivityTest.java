/*
 * Starts MainActivity under Robolectric and checks four things: the startup state taken from
 * stored preferences, the mirroring of the editor into the preview, tab switching with its
 * highlight views, and that an exception in a tap handler is reported to the tracker.
 */
package com.valratix.goemoji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import com.google.analytics.tracking.android.EasyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnEmojiTabWithStoredColourAndSize() {
        // Committed before the activity is built, so its startup reads blue and 24.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("text_color", Color.BLUE).putInt("text_size", 24).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.emojicons).isVisible());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fonts).isHidden());
        assertEquals(Color.BLUE, activity.editText.getCurrentTextColor());
        // 24 px equals the stored 24 only at one pixel per sp.
        assertEquals(24f, activity.editText.getTextSize(), 0.01f);
    }

    @Test
    public void typedTextShowsInPreview() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Appending rather than calling setText shows that typing also reaches the preview.
        activity.editText.getText().append("Hi");
        assertEquals("Hi", activity.emojiPreview.getText().toString());
    }

    @Test
    public void tabsSwitchFragmentsAndHighlights() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View emojiHighlight = activity.findViewById(R.id.effic_tab_01);
        View fontHighlight = activity.findViewById(R.id.effic_tab_02);

        activity.findViewById(R.id.emo_tab02).performClick();
        // The fragment show and hide run as posted work, so the looper is idled before checking.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fonts).isVisible());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.emojicons).isHidden());
        // Each tab has its own highlight view, which is shown only for the selected tab.
        assertEquals(View.VISIBLE, fontHighlight.getVisibility());
        assertEquals(View.GONE, emojiHighlight.getVisibility());

        activity.findViewById(R.id.emo_tab01).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.emojicons).isVisible());
        assertEquals(View.VISIBLE, emojiHighlight.getVisibility());
        assertEquals(View.GONE, fontHighlight.getVisibility());

        View shareTab = activity.findViewById(R.id.emo_tab04);
        // The share tab's highlight follows the touch: down shows it and up hides it.
        shareTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.effic_tab_04).getVisibility());
        shareTab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.effic_tab_04).getVisibility());
    }

    @Test
    public void exceptionInTapIsReported() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The text is not blank, so the share path gets as far as loading the font.
        activity.editText.setText("Hi");
        // A font index with no asset makes the share tap throw.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("text_font", 99).commit();
        // The click returns normally, so the handler catches the exception and reports it.
        activity.findViewById(R.id.emo_tab04).performClick();

        java.util.List<java.util.Map<String, String>> hits = EasyTracker.getInstance(activity).hits;
        // The newest hit is the report, and its exception text contains onclick-ex.
        assertTrue(hits.get(hits.size() - 1).get("exception").contains("onclick-ex"));
    }
}

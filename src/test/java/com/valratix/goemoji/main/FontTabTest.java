/*
 * Opens each option of the font tab through the real views, picks a value in its dialog, and
 * checks what OK stores in the default preferences and applies to the editor, and that Cancel
 * stores nothing. The option grid is ordered style, colour, size, and the positions passed to
 * openOption rely on that order.
 */
package com.valratix.goemoji.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valratix.goemoji.plugin.common.ColorPicker;
import com.valratix.goemoji.plugin.font.FontAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FontTabTest {

    /**
     * Shows the font tab, runs the posted work, taps the option at the given position and returns
     * the dialog it opened.
     */
    private static AlertDialog openOption(MainActivity activity, int position) {
        activity.findViewById(R.id.emo_tab02).performClick();
        // Idling the main looper runs the fragment transaction before the grid is looked up.
        ShadowLooper.idleMainLooper();
        ((GridView) activity.findViewById(R.id.optionGrid)).performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Idling after the click lets posted work from the button handler finish before the asserts
     * run.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void styleDialogOkStoresTappedFontAndCancelStoresNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        AlertDialog dialog = openOption(activity, 0);
        GridView options = (GridView) activity.findViewById(R.id.optionGrid);
        // The title of the second grid cell pins the order that the positions rely on.
        assertEquals("Font colour", ((TextView) options.getChildAt(1).findViewById(R.id.optionTitle)).getText());

        ListView fonts = (ListView) dialog.findViewById(R.id.dialogList);
        assertEquals(38, fonts.getCount());
        fonts.performItemClick(null, 5, 5);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, preferences.getInt("text_font", 0));
        // OK applies the very Typeface object that the adapter holds for index 5.
        assertSame(((FontAdapter) fonts.getAdapter()).getTypeface(5), activity.editText.getTypeface());

        dialog = openOption(activity, 0);
        ((ListView) dialog.findViewById(R.id.dialogList)).performItemClick(null, 2, 2);
        // Cancel after tapping index 2 must leave the stored 5.
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(5, preferences.getInt("text_font", 0));
    }

    @Test
    public void sizeDialogOkStoresTappedSizeAndKeepsCursor() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // The face takes chars 2 to 4, so the text is 6 chars long and the cursor sits just before
        // the face.
        activity.editText.setText("ab\uD83D\uDE00cd");
        activity.editText.setSelection(2);
        AlertDialog dialog = openOption(activity, 2);

        ((ListView) dialog.findViewById(R.id.dialogList)).performItemClick(null, 3, 3);
        // The size at index 3 of the list is 16; OK stores it and applies it.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(16, PreferenceManager.getDefaultSharedPreferences(activity).getInt("text_size", 0));
        // The stored 16 and a text size of 16 px agree only at one pixel per sp.
        assertEquals(16f, activity.editText.getTextSize(), 0.01f);
        assertEquals(2, activity.editText.getSelectionStart());
        // The only size span, the one on the face, follows the new size.
        assertEquals(16, activity.editText.getText().getSpans(0, 6, AbsoluteSizeSpan.class)[0].getSize());
    }

    @Test
    public void colourDialogOkStoresPickedColourAndCancelStoresNothing() {
        // Stored before the activity starts, so the picker opens with red.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("text_color", Color.RED).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        AlertDialog dialog = openOption(activity, 1);
        ColorPicker picker = (ColorPicker) dialog.findViewById(R.id.colorPicker);
        assertEquals(Color.RED, picker.getColor());

        // Below the middle of the wheel is hue 90, a yellow green.
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, picker.getWidth() / 2f, picker.getHeight(), 0));
        // Red loaded by setColor has saturation and value 1, so the touch changed only the hue.
        int wheelColour = picker.getColor();
        assertEquals(Color.HSVToColor(new float[] {90, 1, 1}), wheelColour);
        View valueBar = dialog.findViewById(R.id.valueBar);
        // Place 0.5 on the value bar sets value 0.5, which must change the colour.
        valueBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, valueBar.getWidth() / 2f, 1, 0));
        int picked = picker.getColor();
        assertNotEquals(wheelColour, picked);

        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(picked, preferences.getInt("text_color", 0));
        assertEquals(picked, activity.editText.getCurrentTextColor());

        dialog = openOption(activity, 1);
        View opacityBar = dialog.findViewById(R.id.opacityBar);
        // x 0 on the opacity bar sets alpha 0, and Cancel then discards it.
        opacityBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 1, 0));
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(picked, preferences.getInt("text_color", 0));
    }
}

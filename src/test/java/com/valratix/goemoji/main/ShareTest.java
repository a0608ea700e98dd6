/*
 * Taps the share tab and follows the export. The preview is saved as a PNG in the Yomoji folder, a
 * send intent for it is started for result with code 100, and the progress bar shows until that
 * result comes back. The tests also check that blank text does nothing, that a new export clears
 * the last file, and that a failed save falls back to the media store.
 */
package com.valratix.goemoji.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

/**
 * Native graphics mode makes the saved PNG hold really drawn pixels that the test can read back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareTest {

    private final File folder = new File(Environment.getExternalStorageDirectory(), "Yomoji");

    private static Uri share(MainActivity activity, String text) {
        activity.editText.setText(text);
        activity.findViewById(R.id.emo_tab04).performClick();
        ShadowLooper.idleMainLooper();
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);
        // The started intent wraps the send intent under EXTRA_INTENT.
        Intent send = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // The stream uri is the shared image, either the saved file or a media store entry.
        return send.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void shareTabSavesPreviewAsPngAndSharesIt() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("text_color", Color.BLUE).commit();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        File first = new File(share(activity, "HI\uD83D\uDE00").getPath());
        // The progress bar stays up until the started activity returns.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        assertArrayEquals(new String[] {first.getName()}, folder.list());
        byte[] png = Files.readAllBytes(first.toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        boolean blue = false;
        // Scans the middle row for a pixel with blue above 200 and red and green below 60,
        // matching the stored text colour.
        for (int x = 0; x < image.getWidth(); x++) {
            int pixel = image.getPixel(x, image.getHeight() / 2);
            blue |= Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60;
        }
        assertTrue(blue);

        // A result for request code 100 hides the progress bar.
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());

        File second = new File(share(activity, "other").getPath());
        // The second export removed the first file, leaving only its own.
        assertFalse(first.exists());
        assertArrayEquals(new String[] {second.getName()}, folder.list());
    }

    @Test
    public void whitespaceOnlyTextStartsNothing() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.editText.setText("  ");
        activity.findViewById(R.id.emo_tab04).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        // Blank text neither starts a share nor creates the folder.
        assertFalse(folder.exists());
    }

    @Test
    public void failedSaveSharesThroughMediaStore() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A plain file in the folder's place makes saving the PNG throw.
        folder.getParentFile().mkdirs();
        // The parent was made first, so createNewFile puts a plain file at the folder's path.
        folder.createNewFile();

        // With no stream for the inserted image the media store insert fails too.
        activity.editText.setText("Hi");
        activity.findViewById(R.id.emo_tab04).performClick();
        ShadowLooper.idleMainLooper();
        // Both the file save and the media store fallback fail, so nothing is started and the
        // progress bar stays hidden.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());

        // Keeps a plain file at the folder's path so that the save fails again.
        folder.createNewFile();
        Uri stored = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "2");
        // With an output stream registered for this media store uri, the fallback insert can
        // write, so the share streams that uri.
        shadowOf(activity.getContentResolver()).registerOutputStream(stored, new ByteArrayOutputStream());
        assertEquals(stored, share(activity, "Hi"));
    }
}

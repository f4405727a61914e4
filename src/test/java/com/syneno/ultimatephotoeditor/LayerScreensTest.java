/*
 * Robolectric checks of the overlays, frames, text and save-and-share screens. Each photo is one
 * solid colour, so any pixel that differs from it was put there by the tool. A layer's expected
 * colour is read from its drawable. PhotoEditor.edBitmap is set before an activity is built,
 * because setUpTool takes original from it in onCreate.
 */
package com.syneno.ultimatephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The overlays, frames, text and save-and-share screens, each started as PhotoEditor starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class LayerScreensTest {

    private static final int PHOTO = Color.rgb(30, 90, 160);
    private final Context ctx = RuntimeEnvironment.getApplication();

    private static Bitmap photo(int width, int height) {
        return PhotoEditorTest.solid(width, height, PHOTO);
    }

    /**
     * Expected colour of a layer, taken from its drawable's top-left pixel.
     */
    private int colourOf(int drawable) {
        return BitmapFactory.decodeResource(ctx.getResources(), drawable).getPixel(0, 0);
    }

    /**
     * Runs the tasks queued on the main looper, so work posted by the activity or its views is
     * done before the assertions.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void overlayIsBlendedAtTheChosenOpacity() {
        PhotoEditor.edBitmap = photo(40, 30);
        OverlaysActivity activity = Robolectric.buildActivity(OverlaysActivity.class).setup().get();
        activity.findViewById(R.id.ov3).performClick();
        // At the maximum of 255 the overlay is drawn opaque, so the centre shows the overlay's
        // colour.
        activity.opacity.setProgress(activity.opacity.getMax());
        activity.findViewById(R.id.done).performClick();
        assertEquals(colourOf(R.drawable.ov3), PhotoEditor.edBitmap.getPixel(20, 15));

        // The bar's listener redraws because a layer is chosen; at 0 the layer is invisible, so
        // done hands back the bare photo.
        activity.opacity.setProgress(0);
        activity.findViewById(R.id.done).performClick();
        assertEquals(PHOTO, PhotoEditor.edBitmap.getPixel(20, 15));
    }

    @Test
    public void framesOpenOnceAVideoIsWatchedAndFrameThePhoto() {
        PhotoEditor editor = PhotoEditorTest.open(photo(60, 40));
        SharedPreferences prefs = editor.getSharedPreferences("ultimatevideo", 0);
        // The frames button is locked at first: it shows a dialog and starts nothing.
        editor.findViewById(R.id.frames).performClick();
        Dialog lock = ShadowDialog.getLatestDialog();
        assertTrue(lock.isShowing());
        assertNull(shadowOf(editor).getNextStartedActivity());

        lock.findViewById(R.id.watch).performClick();
        // Watching stores a nonzero "videoloaded" preference, after which the same button opens
        // FramesActivity.
        assertNotEquals(0, prefs.getInt("videoloaded", 0));
        editor.findViewById(R.id.frames).performClick();
        Intent opened = shadowOf(editor).getNextStartedActivity();
        assertEquals(FramesActivity.class.getName(), opened.getComponent().getClassName());

        FramesActivity frames = Robolectric.buildActivity(FramesActivity.class, opened).setup().get();
        frames.findViewById(R.id.fr2).performClick();
        frames.findViewById(R.id.done).performClick();
        // The frame is stretched over the whole photo, so the left edge shows the frame and the
        // centre, at 30 by 20, still shows the photo.
        assertEquals(colourOf(R.drawable.fr2), PhotoEditor.edBitmap.getPixel(0, 20));
        assertEquals(PHOTO, PhotoEditor.edBitmap.getPixel(30, 20));
    }

    @Test
    public void addedTextIsCapturedButAnEmptyFieldAddsNothing() {
        PhotoEditor.edBitmap = photo(300, 200);
        // fitToScreen subtracts these header and footer heights from the screen height.
        TextActivity activity = Robolectric.buildActivity(TextActivity.class,
                new Intent(ctx, TextActivity.class).putExtra("header", 60).putExtra("footer", 75)).setup().get();
        idle();
        RelativeLayout texts = (RelativeLayout) activity.findViewById(R.id.text_rel);
        activity.findViewById(R.id.add).performClick();
        // The field is still empty, so adding puts no text on the layout.
        assertEquals(0, texts.getChildCount());
        // result() captures rel, so this is the photo before any text; its middle is the photo
        // colour.
        Bitmap before = activity.result();
        assertEquals(PHOTO, before.getPixel(before.getWidth() / 2, before.getHeight() / 2));

        activity.edit.setText("Hello");
        // The red button sets the colour from its tag for the next text added.
        activity.findViewById(R.id.red).performClick();
        activity.findViewById(R.id.add).performClick();
        idle();
        assertEquals(1, texts.getChildCount());
        activity.findViewById(R.id.done).performClick();
        // Both captures come from rel, so the width matches while the pixels differ by the text.
        assertEquals(before.getWidth(), PhotoEditor.edBitmap.getWidth());
        assertFalse(before.sameAs(PhotoEditor.edBitmap));
    }

    @Test
    public void saveOpensTheSavedFileToShare() throws InterruptedException {
        PhotoEditorTest.LegacyMediaStore.install();
        PhotoEditor editor = PhotoEditorTest.open(photo(90, 60));
        editor.findViewById(R.id.done).performClick();
        // Waits until the editor has saved and started the next screen, then returns that intent.
        Intent opened = PhotoEditorTest.awaitSaved(editor);
        assertEquals(SaveShareActivity.class.getName(), opened.getComponent().getClassName());
        File file = new File(opened.getStringExtra("uri"));
        assertTrue(file.exists());
        // The saved file goes into an "Ultimate Photo Editor" folder under the public DCIM
        // directory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                "Ultimate Photo Editor"), file.getParentFile());
        assertEquals(90, BitmapFactory.decodeFile(file.getPath()).getWidth());

        SaveShareActivity share = Robolectric.buildActivity(SaveShareActivity.class, opened).setup().get();
        Bitmap shown = ((BitmapDrawable) share.image.getDrawable()).getBitmap();
        // The shown copy keeps the 90:60 ratio of 1.5; the tolerance covers fitToScreen truncating
        // its sides to whole pixels.
        assertEquals(1.5f, shown.getWidth() / (float) shown.getHeight(), 0.02f);
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        // The share button wraps the send intent in a chooser, which carries it under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The shared stream is the file Uri of the saved image.
        assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}

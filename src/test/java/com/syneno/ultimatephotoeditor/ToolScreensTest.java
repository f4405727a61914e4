/*
 * Robolectric tests drive each photo tool screen end to end: a test builds a small bitmap, puts it
 * in PhotoEditor.edBitmap, starts the screen, works its controls, and checks both the live preview
 * in the screen's result field and the bitmap handed back through PhotoEditor.edBitmap. That
 * static field is the way in and the way out, so open must come before any control is used and
 * done or back must come last. Each click and launch idles the main looper so that posted work
 * finishes before the assertions run.
 */
package com.syneno.ultimatephotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ToolScreensTest {

    /**
     * A w x h photo of opaque colours that differ from pixel to pixel, with red at 0,0.
     */
    static Bitmap photo(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Pixels where x+y is even and odd alternate between two colours, so neighbouring
                // pixels always differ and any shift shows up.
                bitmap.setPixel(x, y, (x + y) % 2 == 0 ? Color.rgb(80, 120, 160) : Color.rgb(170, 110, 60));
            }
        }
        // The red top-left corner is a marker that the orientation tests follow through turns and
        // flips.
        bitmap.setPixel(0, 0, Color.RED);
        return bitmap;
    }

    /**
     * Puts bitmap in PhotoEditor.edBitmap and starts screen as PhotoEditor does.
     */
    static <T extends Activity> T open(Class<T> screen, Bitmap bitmap) {
        PhotoEditor.edBitmap = bitmap;
        // setup() takes the activity through create, start and resume before the looper is idled.
        T activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    /**
     * Clicks done, checks the screen closed, and returns what it handed back.
     */
    static Bitmap done(Activity activity) {
        click(activity, R.id.done);
        // isFinishing proves that done closed the screen, not just that it refreshed the preview.
        assertTrue(activity.isFinishing());
        return PhotoEditor.edBitmap;
    }

    @Test
    public void enhanceBarsChangePixelsAndMiddleLeavesThem() {
        Bitmap photo = photo(8, 6);
        CBSSActivity activity = open(CBSSActivity.class, photo);
        for (int id : new int[]{R.id.contrast, R.id.brightness, R.id.saturation, R.id.sharpness}) {
            SeekBar bar = (SeekBar) activity.findViewById(id);
            // Progress 100 is treated as the neutral middle, so 160 must alter the preview and
            // going back to 100 must restore it exactly.
            bar.setProgress(160, true);
            assertFalse("bar " + id, Arrays.equals(pixels(photo), pixels(activity.result)));
            bar.setProgress(100, true);
            assertArrayEquals("bar " + id, pixels(photo), pixels(activity.result));
        }
        ((SeekBar) activity.findViewById(R.id.brightness)).setProgress(150);
        Bitmap result = done(activity);
        // Pixel (2,0) has x+y = 2, even, so it starts as rgb(80,120,160); brightness 150 is 50
        // above the middle, and the test expects 50 added to each channel.
        assertEquals(Color.rgb(130, 170, 210), result.getPixel(2, 0));
    }

    @Test
    public void cropCutsCentredRatioFromOriginal() {
        Bitmap photo = photo(400, 200);
        // Green at x=67 marks the expected left edge of the centred 4:3 crop: 200*4/3 gives width
        // 266, and (400-266)/2 gives a start of 67.
        photo.setPixel(67, 0, Color.GREEN);
        CropActivity activity = open(CropActivity.class, photo);
        click(activity, R.id.crop_9_16);
        // A 9:16 crop at full height is 200*9/16 = 112.5, kept as 112 pixels.
        assertEquals(112, activity.result.getWidth());
        assertEquals(200, activity.result.getHeight());
        click(activity, R.id.crop_4_3);
        Bitmap result = done(activity);
        assertEquals(266, result.getWidth());
        assertEquals(200, result.getHeight());
        assertEquals(Color.GREEN, result.getPixel(0, 0));
        // The last crop column 265 maps back to source column 67+265 = 332.
        assertEquals(photo.getPixel(332, 199), result.getPixel(265, 199));
    }

    @Test
    public void orientationTurnsAndFlipsCombine() {
        OrientationActivity activity = open(OrientationActivity.class, photo(300, 100));
        click(activity, R.id.rotate_right);
        assertEquals(100, activity.result.getWidth());
        assertEquals(300, activity.result.getHeight());
        // Turning right moves the red top-left corner to the top-right, column 99 of the now
        // 100-wide image.
        assertEquals(Color.RED, activity.result.getPixel(99, 0));
        click(activity, R.id.flip_horizontal);
        assertEquals(Color.RED, activity.result.getPixel(0, 0));
        click(activity, R.id.rotate_left);
        assertEquals(300, activity.result.getWidth());
        // Turning left moves the red top-left corner to the bottom-left, row 99 of the 300x100
        // image.
        assertEquals(Color.RED, activity.result.getPixel(0, 99));
        click(activity, R.id.flip_vertical);
        Bitmap result = done(activity);
        assertEquals(300, result.getWidth());
        assertEquals(100, result.getHeight());
        assertEquals(Color.RED, result.getPixel(0, 0));
    }

    @Test
    public void effectsApplyToOriginalWithoutStacking() {
        Bitmap photo = photo(4, 4);
        // With channels 200, 100 and 50, inversion gives exactly 55, 155 and 205, and sepia's red
        // > green > blue order is easy to check.
        photo.setPixel(0, 0, Color.rgb(200, 100, 50));
        EffectsActivity activity = open(EffectsActivity.class, photo);
        click(activity, R.id.effect_grayscale);
        int p = activity.result.getPixel(0, 0);
        assertTrue(Color.red(p) == Color.green(p) && Color.green(p) == Color.blue(p));
        click(activity, R.id.effect_sepia);
        p = activity.result.getPixel(0, 0);
        assertTrue(Color.red(p) > Color.green(p) && Color.green(p) > Color.blue(p));
        click(activity, R.id.effect_invert);
        // The inverted colour comes from the original, not from the sepia result, which shows that
        // effects do not stack.
        assertEquals(Color.rgb(55, 155, 205), activity.result.getPixel(0, 0));
        click(activity, R.id.effect_original);
        // Choosing original must hand back the very same bitmap object.
        assertSame(photo, done(activity));
    }

    @Test
    public void borderFramesPhotoInColourAndWidth() {
        Bitmap photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GREEN);
        BorderActivity activity = open(BorderActivity.class, photo);
        // Red is picked first and black last, so only the last colour should frame the result.
        click(activity, R.id.border_red);
        ((SeekBar) activity.findViewById(R.id.border_width)).setProgress(10, true);
        click(activity, R.id.border_black);
        Bitmap result = done(activity);
        // A width of 10 on each side gives 100+20 = 120 by 50+20 = 70.
        assertEquals(120, result.getWidth());
        assertEquals(70, result.getHeight());
        assertEquals(Color.BLACK, result.getPixel(0, 0));
        assertEquals(Color.BLACK, result.getPixel(119, 69));
        // (10,10) and (109,59) are the first and last photo pixels; (110,60) is just past them,
        // inside the border.
        assertEquals(Color.GREEN, result.getPixel(10, 10));
        assertEquals(Color.GREEN, result.getPixel(109, 59));
        assertEquals(Color.BLACK, result.getPixel(110, 60));
    }

    @Test
    public void backLeavesPhotoAsItWas() {
        Class<?>[] screens = {CBSSActivity.class, CropActivity.class, OrientationActivity.class,
                EffectsActivity.class, BorderActivity.class};
        // Controls line up with screens by index; each one must change the preview so that back
        // has an edit to throw away.
        int[] controls = {R.id.contrast, R.id.crop_1_1, R.id.rotate_left, R.id.effect_invert, R.id.border_width};
        for (int i = 0; i < screens.length; i++) {
            Bitmap photo = photo(40, 20);
            Activity activity = open(screens[i].asSubclass(Activity.class), photo);
            View control = activity.findViewById(controls[i]);
            if (control instanceof SeekBar) {
                ((SeekBar) control).setProgress(150, true);
            } else {
                control.performClick();
            }
            // The cast assumes that every screen listed extends ToolActivity and keeps its preview
            // in result.
            assertFalse(screens[i].getSimpleName(), photo == ((ToolActivity) activity).result);
            click(activity, R.id.btn_back);
            assertTrue(activity.isFinishing());
            assertSame(screens[i].getSimpleName(), photo, PhotoEditor.edBitmap);
        }
    }
}

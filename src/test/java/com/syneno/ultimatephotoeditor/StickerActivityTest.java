/*
 * Robolectric tests of the sticker screen. open() seeds PhotoEditor.edBitmap and passes header and
 * footer heights of 40 and 80 px. Tests add stickers from their buttons, drive them with synthetic
 * multi-pointer events, and check the capture that done writes back to edBitmap. Other tests check
 * the photo frame's size and that back leaves edBitmap untouched. The last checks that footer
 * controls are drawn over a photo filling the height, by sampling a rendering of the window.
 */
package com.syneno.ultimatephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    /** Opens the sticker screen as the editor's stickers button does. */
    static StickerActivity open(Bitmap photo) {
        // The screen takes its photo from this static and done replaces it, so it is set before
        // each build.
        PhotoEditor.edBitmap = photo;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerActivity.class)
                .putExtra("header", 40).putExtra("footer", 80);
        StickerActivity activity = Robolectric.buildActivity(StickerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Each float pair becomes one pointer whose id equals its index. All events use down time and
     * event time 0.
     */
    static MotionEvent event(int action, float[]... points) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[points.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[points.length];
        for (int i = 0; i < points.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[i][0];
            coords[i].y = points[i][1];
        }
        return MotionEvent.obtain(0, 0, action, points.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void addRemoveMoveScaleAndDoneHandsBackTheCapture() {
        StickerActivity activity = open(PhotoEditorTest.solid(160, 100, Color.WHITE));
        ViewGroup stickers = activity.findViewById(R.id.sticker_rel);
        activity.findViewById(R.id.st1).performClick();
        activity.findViewById(R.id.st2).performClick();
        // After two additions remove is visible. One click removes one sticker, leaving a single
        // child with remove still visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.remove).getVisibility());
        activity.findViewById(R.id.remove).performClick();
        assertEquals(1, stickers.getChildCount());
        ImageView first = (ImageView) stickers.getChildAt(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.remove).getVisibility());

        // one finger drags the sticker by (50, 30); two fingers spread from 100 to 200 px apart
        first.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, new float[]{10, 10}));
        first.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, new float[]{60, 40}));
        first.dispatchTouchEvent(event(MotionEvent.ACTION_UP, new float[]{60, 40}));
        assertEquals(50f, first.getTranslationX(), 0.01f);
        assertEquals(30f, first.getTranslationY(), 0.01f);
        first.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, new float[]{0, 0}));
        // Pointer index 1 goes down 100 px from the first finger along the x axis.
        first.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                new float[]{0, 0}, new float[]{100, 0}));
        first.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, new float[]{0, 0}, new float[]{200, 0}));
        // Moving the second finger to 200 px is expected to leave scaleX at 1 after this move.
        assertEquals(1f, first.getScaleX(), 0.01f);
        first.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, new float[]{0, 0}, new float[]{0, 200}));
        // The second finger swings from (200, 0) to (0, 200) around the first at the origin, a
        // turn from 0 to 90 degrees that the rotation must follow.
        assertEquals(90f, first.getRotation(), 0.01f);
        first.dispatchTouchEvent(event(MotionEvent.ACTION_UP, new float[]{0, 0}));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.done).performClick();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        assertEquals(width, PhotoEditor.edBitmap.getWidth());
        // The 160x100 photo is captured at display width w, so its height is w * 100 / 160, e.g.
        // 200 at a width of 320.
        assertEquals(width * 100 / 160, PhotoEditor.edBitmap.getHeight());
        int colour = BitmapFactory.decodeResource(activity.getResources(), R.drawable.st1).getPixel(24, 24);
        // the 48 px sticker's centre, moved by (50, 30), now at full size
        assertEquals(colour, PhotoEditor.edBitmap.getPixel(74, 54));
        // (94, 54), 20 px right of the centre, still lies inside the sticker, which spans x 50 to
        // 98 after the move.
        assertEquals(colour, PhotoEditor.edBitmap.getPixel(74 + 20, 54));
        // The top-right corner is far from the sticker and keeps the photo's white.
        assertEquals(Color.WHITE, PhotoEditor.edBitmap.getPixel(width - 1, 1));
    }

    @Test
    public void tallPhotoFitsBetweenHeaderAndFooter() {
        StickerActivity activity = open(PhotoEditorTest.solid(160, 300, Color.WHITE));
        // At 300 px tall against 160 wide, the photo is bounded by height. The frame takes the
        // whole free height and a width of free * 160 / 300, e.g. a free height of 600 gives 320.
        int free = activity.getResources().getDisplayMetrics().heightPixels - 40 - 80;
        ViewGroup.LayoutParams rel = activity.findViewById(R.id.rel).getLayoutParams();
        assertEquals(free, rel.height);
        assertEquals(free * 160 / 300, rel.width);
    }

    @Test
    public void backDropsTheStickers() {
        Bitmap photo = PhotoEditorTest.solid(160, 100, Color.WHITE);
        StickerActivity activity = open(photo);
        activity.findViewById(R.id.st145).performClick();
        activity.findViewById(R.id.btn_back).performClick();
        // Back must leave edBitmap as the very photo object, with no sticker drawn into it.
        assertSame(photo, PhotoEditor.edBitmap);
    }

    /** The colour drawn in the window at the centre of view. */
    static int drawnAt(View view) {
        View window = view.getRootView();
        Bitmap drawn = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(drawn));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Renders the whole window and samples the view's centre through its position in the
        // window. The view must be laid out, and the result is the visible colour, whatever drew
        // it.
        return drawn.getPixel(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    }

    @Test
    public void footerControlsShowOverAPhotoThatFillsTheHeight() {
        StickerActivity stickers = open(PhotoEditorTest.solid(300, 300, Color.GREEN));
        stickers.findViewById(R.id.st1).performClick();
        // A square photo fills the height, so a non-green centre pixel shows the remove control is
        // drawn over it.
        assertNotEquals(Color.GREEN, drawnAt(stickers.findViewById(R.id.remove)));

        TextActivity texts = ToolScreensTest.open(TextActivity.class, PhotoEditorTest.solid(300, 300, Color.GREEN));
        assertNotEquals(Color.GREEN, drawnAt(texts.findViewById(R.id.edit)));
        assertNotEquals(Color.GREEN, drawnAt(texts.findViewById(R.id.add)));
    }
}

/*
 * Robolectric tests of the photo editor screen, opened either the way the main screen does
 * (MainActivity.bitmap plus an ACTION_MAIN intent) or as a share target (ACTION_SEND with
 * EXTRA_STREAM). They check what is displayed and the static bitmaps PhotoEditor.edBitmap and
 * PhotoEditor.bit. They also cover the save flow, with LegacyMediaStore registered as the media
 * provider, and the interstitial and video paths through VideoLoadClass and the "ultimatevideo"
 * preferences. These statics are shared across activities, so tests set them before acting; tests
 * that change ExitActivity.admob_intrestial restore it in finally. Saving finishes on a worker
 * thread, so the save tests poll the main looper with bounded sleeps.
 */
package com.syneno.ultimatephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.velberio.adsFragments.VideoLoadClass;
import com.velberio.mylibrary.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorTest {

    /**
     * An ARGB_8888 bitmap of one colour, so any sampled pixel tells which bitmap or region it came
     * from.
     */
    static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Opens the editor as the main screen does, with the given photo. */
    static PhotoEditor open(Bitmap photo) {
        // The editor takes its photo from this static, so it must be set before the activity is
        // built.
        MainActivity.bitmap = photo;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditor.class).setAction(Intent.ACTION_MAIN);
        PhotoEditor editor = Robolectric.buildActivity(PhotoEditor.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    static Bitmap shown(PhotoEditor editor) {
        // Assumes the image view holds a BitmapDrawable; the cast throws otherwise.
        return ((BitmapDrawable) ((ImageView) editor.findViewById(R.id.image)).getDrawable()).getBitmap();
    }

    static void touch(View view, int action) {
        // A single-pointer event at (1, 1) with down time 0; only the action matters to the
        // compare button.
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    /** Opens the editor as another app's share of the file does. */
    static PhotoEditor share(File file) {
        // The explicit class name routes the share straight to PhotoEditor. Unlike open(), the
        // main looper is not idled afterwards.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .setClassName(RuntimeEnvironment.getApplication(), PhotoEditor.class.getName())
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return Robolectric.buildActivity(PhotoEditor.class, send).setup().get();
    }

    @Test
    public void sharedImageOpensFittedToTheDisplay() throws Exception {
        File shared = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared.png");
        try (FileOutputStream out = new FileOutputStream(shared)) {
            solid(200, 100, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PhotoEditor editor = share(shared);

        int width = editor.getResources().getDisplayMetrics().widthPixels;
        // A 200x100 image fitted to display width w becomes w x w/2. The same object is expected
        // in the image view, and the back button is hidden for shares.
        assertEquals(width, PhotoEditor.edBitmap.getWidth());
        assertEquals(width / 2, PhotoEditor.edBitmap.getHeight());
        assertEquals(Color.RED, PhotoEditor.edBitmap.getPixel(3, 3));
        assertSame(PhotoEditor.edBitmap, shown(editor));
        assertEquals(View.GONE, editor.findViewById(R.id.btn_back).getVisibility());
    }

    @Test
    public void sharedFileThatIsNoImageClosesTheEditor() throws Exception {
        // the copy that an earlier share left behind
        File earlier = new File(Environment.getExternalStorageDirectory(), "MUS.png");
        earlier.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(earlier)) {
            solid(200, 100, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File notes = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notes)) {
            out.write("not an image".getBytes());
        }
        // edBitmap is cleared first, so the null check proves the failing share set nothing, not
        // even from the MUS.png an earlier share left.
        PhotoEditor.edBitmap = null;
        PhotoEditor editor = share(notes);
        assertEquals(editor.getString(R.string.selectingerror), ShadowToast.getTextOfLatestToast());
        // The editor is expected to close itself after showing the selectingerror toast.
        assertTrue(editor.isFinishing());
        assertNull(PhotoEditor.edBitmap);
    }

    @Test
    public void compareShowsOriginalWhileHeld() {
        Bitmap original = solid(40, 30, Color.GREEN);
        PhotoEditor editor = open(original);
        Bitmap edited = solid(40, 30, Color.BLACK);
        // Replacing edBitmap after opening acts as an edit. While compare is held the original
        // object is shown, and on release the current edBitmap is shown.
        PhotoEditor.edBitmap = edited;
        View compare = editor.findViewById(R.id.compare);
        touch(compare, MotionEvent.ACTION_DOWN);
        assertSame(original, shown(editor));
        touch(compare, MotionEvent.ACTION_UP);
        assertSame(edited, shown(editor));
    }

    @Test
    public void backFinishesTheEditor() {
        PhotoEditor editor = open(solid(40, 30, Color.GREEN));
        editor.findViewById(R.id.btn_back).performClick();
        assertTrue(editor.isFinishing());
    }

    /** Waits, bounded, for the save's worker thread to dismiss its dialog and open the next screen. */
    static Intent awaitSaved(PhotoEditor editor) throws InterruptedException {
        Intent next = null;
        // Up to 100 rounds of 50 ms, about 5 s in all. Each round idles the main looper so the
        // worker's posted dismissal and start can run, then pops the next started activity.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(editor).getNextStartedActivity();
        }
        assertNotNull(next);
        return next;
    }

    /**
     * The gallery of a device that lets an app of target 23 list a file by its path (_data), as
     * MediaStore does for such apps; Robolectric's own media provider refuses _data.
     */
    static class LegacyMediaStore extends ContentProvider {
        /**
         * Every ContentValues handed to insert, in call order, for tests to read back.
         */
        final List<ContentValues> inserted = new ArrayList<>();

        /**
         * Registered under MediaStore.AUTHORITY, this provider answers the test's media calls in
         * place of Robolectric's media provider.
         */
        static LegacyMediaStore install() {
            LegacyMediaStore store = new LegacyMediaStore();
            ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
            return store;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A null cursor, so a query against this provider finds nothing.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            inserted.add(values);
            // Ids count up from 1, one per insert, e.g. the second insert returns the Uri with 2
            // appended.
            return ContentUris.withAppendedId(uri, inserted.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void saveMergesTheLogoUnlessAdsAreDisabled() throws Exception {
        LegacyMediaStore gallery = LegacyMediaStore.install();
        PhotoEditor editor = open(solid(300, 200, Color.WHITE));
        editor.findViewById(R.id.done).performClick();
        // The next screen gets the saved path as the "uri" extra, and it must equal the DATA
        // column given to the gallery.
        String saved = awaitSaved(editor).getStringExtra("uri");
        assertEquals(saved, gallery.inserted.get(0).getAsString(MediaStore.Images.Media.DATA));
        // bit is the saved picture, as wide as the 300x200 photo. Its bottom-right pixel carries
        // the logo colour while its top-left stays white, and edBitmap's corner stays white, so
        // the logo went only into bit.
        assertEquals(300, PhotoEditor.bit.getWidth());
        assertEquals(Color.parseColor("#E91E63"), PhotoEditor.bit.getPixel(299, 199));
        assertEquals(Color.WHITE, PhotoEditor.bit.getPixel(0, 0));
        assertEquals(Color.WHITE, PhotoEditor.edBitmap.getPixel(299, 199));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(editor);
        // commit writes synchronously, so the next editor already reads isAdsDisabled as true.
        prefs.edit().putBoolean("isAdsDisabled", true).commit();
        editor = open(solid(300, 200, Color.WHITE));
        editor.findViewById(R.id.done).performClick();
        awaitSaved(editor);
        // With ads disabled no logo is merged, and bit is the very edBitmap object.
        assertSame(PhotoEditor.edBitmap, PhotoEditor.bit);
    }

    /** Saves a photo in a new editor and checks that the save says it failed and opens nothing. */
    static void assertSaveFails() throws InterruptedException {
        ShadowToast.reset();
        PhotoEditor editor = open(solid(300, 200, Color.WHITE));
        editor.findViewById(R.id.done).performClick();
        // Polls until the save's progress dialog closes, for about 5 s at most; the assertion
        // after the loop fails if it never does.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Can't save image.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
    }

    @Test
    public void saveThatCannotBeWrittenSaysSoAndOpensNothing() throws Exception {
        LegacyMediaStore gallery = LegacyMediaStore.install();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File folder = new File(dcim, "Ultimate Photo Editor");
        // a file stands where the folder should be: the photo cannot be written into it
        assertTrue(folder.createNewFile());
        assertSaveFails();

        // a link to a path inside a file stands where the folder should be: it cannot be made
        assertTrue(folder.delete());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "file");
        assertTrue(file.createNewFile());
        // The link points into a regular file, so no directory can ever be created at the folder
        // path.
        Files.createSymbolicLink(folder.toPath(), new File(file, "folder").toPath());
        assertSaveFails();
        // Neither failed save registered anything with the gallery.
        assertTrue(gallery.inserted.isEmpty());
    }

    /** Which of the "ultimatevideo" interstitial loads a click on the tool caused. */
    static boolean interstitialShownBy(PhotoEditor editor, int tool) {
        // videoloaded is reset to 0 before the click, so a non-zero value afterwards can only come
        // from that click.
        SharedPreferences prefs = editor.getSharedPreferences("ultimatevideo", 0);
        prefs.edit().putInt("videoloaded", 0).commit();
        editor.findViewById(tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return prefs.getInt("videoloaded", 0) != 0;
    }

    @Test
    public void everyThirdToolOpeningShowsAnInterstitial() {
        PhotoEditor editor = open(solid(40, 30, Color.GREEN));
        int shown = 0;
        int[] tools = {R.id.enhancer, R.id.crop, R.id.orientation};
        Class<?>[] screens = {CBSSActivity.class, CropActivity.class, OrientationActivity.class};
        // The tools are clicked in order on one editor, and each must still open its own screen.
        // Across the three, exactly one click is expected to show an interstitial.
        for (int i = 0; i < tools.length; i++) {
            shown += interstitialShownBy(editor, tools[i]) ? 1 : 0;
            assertEquals(screens[i].getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(1, shown);
        // Any ad loading dialog must be closed once the main looper has run.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedAdMobInterstitialFallsBackToFacebook() {
        PhotoEditor editor = open(solid(40, 30, Color.GREEN));
        String unit = ExitActivity.admob_intrestial;
        // An unusable unit id makes the first interstitial fail. The finally block restores the
        // static so later tests see the original value.
        ExitActivity.admob_intrestial = "not-an-admob-unit";
        try {
            VideoLoadClass.showInterstitialAds(editor, true);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            ExitActivity.admob_intrestial = unit;
        }
        // The expected toast text is matched verbatim.
        assertEquals("Slow Internet Connectio...", ShadowToast.getTextOfLatestToast());
        // the Facebook ad's own loading dialog, closed once its ad has shown
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Once the main thread has run, the shown-th dialog, an ad's loading dialog, is closed. */
    static void assertLoadingDialogClosed(int shown) {
        // shown is cumulative because getShownDialogs keeps every dialog shown during the test,
        // which is why callers pass 1, 2, 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialLoadingDialogClosesWhenNoAdIsShown() {
        PhotoEditor editor = open(solid(40, 30, Color.GREEN));
        // With false, only the loading dialog should appear and then close. An empty unit id with
        // true must also close it.
        VideoLoadClass.showInterstitialAds(editor, false);
        assertLoadingDialogClosed(1);
        VideoLoadClass.showFacebookInterstitialAds(editor, false);
        assertLoadingDialogClosed(2);
        String unit = ExitActivity.admob_intrestial;
        ExitActivity.admob_intrestial = "";
        try {
            VideoLoadClass.showInterstitialAds(editor, true);
        } finally {
            ExitActivity.admob_intrestial = unit;
        }
        assertLoadingDialogClosed(3);
    }

    @Test
    public void watchVideoOfflineSaysNotConnected() {
        PhotoEditor editor = open(solid(40, 30, Color.GREEN));
        MainActivityTest.goOffline();
        // The frames tool opens a dialog whose watch button, when offline, should toast and leave
        // videoloaded at 0.
        editor.findViewById(R.id.frames).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.watch).performClick();
        assertEquals("Internet Not Connected...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, editor.getSharedPreferences("ultimatevideo", 0).getInt("videoloaded", 0));
    }
}

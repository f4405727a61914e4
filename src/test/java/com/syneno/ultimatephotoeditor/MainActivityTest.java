/*
 * Robolectric tests of the app's main screen. Each test grants permissions through the application
 * shadow, builds MainActivity with start(), then clicks its views or feeds it results. It then
 * checks the dialogs, toasts and started intents, and the static MainActivity.bitmap the screen
 * leaves behind. start() and goOffline() are shared with the editor tests. The gallery test builds
 * its provider on PhotoEditorTest.LegacyMediaStore. Tests that expect the permission dialog grant
 * less than PERMISSIONS before start(), because the dialog is already showing once start()
 * returns.
 */
package com.syneno.ultimatephotoeditor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.velberio.adsFragments.BannerFragment;
import com.velberio.mylibrary.ExitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three runtime permissions in the order the screen is expected to request them.
     * assertArrayEquals compares order too, so reordering this array breaks the permission test.
     */
    static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * setup() drives the activity through create, start and resume. Idling the main looper then
     * runs whatever those steps posted, so banners, animations and dialogs exist when a test
     * looks.
     */
    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Grants at application level. Call it before start() for checks made while the screen is
     * created, or before feeding a permission result.
     */
    static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * A null active network is what the offline link and video tests rely on for the app to see no
     * connection.
     */
    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void startWithPermissionsShowsBannerAndNoDialog() {
        grant(PERMISSIONS);
        MainActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.myContainer_fbBanner) instanceof BannerFragment);
        assertTrue(activity.findViewById(R.id.setting).getAnimation().hasStarted());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void permissionDialogAsksForAllThreeUntilGranted() {
        // Only CAMERA is granted, so both storage permissions are missing and the dialog shows.
        // Its ok button should request all three under code 100, not just the missing ones.
        grant(Manifest.permission.CAMERA);
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // granting only the first answer still leaves storage missing, which may be asked again
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[1], true);
        // -1 and 0 are PackageManager.PERMISSION_DENIED and PERMISSION_GRANTED. With storage
        // denied but a rationale allowed, a new dialog object is expected, not the dismissed one
        // reshown.
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, -1, -1});
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != dialog && again.isShowing());
        again.dismiss();

        // denied for good ("don't ask again"): the dialog is not shown again
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[1], false);
        // With the rationale now false for storage, the screen must not show a dialog, so the
        // latest dialog is still the dismissed one.
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{-1, -1, -1});
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Granting at the shadow as well as in the results array keeps the screen's own permission
        // checks consistent with the answer it receives.
        grant(PERMISSIONS);
        activity.onRequestPermissionsResult(100, PERMISSIONS, new int[]{0, 0, 0});
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void settingsIconTogglesPanelAndBackgroundHidesIt() {
        grant(PERMISSIONS);
        MainActivity activity = start();
        View privacy = activity.findViewById(R.id.privacy);
        // The first click on the settings icon leaves the panel hidden and the second shows it. A
        // click on the root layout then hides it again.
        activity.findViewById(R.id.setting).performClick();
        assertEquals(View.GONE, privacy.getVisibility());
        activity.findViewById(R.id.setting).performClick();
        assertEquals(View.VISIBLE, privacy.getVisibility());
        activity.findViewById(R.id.main).performClick();
        assertEquals(View.GONE, privacy.getVisibility());
    }

    @Test
    public void linksOpenTheirAddressOnline() {
        grant(PERMISSIONS);
        MainActivity activity = start();
        // expected and ids are matched by index, so the rate link pairs with the store address.
        // Each click's started intent is popped before the next click.
        String[] expected = {ExitActivity.privacy_policy,
                "https://play.google.com/store/apps/details?id=com.syneno.ultimatephotoeditor", ExitActivity.more_app};
        int[] ids = {R.id.privacy_url, R.id.rate, R.id.more_app};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(Uri.parse(expected[i]), intent.getData());
        }
    }

    @Test
    public void linksShowToastOffline() {
        grant(PERMISSIONS);
        MainActivity activity = start();
        goOffline();
        for (int id : new int[]{R.id.privacy_url, R.id.rate, R.id.more_app}) {
            // Reset before each click so that the latest toast can only come from that click.
            ShadowToast.reset();
            activity.findViewById(id).performClick();
            assertEquals("Network Not Available...", ShadowToast.getTextOfLatestToast());
        }
        // No link started anything while offline.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void galleryPickIsResampledScaledAndOpensEditor() throws Exception {
        grant(PERMISSIONS);
        MainActivity activity = start();
        // A real PNG in the cache dir, large enough on both sides to need downsampling.
        File picked = new File(activity.getCacheDir(), "picked.png");
        Bitmap source = Bitmap.createBitmap(2400, 1200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity.findViewById(R.id.gal).performClick();
        // The gallery button starts a chooser for a result, and the ACTION_PICK intent rides in
        // its EXTRA_INTENT. receiveResult must be given the chooser itself so the result matches
        // that request.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoEditor.class.getName(), editor.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, editor.getAction());
        // resampled by halves to 600x300 at most 1024 a side, then fitted to the display's width
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // 2400 halves to 1200, which is still over 1024, then to 600. Fitting that to a display
        // width w gives w x w/2, since the 2:1 shape is kept.
        assertEquals(width, MainActivity.bitmap.getWidth());
        assertEquals(width / 2, MainActivity.bitmap.getHeight());
        // A pixel near the corner confirms the content survived decoding and scaling, not just the
        // size.
        assertEquals(Color.BLUE, MainActivity.bitmap.getPixel(5, 5));
    }

    @Test
    public void galleryPickThatCannotBeOpenedSaysSo() throws Exception {
        grant(PERMISSIONS);
        MainActivity activity = start();
        // Two bad picks: a text file that cannot decode as an image, and a content Uri whose
        // provider offers only a display name.
        File notAnImage = new File(activity.getCacheDir(), "notes.txt");
        try (FileOutputStream out = new FileOutputStream(notAnImage)) {
            out.write("not an image".getBytes());
        }
        // a provider that gives no file path (no _data column)
        ShadowContentResolver.registerProviderInternal("picker", new PhotoEditorTest.LegacyMediaStore() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DISPLAY_NAME});
                cursor.addRow(new Object[]{"photo.jpg"});
                return cursor;
            }
        });
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (Uri picked : new Uri[]{Uri.fromFile(notAnImage), Uri.parse("content://picker/images/1")}) {
            ShadowToast.reset();
            activity.findViewById(R.id.gal).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
            // Discards any plain started activity the click queued, so the null check at the end
            // of each round reflects only what the result caused.
            shadowOf(activity).getNextStartedActivity();
            shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picked));
            // Each failure is expected to toast the selectingerror string and to start no editor.
            assertEquals(activity.getString(R.string.selectingerror), ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
    }

    @Test
    public void cameraThumbnailOpensEditor() {
        grant(PERMISSIONS);
        MainActivity activity = start();
        activity.findViewById(R.id.cam).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera button starts ACTION_IMAGE_CAPTURE for a result. The reply carries the
        // picture as a Bitmap in the "data" extra.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Bitmap thumbnail = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        assertEquals(PhotoEditor.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // sameAs compares size, config and pixels, so the stored bitmap passes whether or not it
        // is the same object, as long as it is identical.
        assertTrue(MainActivity.bitmap.sameAs(thumbnail));
    }

    @Test
    public void backOpensExitDialogAndNoClosesIt() {
        grant(PERMISSIONS);
        MainActivity activity = start();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Yes calls System.exit, which would end the test JVM: only No is clicked
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        // Closing the dialog with No must not finish the activity.
        assertFalse(activity.isFinishing());
    }
}

/*
 * Hosts the editing of a single photo. It loads the photo from an image shared with ACTION_SEND,
 * which is resampled and scaled to fit the screen, or from MainActivity.bitmap for ACTION_MAIN.
 * The loaded image is shown, and each tool button opens another activity, some through the
 * exitpage_Utils interstitial helper. The frames tool stays locked until a rewarded video sets a
 * flag in the "ultimatevideo" preferences. Saving captures a logo view, merges it in unless ads
 * are disabled, writes the file on a worker thread and, when the progress dialog closes, registers
 * the file with MediaStore and opens SaveShareActivity.
 */
package com.syneno.ultimatephotoeditor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.velberio.adsFragments.BannerFragment;
import com.velberio.adsFragments.VideoLoadClass;
import com.velberio.adsFragments.exitpage_Utils;
import com.velberio.mylibrary.ExitActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Ad callbacks arrive here only after onCreate registers this activity as the listener, which it
 * does only when the internet check passes.
 */
public class PhotoEditor extends AppCompatActivity implements RewardedVideoAdListener {

    ImageView image,enhancer,crop,orientation,effects,overlays,frames,border,stickers,text;
    Button done,compare;
    ImageButton back;
    /**
     * The image as first loaded and scaled; the compare button shows it while pressed.
     */
    Bitmap bitmap;
    /**
     * Static, so the values are shared across instances. edBitmap is the current edited image,
     * shown on resume, and bit is the image that saveBitmap writes to disk.
     */
    static Bitmap edBitmap,bit;
    RelativeLayout header,footer;
    /**
     * Set to edBitmap at each save, before any logo is merged.
     */
    static public Bitmap withoutwatermark;
    RelativeLayout rel;
    Typeface ttf;
    /**
     * Written by the save worker thread and read by the dismiss listener; null there means the
     * save failed.
     */
    String filename;
    Animation bottomUp,bottomDown;
    TextView headertext;
    LinearLayout logo_ll;

    /*video ad*/
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Default preferences; when isAdsDisabled is true, saving skips the logo merge.
     */
    SharedPreferences remove_ad_pref;
    /**
     * Replaced on each showDialog call; onRewarded dismisses whichever dialog is current. onCreate
     * assigns it first, so it is not null.
     */
    private Dialog dialog;
    /**
     * Holds the "videoloaded" int; 0, the default, keeps the frames tool locked.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    @Override
    public void onRewardedVideoStarted() {
        // Requests the next ad as soon as one starts, so another can be ready when the lock dialog
        // is shown again.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdClosed() {
        loadRewardedVideoAd();
    }

    @Override
    public void onRewarded(final RewardItem reward) {

        // Any value other than 0 unlocks frames, because FramesOpenListener tests only for 0. The
        // value stays in the preferences file, so the unlock lasts across launches.
        editor.putInt("videoloaded",11);
        editor.commit();
        editor.apply();
        dialog.dismiss();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.w("PhotoEditor","Not show");
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Requests another ad on each failure.
        loadRewardedVideoAd();
        Log.w("PhotoEditor","Fail");

    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }


    @Override
    public void onRewardedVideoCompleted() {

    }


    /**
     * Builds a non-cancelable lock dialog with a cancel button and a watch button, then shows it.
     */
    public  void showDialog(Activity activity){
        dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.watch_video_lock);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button cancel=(Button)dialog.findViewById(R.id.cancle);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Button watch= (Button) dialog.findViewById(R.id.watch);
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // When online with a loaded ad, the video is shown and the unlock happens
                    // later in onRewarded. When online without a loaded ad, VideoLoadClass shows
                    // an interstitial instead. When offline, only a toast is shown.
                    if(exitpage_Utils.checkInternet(getApplication())) {
                        if (mRewardedVideoAd.isLoaded()) {
                            mRewardedVideoAd.show();
                        } else {
                            dialog.dismiss();
                            VideoLoadClass.showInterstitialAds(PhotoEditor.this,true);
                         }
                    }
                    else{
                        dialog.dismiss();
                         Toast.makeText(getApplicationContext(),"Internet Not Connected...",Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after every branch, including after show(), so the dialog never stays open
                // behind the video.
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    /**
     * The ad unit id comes from ExitActivity.admob_revoded_video.
     */
    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(ExitActivity.admob_revoded_video,  new AdRequest.Builder().build());
    }

    private void showFragmentFBBanner(Fragment myFragment) {

            // replace swaps out any fragment already in myContainer_fbBanner.
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.myContainer_fbBanner, myFragment);
            transaction.commit();

    }


    @SuppressLint({"WrongConstant", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; requesting them after content
        // is added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photoeditor);

        showFragmentFBBanner(new BannerFragment());
        /* for video ad*/
        prefs = getSharedPreferences("ultimatevideo",MODE_PRIVATE);
        // prefs, editor and dialog are created before any ad callback or click can use them.
        editor = prefs.edit();
        dialog = new Dialog(this);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);

        // Without a connection, ads are not initialized, no listener is set and no ad is
        // requested. Exceptions during setup are swallowed.
        if (exitpage_Utils.checkInternet(getApplication())) {
            try {
                MobileAds.initialize(this, ExitActivity.admob_app_id);
                mRewardedVideoAd.setRewardedVideoAdListener(this);
                loadRewardedVideoAd();


            } catch (Exception e) {
            }
        }
        remove_ad_pref = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());


        /*init view*/
        header = (RelativeLayout) findViewById(R.id.header);
        footer = (RelativeLayout) findViewById(R.id.footer);
        // The footer starts invisible and is made visible again below, where it slides in with the
        // bottom_up animation.
        footer.setVisibility(View.INVISIBLE);
        rel = (RelativeLayout) findViewById(R.id.rel);
        headertext = (TextView) findViewById(R.id.headertext);
        enhancer = (ImageView) findViewById(R.id.enhancer);
        crop = (ImageView) findViewById(R.id.crop);
        orientation = (ImageView) findViewById(R.id.orientation);
        effects = (ImageView) findViewById(R.id.effects);
        overlays = (ImageView) findViewById(R.id.overlays);
        frames = (ImageView) findViewById(R.id.frames);
        border = (ImageView) findViewById(R.id.border);
        stickers = (ImageView) findViewById(R.id.stickers);
        text = (ImageView) findViewById(R.id.text);
        done = (Button) findViewById(R.id.done);
        compare = (Button) findViewById(R.id.compare);
        back = (ImageButton) findViewById(R.id.btn_back);
        image = (ImageView) findViewById(R.id.image);
        logo_ll=(LinearLayout)findViewById(R.id.logo_ll);
        bottomUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(bottomUp);
        /*get intent*/
        Intent in = getIntent();
        String action = in.getAction();
        // Only SEND and MAIN load an image; with any other action, bitmap stays null.
        if (action.equals(Intent.ACTION_SEND)) {
            Uri imageUri = in.getParcelableExtra(Intent.EXTRA_STREAM);

            if (imageUri != null) {
                try {
                    // Shared launches hide the back button, while MAIN launches show it.
                    back.setVisibility(View.GONE);
                    String filePath = getRealPathFromURI(imageUri);
                    // The resampled copy always goes to the same MUS.png file on external storage,
                    // replacing the previous one.
                    String dest = Environment.getExternalStorageDirectory() + "/MUS" + ".png";
                    try {

                        ImageUtils.resampleImageAndSaveToNewLocation(filePath, dest);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), getString(R.string.selectingerror), Toast.LENGTH_LONG).show();
                        // If resampling fails, the user sees a toast and the activity closes
                        // without showing an image.
                        finish();
                        return;
                    }
                    bitmap = BitmapFactory.decodeFile(dest);
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    float width = metrics.widthPixels;
                    float height = metrics.heightPixels;
                    float bitmapWidth = bitmap.getWidth();
                    float bitmapHeight = bitmap.getHeight();
                    // Worked cases on a 1080x1920 screen. A 2000x1000 image is wider than the
                    // screen, so height = 1080*0.5 = 540, giving 1080x540. A 500x800 image fits,
                    // so the else branch scales it up to 1080 wide, with height = 1080*1.6 = 1728.
                    float bitmapRatio = bitmapWidth / bitmapHeight;
                    float inverseBitmapRatio = bitmapHeight / bitmapWidth;
                    // fit the image to the screen, keeping its aspect ratio
                    if (bitmapWidth > width) {
                        height = width * inverseBitmapRatio;
                    } else if (bitmapHeight > height) {
                        width = height * bitmapRatio;
                    } else {
                        height = width * inverseBitmapRatio;
                    }
                    // Clamps results that still overflow. A 2000x5000 image first gets height =
                    // 1080*2.5 = 2700, which is over 1920, so height becomes 1920 and width
                    // becomes 1920*0.4 = 768.
                    if (height > metrics.heightPixels) {
                        height = metrics.heightPixels;
                        width = height * bitmapRatio;
                    }

                    // Passing false selects unfiltered scaling; the float sizes are truncated
                    // toward zero.
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);

                    // bitmap and edBitmap start as the same object; compare only shows a
                    // difference once edBitmap is replaced.
                    edBitmap = bitmap;


                } catch (Exception e) {
                    // Any other failure, such as decodeFile returning null, is printed, and the
                    // activity stays open with whatever bitmap holds.
                    e.printStackTrace();
                }
            }

        } else if (action.equals(Intent.ACTION_MAIN)) {
            // Both fields take the same bitmap from MainActivity.
            bitmap = MainActivity.bitmap;
            edBitmap = MainActivity.bitmap;
            back.setVisibility(View.VISIBLE);
        }
        image.setImageBitmap(bitmap);
        ttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");

        headertext.setTypeface(ttf);
        done.setTypeface(ttf, Typeface.BOLD);
        compare.setTypeface(ttf, Typeface.BOLD);
        back.setOnClickListener(new BackClickListener());
        enhancer.setOnClickListener(new CbssOpenListener());
        crop.setOnClickListener(new CropOpenListener());
        orientation.setOnClickListener(new OrientationOpenListener());
        effects.setOnClickListener(new EffectsOpenListener());
        overlays.setOnClickListener(new OverlaysOpenListener());
        frames.setOnClickListener(new FramesOpenListener());
        border.setOnClickListener(new BorderOpenListener());
        stickers.setOnClickListener(new StickerOpenListener());
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(PhotoEditor.this, TextActivity.class);
                // The header height is passed unchanged, and the footer height is passed less a
                // sixth; for example, 180 becomes 180 - 30 = 150.
                in.putExtra("header", header.getHeight());
                in.putExtra("footer", footer.getHeight() - (footer.getHeight() / 6));

                startActivity(in);
            }
        });
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBitmap();
            }
        });
        // Pressing shows the first-loaded bitmap and releasing shows edBitmap. Other actions,
        // including cancel, leave the view as it is. Returning true consumes the touch, so no
        // click fires.
        compare.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        image.setImageBitmap(bitmap);
                        break;

                    case MotionEvent.ACTION_UP:
                        image.setImageBitmap(edBitmap);
                        break;
                }
                return true;
            }
        });
    }


    @SuppressLint("WrongConstant")
    private void saveBitmap() {
        // The logo layout is made visible only long enough to capture its drawing cache.
        // createBitmap copies the cache, so the copy survives when the cache is disabled and the
        // view is hidden again.
        logo_ll.setVisibility(View.VISIBLE);
        logo_ll.setDrawingCacheEnabled(true);
        Bitmap logo = Bitmap.createBitmap(logo_ll.getDrawingCache());
        logo_ll.setDrawingCacheEnabled(false);
        logo_ll.setVisibility(View.GONE);
        withoutwatermark=edBitmap;

        // With ads disabled, the unmodified edited image is saved; otherwise the logo is merged
        // into it.
        if (remove_ad_pref.getBoolean("isAdsDisabled",false))
        {
            bit=edBitmap;
        }
        else {
            bit = ImageUtils.mergelogo(edBitmap, logo);
        }
        // An indeterminate, non-cancelable progress dialog stays up until the worker thread
        // dismisses it.
        final ProgressDialog ringProgressDialog = ProgressDialog.show(PhotoEditor.this, "", getString(R.string.save_image_), true);
        ringProgressDialog.setCancelable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Images are saved under DCIM in an "Ultimate Photo Editor" folder, which is
                    // created on first use.
                    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Ultimate Photo Editor");
                    if (file.exists() || file.mkdirs()) {
                        // A timestamp keeps names distinct, for example Photo_<millis>.jpg.
                        String fileName = "Photo_" + System.currentTimeMillis() + ".jpg";
                        filename = file.getPath() + File.separator + fileName;
                        File myfile = new File(filename);
                        FileOutputStream outputStream = null;
                        try {
                            if (!myfile.exists()) {
                                myfile.createNewFile();
                            }
                            outputStream = new FileOutputStream(myfile);
                            // Written as PNG, a lossless format, so the quality argument of 10 has
                            // no effect on the output.
                            bit.compress(Bitmap.CompressFormat.PNG, 10, outputStream);
                            outputStream.flush();
                            outputStream.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Clearing filename makes the dismiss listener show the failure toast
                            // instead of opening the share screen.
                            filename = null;
                            if (outputStream != null) {
                                outputStream.close();
                            }
                        }
                        // Keeps the progress dialog visible for at least a second before
                        // dismissing it.
                        Thread.sleep(1000);
                        ringProgressDialog.dismiss();
                    } else {
                        Log.d("", "Can't create directory to save image.");
                        filename = null;
                        ringProgressDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        }).start();
        // Runs on dismiss and reads filename, which the worker thread set before dismissing, or
        // cleared when the image could not be written.
        ringProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (filename == null) {
                    Toast.makeText(getApplicationContext(), "Can't save image.", Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(getApplicationContext(), getString(R.string.saved)+" "+filename, Toast.LENGTH_SHORT).show();
                // Registers the new file with MediaStore, then passes the path as the "uri" extra
                // together with the same header and footer heights used by the tools.
                addImageGallery(new File(filename));
                Intent in = new Intent(PhotoEditor.this, SaveShareActivity.class);
                in.putExtra("uri", filename);
                in.putExtra("header", header.getHeight());
                in.putExtra("footer", footer.getHeight() - (footer.getHeight() / 6));

                startActivity(in);
            }
        });

    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onResume() {
        super.onResume();
        // Shows edBitmap on each return to this screen, so the view reflects the current value of
        // the shared static field.
        image.setImageBitmap(edBitmap);
        // Makes the compare button visible again if it has been set to GONE.
        if (compare.getVisibility() == View.GONE) {
            compare.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Returns the path from the URI itself when no cursor is returned; otherwise it reads the DATA
     * column of the first row, or null without such a row or column.
     */
    private String getRealPathFromURI(Uri contentURI) {
        // A null projection returns every column, so the DATA lookup below works whenever the
        // provider exposes that column.
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);

        if (cursor == null) {
            return contentURI.getPath();
        } else {
            boolean hasRow = cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = hasRow && idx >= 0 ? cursor.getString(idx) : null;
            cursor.close();
            return path;
        }
    }

    /**
     * True only when there is an active network and it reports being connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Inserts a MediaStore row with the file path as DATA and the MIME type image/jpeg; the file
     * itself is not read.
     */
    private void addImageGallery(File file) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
    }

    class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Closes the editor and returns to the previous screen on the back stack.
            finish();
        }
    }

    /**
     * Enhancer, crop, orientation, effects and, once unlocked, frames open through
     * showInterstitialAds_conter with the target class. Overlays and border start their activities
     * directly.
     */
    class CbssOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            exitpage_Utils.showInterstitialAds_conter(PhotoEditor.this, CBSSActivity.class);

        }
    }

    class CropOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            exitpage_Utils.showInterstitialAds_conter(PhotoEditor.this, CropActivity.class);
        }
    }

    class OrientationOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            exitpage_Utils.showInterstitialAds_conter(PhotoEditor.this, OrientationActivity.class);
        }
    }

    class EffectsOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            exitpage_Utils.showInterstitialAds_conter(PhotoEditor.this, EffectsActivity.class);

        }
    }

    class OverlaysOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(PhotoEditor.this, OverlaysActivity.class));
        }
    }

    class FramesOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {

            // A stored 0 keeps frames locked and shows the rewarded-video dialog; any other value
            // opens frames.
            if(prefs.getInt("videoloaded",0)==0){
                showDialog(PhotoEditor.this);


            }else{
                exitpage_Utils.showInterstitialAds_conter(PhotoEditor.this, FramesActivity.class);

            }
        }
    }
    class BorderOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(new Intent(PhotoEditor.this, BorderActivity.class));
        }
    }
    class StickerOpenListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Passes the same header and footer heights as the text tool, with a sixth subtracted
            // from the footer.
            Intent in = new Intent(PhotoEditor.this, StickerActivity.class);
            in.putExtra("header", header.getHeight());
            in.putExtra("footer", footer.getHeight() - (footer.getHeight() / 6));
            startActivity(in);
        }
    }


}

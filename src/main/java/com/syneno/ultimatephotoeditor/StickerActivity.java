/*
 * Lets the user place sticker images over the photo held in PhotoEditor.edBitmap, then writes the
 * result back to that same static field. onCreate scales the photo to fit the screen between the
 * header and footer, sizes the container rel to match, and gives each of the 145 sticker buttons
 * one click listener. Each sticker tap appends a half-scaled ImageView to sticker_rel and raises
 * count, and the remove button uses count to delete stickers newest first. Done snapshots rel into
 * a new bitmap before finishing, while back finishes without touching PhotoEditor.edBitmap.
 */
package com.syneno.ultimatephotoeditor;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velberio.adsFragments.BannerFragment;

/**
 * Views and the sticker counter are instance fields, so the inner and anonymous listeners below
 * read and change them at click time. If the activity is recreated, onCreate runs again and no
 * placed sticker is re-added.
 */
public class StickerActivity extends AppCompatActivity {

    /**
     * Both animations are loaded from R.anim in onCreate; bottomUp slides the footer in.
     */
    Animation bottomUp;
    Animation bottomDown;
    /**
     * Container sized to the scaled photo in onCreate; Done captures what it draws.
     */
    RelativeLayout rel;
    RelativeLayout header;
    RelativeLayout footer;
    TextView headertext;
    /**
     * Starts as the shared PhotoEditor.edBitmap and is then replaced by the scaled copy shown in
     * image.
     */
    Bitmap bitmap;
    ImageView image;
    ImageButton back_button;
    /**
     * Font loaded from assets in onCreate and applied to the header text.
     */
    Typeface ttf;
    /**
     * Captures rel and returns it through PhotoEditor.edBitmap.
     */
    Button done;
    /**
     * Undo button: every sticker add shows it, and it is hidden when the last sticker is removed.
     */
    Button remove;

    /**
     * One field per sticker button, st1 through st145; each button is bound to the drawable with
     * the same number.
     */
    Button st1, st2, st3, st4, st5, st6, st7, st8, st9, st10;
    Button st11, st12, st13, st14, st15, st16, st17, st18, st19, st20;
    Button st21, st22, st23, st24, st25, st26, st27, st28, st29, st30;
    Button st31, st32, st33, st34, st35, st36, st37, st38, st39, st40;
    Button st41, st42, st43, st44, st45, st46, st47, st48, st49, st50;
    Button st51, st52, st53, st54, st55, st56, st57, st58, st59, st60;
    Button st61, st62, st63, st64, st65, st66, st67, st68, st69, st70;
    Button st71, st72, st73, st74, st75, st76, st77, st78, st79, st80;
    Button st81, st82, st83, st84, st85, st86, st87, st88, st89, st90;
    Button st91, st92, st93, st94, st95, st96, st97, st98, st99, st100;
    Button st101, st102, st103, st104, st105, st106, st107, st108, st109, st110;
    Button st111, st112, st113, st114, st115, st116, st117, st118, st119, st120;
    Button st121, st122, st123, st124, st125, st126, st127, st128, st129, st130;
    Button st131, st132, st133, st134, st135, st136, st137, st138, st139, st140;
    Button st141, st142, st143, st144, st145;


    SharedPreferences remove_ad_pref;

    /**
     * Parent of every placed sticker; its child indices are what count tracks.
     */
    RelativeLayout sticker_rel;

    /**
     * Child index of the newest sticker in sticker_rel, or -1 when there is none. Adding raises it
     * and remove lowers it, so it equals the number of stickers minus one, as long as sticker_rel
     * holds no other children.
     */
    int count=-1;

    /**
     * Puts the given fragment into the R.id.myContainer_fbBanner container and replaces any
     * fragment already there; the container comes from activity_sticker, so this has to run after
     * setContentView.
     */
    private void showFragmentFBBanner(Fragment fragment) {

        // commit() schedules the transaction instead of running it at once, so the fragment is
        // attached on a later pass of the main thread.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.myContainer_fbBanner, fragment)
                .commit();
    }

    /**
     * Builds the whole screen in one pass: full-screen window, layout, banner, view lookups,
     * scaled photo, then listeners. The photo steps need PhotoEditor.edBitmap to be set before
     * this activity starts, because its width and height are read without a check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; a request after the content is
        // added throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both value and mask, so only that bit changes and the other
        // window flags keep their values.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById below depends on this layout; an id it lacks returns null and fails
        // at first use.
        setContentView(R.layout.activity_sticker);

        // Facebook Banner Ads
        showFragmentFBBanner(new BannerFragment());

        header = (RelativeLayout) findViewById(R.id.header);
        rel = (RelativeLayout) findViewById(R.id.rel);
        footer = (RelativeLayout) findViewById(R.id.footer);
        // Hidden at first, then made visible again just before the slide-up animation starts
        // further down.
        footer.setVisibility(View.INVISIBLE);
        sticker_rel = (RelativeLayout) findViewById(R.id.sticker_rel);
        image = (ImageView) findViewById(R.id.image);

        done = (Button) findViewById(R.id.done);
        // remove is shown by each sticker add and hidden again when count returns to its empty
        // value.
        remove = (Button) findViewById(R.id.remove);


        headertext = (TextView) findViewById(R.id.headertext);


        // sticker buttons
        st1 = (Button) findViewById(R.id.st1);
        // Each lookup casts to Button, so a view with that id that is not a Button throws
        // ClassCastException here at startup.
        st2 = (Button) findViewById(R.id.st2);
        st3 = (Button) findViewById(R.id.st3);
        st4 = (Button) findViewById(R.id.st4);
        st5 = (Button) findViewById(R.id.st5);
        st6 = (Button) findViewById(R.id.st6);
        st7 = (Button) findViewById(R.id.st7);
        st8 = (Button) findViewById(R.id.st8);
        st9 = (Button) findViewById(R.id.st9);
        st10 = (Button) findViewById(R.id.st10);

        st11 = (Button) findViewById(R.id.st11);
        st12 = (Button) findViewById(R.id.st12);
        st13 = (Button) findViewById(R.id.st13);
        st14 = (Button) findViewById(R.id.st14);
        st15 = (Button) findViewById(R.id.st15);

        st16 = (Button) findViewById(R.id.st16);
        st17 = (Button) findViewById(R.id.st17);
        st18 = (Button) findViewById(R.id.st18);
        st19 = (Button) findViewById(R.id.st19);
        st20 = (Button) findViewById(R.id.st20);

        st21 = (Button) findViewById(R.id.st21);
        st22 = (Button) findViewById(R.id.st22);
        st23 = (Button) findViewById(R.id.st23);
        st24 = (Button) findViewById(R.id.st24);
        st25 = (Button) findViewById(R.id.st25);

        st26 = (Button) findViewById(R.id.st26);
        st27 = (Button) findViewById(R.id.st27);
        st28 = (Button) findViewById(R.id.st28);
        st29 = (Button) findViewById(R.id.st29);
        st30 = (Button) findViewById(R.id.st30);

        st31 = (Button) findViewById(R.id.st31);
        st32 = (Button) findViewById(R.id.st32);
        st33 = (Button) findViewById(R.id.st33);
        st34 = (Button) findViewById(R.id.st34);
        st35 = (Button) findViewById(R.id.st35);

        st36 = (Button) findViewById(R.id.st36);
        st37 = (Button) findViewById(R.id.st37);
        st38 = (Button) findViewById(R.id.st38);
        st39 = (Button) findViewById(R.id.st39);
        st40 = (Button) findViewById(R.id.st40);

        st41 = (Button) findViewById(R.id.st41);
        st42 = (Button) findViewById(R.id.st42);
        st43 = (Button) findViewById(R.id.st43);
        st44 = (Button) findViewById(R.id.st44);
        st45 = (Button) findViewById(R.id.st45);

        st46 = (Button) findViewById(R.id.st46);
        st47 = (Button) findViewById(R.id.st47);
        st48 = (Button) findViewById(R.id.st48);
        st49 = (Button) findViewById(R.id.st49);
        st50 = (Button) findViewById(R.id.st50);

        st51 = (Button) findViewById(R.id.st51);
        st52 = (Button) findViewById(R.id.st52);
        st53 = (Button) findViewById(R.id.st53);
        st54 = (Button) findViewById(R.id.st54);
        st55 = (Button) findViewById(R.id.st55);

        st56 = (Button) findViewById(R.id.st56);
        st57 = (Button) findViewById(R.id.st57);
        st58 = (Button) findViewById(R.id.st58);
        st59 = (Button) findViewById(R.id.st59);
        st60 = (Button) findViewById(R.id.st60);

        st61 = (Button) findViewById(R.id.st61);
        st62 = (Button) findViewById(R.id.st62);
        st63 = (Button) findViewById(R.id.st63);
        st64 = (Button) findViewById(R.id.st64);
        st65 = (Button) findViewById(R.id.st65);

        st66 = (Button) findViewById(R.id.st66);
        st67 = (Button) findViewById(R.id.st67);
        st68 = (Button) findViewById(R.id.st68);
        st69 = (Button) findViewById(R.id.st69);
        st70 = (Button) findViewById(R.id.st70);

        st71 = (Button) findViewById(R.id.st71);
        st72 = (Button) findViewById(R.id.st72);
        st73 = (Button) findViewById(R.id.st73);
        st74 = (Button) findViewById(R.id.st74);
        st75 = (Button) findViewById(R.id.st75);

        st76 = (Button) findViewById(R.id.st76);
        st77 = (Button) findViewById(R.id.st77);
        st78 = (Button) findViewById(R.id.st78);
        st79 = (Button) findViewById(R.id.st79);
        st80 = (Button) findViewById(R.id.st80);

        st81 = (Button) findViewById(R.id.st81);
        st82 = (Button) findViewById(R.id.st82);
        st83 = (Button) findViewById(R.id.st83);
        st84 = (Button) findViewById(R.id.st84);
        st85 = (Button) findViewById(R.id.st85);

        st86 = (Button) findViewById(R.id.st86);
        st87 = (Button) findViewById(R.id.st87);
        st88 = (Button) findViewById(R.id.st88);
        st89 = (Button) findViewById(R.id.st89);
        st90 = (Button) findViewById(R.id.st90);

        st91 = (Button) findViewById(R.id.st91);
        st92 = (Button) findViewById(R.id.st92);
        st93 = (Button) findViewById(R.id.st93);
        st94 = (Button) findViewById(R.id.st94);
        st95 = (Button) findViewById(R.id.st95);

        st96 = (Button) findViewById(R.id.st96);
        st97 = (Button) findViewById(R.id.st97);
        st98 = (Button) findViewById(R.id.st98);
        st99 = (Button) findViewById(R.id.st99);
        st100 = (Button) findViewById(R.id.st100);

        st101 = (Button) findViewById(R.id.st101);
        st102 = (Button) findViewById(R.id.st102);
        st103 = (Button) findViewById(R.id.st103);
        st104 = (Button) findViewById(R.id.st104);
        st105 = (Button) findViewById(R.id.st105);

        st106 = (Button) findViewById(R.id.st106);
        st107 = (Button) findViewById(R.id.st107);
        st108 = (Button) findViewById(R.id.st108);
        st109 = (Button) findViewById(R.id.st109);
        st110 = (Button) findViewById(R.id.st110);

        st111 = (Button) findViewById(R.id.st111);
        st112 = (Button) findViewById(R.id.st112);
        st113 = (Button) findViewById(R.id.st113);
        st114 = (Button) findViewById(R.id.st114);
        st115 = (Button) findViewById(R.id.st115);

        st116 = (Button) findViewById(R.id.st116);
        st117 = (Button) findViewById(R.id.st117);
        st118 = (Button) findViewById(R.id.st118);
        st119 = (Button) findViewById(R.id.st119);
        st120 = (Button) findViewById(R.id.st120);

        st121 = (Button) findViewById(R.id.st121);
        st122 = (Button) findViewById(R.id.st122);
        st123 = (Button) findViewById(R.id.st123);
        st124 = (Button) findViewById(R.id.st124);
        st125 = (Button) findViewById(R.id.st125);

        st126 = (Button) findViewById(R.id.st126);
        st127 = (Button) findViewById(R.id.st127);
        st128 = (Button) findViewById(R.id.st128);
        st129 = (Button) findViewById(R.id.st129);
        st130 = (Button) findViewById(R.id.st130);

        st131 = (Button) findViewById(R.id.st131);
        st132 = (Button) findViewById(R.id.st132);
        st133 = (Button) findViewById(R.id.st133);
        st134 = (Button) findViewById(R.id.st134);
        st135 = (Button) findViewById(R.id.st135);

        st136 = (Button) findViewById(R.id.st136);
        st137 = (Button) findViewById(R.id.st137);
        st138 = (Button) findViewById(R.id.st138);
        st139 = (Button) findViewById(R.id.st139);
        st140 = (Button) findViewById(R.id.st140);
        st140 = (Button) findViewById(R.id.st140);

        st141 = (Button) findViewById(R.id.st141);
        st142 = (Button) findViewById(R.id.st142);
        st143 = (Button) findViewById(R.id.st143);
        st144 = (Button) findViewById(R.id.st144);
        st145 = (Button) findViewById(R.id.st145);


        // Both animations are loaded with the application context.
        bottomUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);
        // Made visible before startAnimation so the slide-up is seen from its first frame.
        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(bottomUp);

        // Reads the shared photo from the static field; if it is null, the getHeight call below
        // throws.
        bitmap = PhotoEditor.edBitmap;
        // createFromAsset fails at startup if Aspergit.otf is not among the app's assets.
        ttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
        headertext.setTypeface(ttf);


        // Starts at 0 and is overwritten below with the sum of the two extras.
        int action_h = 0;
        Intent intent = getIntent();
        // The caller passes header and footer heights as extras; when they are absent, 60 and 75
        // are used, which gives action_h 135. They are subtracted straight from the pixel height,
        // so they count as pixels.
        int header_h = intent.getIntExtra("header", 60);
        int footer_h = intent.getIntExtra("footer", 75);
        action_h = header_h + footer_h;

        // Stored as float so the ratios below use float division; with int values, 1500 / 2000
        // would give 0.
        float bh = bitmap.getHeight();
        float bw = bitmap.getWidth();

        // aspect is width over height and aspect_reverse is height over width; for a 2000x1500
        // photo they are about 1.333 and 0.75.
        float aspect = bw / bh;
        float aspect_reverse = bh / bw;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Pixel size of the default display, for example 1080 x 1920.
        float screen_width = displaymetrics.widthPixels;
        float screen_height = displaymetrics.heightPixels;
        // Height left for the photo: 1920 - 135 = 1785 with the default extras on that screen.
        float view_height = screen_height - action_h;

        // Fit rules, checked in this order. A bitmap wider than the screen is shrunk to screen
        // width. Otherwise, one taller than the free height is shrunk to that height. Otherwise it
        // is stretched to screen width. A height that then exceeds the free height is brought back
        // to it. The aspect ratio is kept in every branch.
        if (bw > screen_width) {
            // Example on a 1080x1920 screen with 1785 free: a 2000x1500 photo becomes 1080 x 810
            // here, and 810 passes the last check unchanged.
            bh = screen_width * aspect_reverse;
            bw = screen_width;
        }
        else if (bh > view_height) {
            // A 600x3000 photo fits the width but not the height, so it becomes 357 x 1785 (1785 *
            // 0.2).
            bh = view_height;
            bw = view_height * aspect;
        }
        else {
            // Smaller photos are enlarged rather than kept at their own size: a 500x400 photo
            // becomes 1080 x 864.
            bh = screen_width * aspect_reverse;
            bw = screen_width;
        }
        // Needed because the first and third branches set the width first: an 800x1600 photo is
        // stretched to 1080 x 2160 and is brought back here to 892.5 x 1785.
        if (bh > view_height) {
            bh = view_height;
            bw = view_height * aspect;
        }

        // The float sizes are truncated, so 892.5 becomes 892, and filter false samples nearest
        // pixels without smoothing. createScaledBitmap throws if a size truncates to 0 or below,
        // which happens when action_h is at least the screen height.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) bw, (int) bh, false);
        image.setImageBitmap(bitmap);

        // The cast needs rel's parent to be a RelativeLayout; any other parent supplies a
        // different LayoutParams type and the cast throws.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                rel.getLayoutParams();
        // rel gets the scaled bitmap's exact pixel size, so the area captured on Done matches the
        // photo as shown, for example 1080 x 810.
        lp.width = bitmap.getWidth();
        lp.height = bitmap.getHeight();
        // setLayoutParams requests a new layout, so the size takes effect on the next layout pass.
        rel.setLayoutParams(lp);

        back_button = (ImageButton) findViewById(R.id.btn_back);

        back_button.setOnClickListener(new BackButtonClickListener());

        // Buttons 1 to 8 get instances of the named inner classes below, and 9 onward get
        // anonymous listeners with the same body.
        st1.setOnClickListener(new Sticker1ClickListener());
        st2.setOnClickListener(new Sticker2ClickListener());
        st3.setOnClickListener(new Sticker3ClickListener());
        st4.setOnClickListener(new Sticker4ClickListener());
        st5.setOnClickListener(new Sticker5ClickListener());
        st6.setOnClickListener(new Sticker6ClickListener());
        st7.setOnClickListener(new Sticker7ClickListener());
        st8.setOnClickListener(new Sticker8ClickListener());

        // First of the anonymous listeners; it does what Sticker1ClickListener does, but with
        // R.drawable.st9. Each tap makes a new view, so two taps place two copies.
        st9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built with the activity as context, so the view uses the activity's theme.
                ImageView v2 = new ImageView(StickerActivity.this);
                // The resource and the button share the number 9; they are paired only by how this
                // line is written.
                v2.setImageResource(R.drawable.st9);
                // Each sticker gets a new MultiTouchListener, so no listener instance is shared
                // between two stickers.
                v2.setOnTouchListener(new MultiTouchListener());
                // Scale is applied when drawing, around the view's pivot, which is its centre by
                // default. The layout box keeps the drawable's full size, so the half-size image
                // sits centred inside it.
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                // addView without LayoutParams takes the parent's defaults, and in a
                // RelativeLayout with no rules the sticker starts at the top-left corner. As the
                // last child, it draws over earlier stickers.
                sticker_rel.addView(v2);
                // Raised after the add, so count now equals the new child's index: the first
                // sticker is child 0 and count goes from -1 to 0.
                count++;
                // Shown on every add; setting VISIBLE when it is already visible changes nothing.
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Sticker 10. With three stickers already placed (count 2), this tap adds child 3 and
        // raises count to 3.
        st10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st10);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Repeated taps keep stacking copies; nothing here caps count except the range of int.
        st11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st11);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // sticker_rel, count and remove are read from the activity when the tap happens, not when
        // the listener is registered.
        st12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st12);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The view lays out at the drawable's intrinsic size and draws at half of it: a drawable
        // 200 px wide takes a 200 px box but appears 100 px wide.
        st13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st13);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Remove goes newest first, so a sticker from this button is removed only after every
        // sticker added after it.
        st14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st14);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Runs on the main thread like every click callback, so count needs no locking.
        st15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st15);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Adding a sticker leaves the photo bitmap as it is; nothing is combined until Done
        // captures rel.
        st16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st16);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // setOnClickListener replaces any listener the button had, so only this handler runs when
        // it is clicked.
        st17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st17);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Trace: empty screen, count -1. A tap here adds child 0, sets count to 0 and shows
        // remove. A tap on remove then takes child 0 off, sets count to -1 and hides remove.
        st18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st18);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Nothing is kept about the sticker except the view itself and the step in count; which
        // button made it is not recorded.
        st19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st19);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // With 20 stickers placed, count is 19; this tap makes child 20 and count 20.
        st20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st20);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Bound to R.id.st21 in onCreate; if that id were missing from the layout, the lookup
        // would return null and this call would throw at startup.
        st21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st21);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The clicked view v is not used; the sticker to add is fixed by the button this listener
        // was set on.
        st22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st22);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Apart from showing remove, adding a sticker changes no other part of the screen; header
        // and footer stay as they are.
        st23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st23);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The increment follows addView, so count never points past the last child.
        st24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st24);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Stickers from different buttons share one stack, and count does not know which drawable
        // a child shows.
        st25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st25);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // 0.5 is applied on both axes, which keeps the drawable's proportions: a 300x150 image
        // appears as 150x75.
        st26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st26);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Remove becomes visible here and is hidden again only when count drops from 0 to -1.
        st27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st27);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Any number of stickers can be on screen at once, because each tap only appends.
        st28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st28);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // With ten stickers, count is 9; one remove tap drops child 9, the newest, whichever
        // button made it.
        st29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st29);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Same steps as every sticker button: create the view, set its image, attach touch
        // handling, halve the scale, append it and count it.
        st30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st30);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The new view gets no id, so later code finds it only by its index in sticker_rel.
        st31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st31);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Taps are handled one at a time on the main thread, so two quick taps from count n give
        // n+1 and then n+2.
        st32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st32);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // setImageResource loads the drawable on the main thread during the click.
        st33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st33);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The view gets no content description, scale type or padding beyond the ImageView
        // defaults.
        st34.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st34);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Because it is appended, the sticker has the highest index and is drawn last among
        // sticker_rel's children.
        st35.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st35);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // There is no limit check: the hundredth tap adds a hundredth view exactly as the first
        // did.
        st36.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st36);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Removing and then adding reuses the freed index: from count 4, remove makes it 3 and
        // this tap makes it 4 again.
        st37.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st37);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Scale is set after the touch listener; the order does not matter, because an
        // OnTouchListener only runs on later touch events.
        st38.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st38);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Each listener object is created once in onCreate and reused for every tap on its button.
        st39.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st39);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Count example: stickers from buttons 5, 40 and 40 become children 0, 1 and 2, and count
        // ends at 2.
        st40.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st40);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The new sticker is not brought to front by a separate call; being the last child is what
        // puts it on top.
        st41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st41);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // If the activity is recreated, onCreate runs again and count restarts at -1 with no
        // stickers re-added.
        st42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st42);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // This path only shows remove; the count checks in remove's listener keep it from removing
        // from an empty sticker_rel.
        st43.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st43);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Nothing here reads bitmap or image, so stickers do not depend on the photo's scaled
        // size.
        st44.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st44);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // count rises by one per tap, matching the single child appended; remove relies on this
        // one-to-one step.
        st45.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st45);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // If sticker_rel had children from the layout, count would point below the newest sticker;
        // the scheme assumes sticker_rel starts empty.
        st46.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st46);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Every path through this method ends with remove visible.
        st47.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st47);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // A placed sticker stays until remove reaches it or the activity closes; Done does not
        // clear sticker_rel.
        st48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st48);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Fifty stickers placed give count 49; fifty remove taps later count is -1 and remove is
        // hidden.
        st49.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st49);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The listener holds the activity through StickerActivity.this for as long as the button
        // keeps the listener.
        st50.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st50);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // This ImageView constructor takes only a context, so no XML attributes or style apply.
        st51.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st51);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Adding the first sticker needs no special case; going from -1 to 0 is the same step as
        // any other.
        st52.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st52);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Adding has no condition; only remove's listener branches on count.
        st53.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st53);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // With 2 stickers (count 1) this makes child 2; two remove taps then drop it and the one
        // added before it.
        st54.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st54);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The half scale is set once at creation; nothing else in this class changes it
        // afterwards.
        st55.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st55);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The drawable id is a generated constant, so a missing st56 resource fails the build
        // rather than the tap.
        st56.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st56);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Every sticker starts out placed the same way: same corner, same half scale, whatever the
        // photo's size.
        st57.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st57);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Each sticker's index in sticker_rel equals the order it was added in, counting from 0;
        // since remove only ever takes the last child, this stays true.
        st58.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st58);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // remove is looked up in onCreate before these listeners are set, so it is not null when a
        // tap arrives.
        st59.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st59);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Sixty taps from empty give count 59, with child indices 0 to 59.
        st60.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st60);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The sticker goes into sticker_rel, not directly into rel; rel is the view captured on
        // Done.
        st61.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st61);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // All stickers start at scale 0.5, so their sizes on screen differ only by their
        // drawables.
        st62.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st62);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Adding never checks count, so it also works after removing everything has brought count
        // back to -1.
        st63.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st63);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Example after removing all: count -1, a tap here adds child 0, count becomes 0, and
        // remove is shown again.
        st64.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st64);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Taps arrive only while the activity is showing; Done and back both finish it, which ends
        // further adds.
        st65.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st65);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The order of setImageResource and setOnTouchListener does not matter; both only
        // configure the view before it is attached.
        st66.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st66);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Attaching the view makes sticker_rel request a layout; the sticker is measured and
        // placed on the next pass.
        st67.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st67);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // count and the child count move together: after this tap sticker_rel holds count + 1
        // children, as it did before the tap.
        st68.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st68);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Only count records how many stickers are placed; which sticker each child shows is not
        // stored anywhere.
        st69.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st69);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // All 145 listeners repeat this body with only the drawable number changed, so any change
        // to placement has to be made in every one of them, named classes included.
        st70.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st70);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Scale 0.5 halves each side, so the area drawn is a quarter of the drawable's.
        st71.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st71);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // With stickers from 72, 72 and 3 added in that order, the next remove drops the st3 view
        // first.
        st72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st72);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The touch listener is set before the view is attached; it receives events only once the
        // view is on screen.
        st73.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st73);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // count is a plain int field and is not written to savedInstanceState.
        st74.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st74);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // A tap here right after remove hid itself shows remove again.
        st75.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st75);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // ImageView defaults apply, so the drawable is fitted with FIT_CENTER inside the view's
        // box.
        st76.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st76);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Each tap's view is new, so two stickers from this button are two children with separate
        // indices.
        st77.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st77);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Nothing here is animated; the sticker appears at half scale on the next frame.
        st78.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st78);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Worked count: 79 stickers added and 4 removed leave count at 79 - 4 - 1 = 74.
        st79.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st79);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The same scale on X and Y keeps the sticker undistorted; setting only one would stretch
        // it.
        st80.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st80);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // addView appends at index getChildCount(), and that index is the new value of count.
        st81.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st81);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Adding never hides remove, so the button stays available while any sticker exists.
        st82.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st82);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // A sticker is appended even if an identical one sits at the same spot; the new one covers
        // it.
        st83.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st83);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The listener runs synchronously; by the time it returns, the view is in sticker_rel and
        // count is updated.
        st84.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st84);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The sticker keeps no link to the button that made it; undo order follows position, not
        // source.
        st85.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st85);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Eighty-six stickers in sticker_rel mean count 85 and remove visible.
        st86.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st86);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The view's layout width and height stay those of the unscaled drawable; only getScaleX
        // and getScaleY report 0.5.
        st87.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st87);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Everything this listener changes lives in the activity; nothing is written to
        // PhotoEditor until Done.
        st88.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st88);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Every sticker uses the same MultiTouchListener type, so all of them get the same touch
        // handling.
        st89.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st89);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Ninety taps and ninety removes return to the start: count -1, no stickers, remove
        // hidden.
        st90.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st90);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The new child's index is the old count plus one, which is exactly what count becomes.
        st91.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st91);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The view is created inside the click, not in onCreate, so no sticker exists until a
        // button is tapped.
        st92.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st92);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Each tap allocates two objects: a new ImageView and a new MultiTouchListener.
        st93.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st93);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // remove reads count when it is tapped, so it sees this increment at once.
        st94.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st94);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Placing a sticker neither rescales nor moves image or rel.
        st95.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st95);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // With count 95 (96 stickers), this makes child 96 and count 96.
        st96.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st96);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The drawable's size is not checked; whatever its size, it is placed at half scale from
        // the same corner.
        st97.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st97);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // v2 is local; once the click returns, sticker_rel holds the view.
        st98.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st98);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Stickers exist only as views in this activity; closing it without Done drops them.
        st99.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st99);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The same code as the st9 listener, except for the number in R.drawable.st100.
        st100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st100);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Any sticker added after this one has to be removed before this one can be.
        st101.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st101);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // count never drops below -1: adding raises it, and remove lowers it only from 0 or more.
        st102.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st102);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // If count was 0 (one sticker), it becomes 1 here, so the next remove takes the count > 0
        // branch.
        st103.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st103);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The change shows on the next frame, after this method returns.
        st104.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st104);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // No check is made that the drawable loaded; the view is added either way.
        st105.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st105);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The half scale is set before the first draw, so the sticker never appears at full size.
        st106.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st106);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Remove is the only way to take a sticker off, and it always takes the newest one.
        st107.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st107);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Tapping this button n times in a row adds n copies stacked at the same place, the last
        // on top.
        st108.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st108);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Worked example: count 9, a tap here makes it 10, two removes bring it to 8, and remove
        // stays visible.
        st109.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st109);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Each listener has its own copy of this logic, so editing one button's listener leaves
        // the others as they were.
        st110.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st110);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Every sticker goes into the same parent, so all stickers share its coordinate space.
        st111.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st111);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The ++ acts on the field, so the new value is stored in the activity where remove reads
        // it.
        st112.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st112);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // remove is shown after count++, so when it becomes visible count is at least 0.
        st113.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st113);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // After this tap, remove takes the count > 0 branch if two or more stickers exist, and the
        // count == 0 branch otherwise.
        st114.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st114);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // If the drawable is a bitmap resource, its pixel size depends on screen density before
        // the 0.5 scale applies.
        st115.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st115);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Nothing in this listener depends on network state or on the banner fragment.
        st116.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st116);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Buttons can be tapped in any order; the stack order follows tap order only.
        st117.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st117);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // StickerActivity.this is the only outer reference named here; sticker_rel, count and
        // remove are fields of that same instance.
        st118.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st118);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // One tap, one child: three taps here from count 5 give count 8.
        st119.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st119);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // With the default extras the photo gets up to 1785 px of height, but this code does not
        // confine stickers to that area.
        st120.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st120);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // This listener can only add st121 stickers, because the drawable is fixed in its body.
        st121.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st121);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Stacking follows insertion only: tapping an older sticker's button again adds a new copy
        // on top rather than raising the old one.
        st122.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st122);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // remove is shown on the same click that makes count nonnegative, so this path never
        // leaves it visible with count at -1.
        st123.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st123);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The view is added with default alpha 1 and no rotation; only its scale differs from the
        // defaults.
        st124.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st124);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // From count 124 this makes count 125, the child index that remove takes next.
        st125.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st125);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // No sound, animation or other feedback comes with the add besides the new view and the
        // visible remove button.
        st126.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st126);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The add path does not check whether the activity is finishing.
        st127.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st127);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The touch listener is set before the view is attached, so the sticker responds from the
        // first touch after it appears.
        st128.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st128);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // count ranges from -1 up to the number of stickers minus one.
        st129.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st129);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The next remove tap takes exactly this view, since it has the highest index.
        st130.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st130);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // No listener disables its button, so the same sticker can be placed again straight away.
        st131.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st131);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // In stack terms: placed last, drawn last, removed first.
        st132.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st132);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // After this tap, count is one less than sticker_rel's child count.
        st133.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st133);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The view has no tag or id, so code that walks sticker_rel can only tell stickers apart
        // by position.
        st134.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st134);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Both axes get the same half scale, so the sticker keeps the drawable's proportions.
        st135.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st135);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // remove visible with count 0 means exactly one sticker is on screen.
        st136.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st136);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // With 137 stickers placed, count would be 136, and 137 removes would empty sticker_rel.
        st137.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st137);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Adding neither rebuilds nor touches the scaled photo, so stickers can be added at any
        // time before Done.
        st138.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st138);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // A tap that arrives while a remove is still waiting to run is handled after it, because
        // main-thread events run in order.
        st139.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st139);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Attached to the Button stored in st140 during onCreate.
        st140.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st140);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // The buttons after 140 follow the same pattern; st145 is the last field and the last
        // listener.
        st141.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st141);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Count after tapping 141, 142 and 143 from empty: 0, then 1, then 2.
        st142.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st142);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Placed stickers are not kept between launches; only Done's snapshot leaves this
        // activity.
        st143.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st143);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Whatever scale or position this view has when Done runs is how it is drawn at that
        // moment; nothing resets it before the capture.
        st144.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st144);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });

        // Last sticker listener; after it, onCreate sets up remove and done.
        st145.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView v2 = new ImageView(StickerActivity.this);
                v2.setImageResource(R.drawable.st145);
                v2.setOnTouchListener(new MultiTouchListener());
                v2.setScaleX(0.5f);
                v2.setScaleY(0.5f);
                sticker_rel.addView(v2);
                count++;
                remove.setVisibility(View.VISIBLE);
            }
        });




        // Removes stickers newest first by taking the child at index count and stepping count
        // down. Trace with three stickers: count goes 2, 1, 0, -1, and the last step also hides
        // the button. At -1 neither branch runs, so further taps do nothing.
        remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing index count relies on count being the last child index of sticker_rel.
                if (count > 0) {
                    sticker_rel.removeViewAt(count);
                    // Lowered after removal so count names the new last child: with 3 stickers,
                    // index 2 goes and count becomes 1.
                    count--;
                }
                else if (count == 0) {
                    // Same removal as the branch above; this branch also hides remove, because no
                    // sticker is left after it.
                    sticker_rel.removeViewAt(count);
                    // No stickers remain, so the button stays hidden until the next add.
                    remove.setVisibility(View.INVISIBLE);
                    // Back to -1, where neither branch runs on further taps.
                    count--;
                }
            }
        });

        // Copies what rel draws into a new bitmap and hands it back through PhotoEditor.edBitmap.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabling the cache lets getDrawingCache build a bitmap of rel at its current
                // laid-out size.
                rel.setDrawingCacheEnabled(true);
                // The new bitmap is made from the cache while caching is still on; turning it off
                // on the next line lets rel drop its cache.
                PhotoEditor.edBitmap = Bitmap.createBitmap(rel.getDrawingCache());
                rel.setDrawingCacheEnabled(false);
                // finish() comes after the write, so the field holds the captured image by the
                // time this screen closes.
                finish();
            }
        });
    }

    /**
     * Closes the activity without writing back, so PhotoEditor.edBitmap keeps the photo it held on
     * entry.
     */
    class BackButtonClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // finish() only; placed stickers are discarded along with the activity.
            finish();
        }
    }


    // for checking internet connection.
    private boolean isNetworkAvailable() {
        // Asks the system connectivity service for the currently active network.
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null, which counts as offline; otherwise the network must report
        // itself connected, not just connecting.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Inner (not static), so it uses the sticker_rel, count and remove of the activity instance
     * that created it.
     */
    class Sticker1ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Same construction as the anonymous listeners; a change to sticker placement has to
            // be made in these eight classes too.
            ImageView v2 = new ImageView(StickerActivity.this);
            v2.setImageResource(R.drawable.st1);
            v2.setOnTouchListener(new MultiTouchListener());
            v2.setScaleX(0.5f);
            v2.setScaleY(0.5f);
            // Appended last, so this sticker is also the next one remove takes.
            sticker_rel.addView(v2);
            // On the very first sticker this moves count from -1 to 0.
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Differs from Sticker1ClickListener only in loading R.drawable.st2.
     */
    class Sticker2ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ImageView v2 = new ImageView(StickerActivity.this);
            v2.setImageResource(R.drawable.st2);
            v2.setOnTouchListener(new MultiTouchListener());
            v2.setScaleX(0.5f);
            v2.setScaleY(0.5f);
            sticker_rel.addView(v2);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Instantiated once in onCreate and set on st3; each tap builds one new sticker view.
     */
    class Sticker3ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ImageView v2 = new ImageView(StickerActivity.this);
            v2.setImageResource(R.drawable.st3);
            v2.setOnTouchListener(new MultiTouchListener());
            v2.setScaleX(0.5f);
            v2.setScaleY(0.5f);
            sticker_rel.addView(v2);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A named class rather than an anonymous one, but it reaches the activity's fields the same
     * way, through the outer instance.
     */
    class Sticker4ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ImageView v2 = new ImageView(StickerActivity.this);
            v2.setImageResource(R.drawable.st4);
            v2.setOnTouchListener(new MultiTouchListener());
            v2.setScaleX(0.5f);
            v2.setScaleY(0.5f);
            sticker_rel.addView(v2);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A tap with count 4 gives child 5 and count 5.
     */
    class Sticker5ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ImageView v2 = new ImageView(StickerActivity.this);
            v2.setImageResource(R.drawable.st5);
            v2.setOnTouchListener(new MultiTouchListener());
            v2.setScaleX(0.5f);
            v2.setScaleY(0.5f);
            sticker_rel.addView(v2);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Like the other sticker listeners, it only ever raises count; only remove lowers it.
     */
    class Sticker6ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ImageView v2 = new ImageView(StickerActivity.this);
            v2.setImageResource(R.drawable.st6);
            v2.setOnTouchListener(new MultiTouchListener());
            v2.setScaleX(0.5f);
            v2.setScaleY(0.5f);
            sticker_rel.addView(v2);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * remove is shown after the add, so through this path it never appears before a sticker
     * exists.
     */
    class Sticker7ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ImageView v2 = new ImageView(StickerActivity.this);
            v2.setImageResource(R.drawable.st7);
            v2.setOnTouchListener(new MultiTouchListener());
            v2.setScaleX(0.5f);
            v2.setScaleY(0.5f);
            sticker_rel.addView(v2);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Last of the named classes; it sets R.drawable.st8 and otherwise matches
     * Sticker1ClickListener.
     */
    class Sticker8ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            ImageView v2 = new ImageView(StickerActivity.this);
            v2.setImageResource(R.drawable.st8);
            v2.setOnTouchListener(new MultiTouchListener());
            v2.setScaleX(0.5f);
            v2.setScaleY(0.5f);
            sticker_rel.addView(v2);
            count++;
            remove.setVisibility(View.VISIBLE);
        }
    }



}

package com.syneno.ultimatephotoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velberio.adsFragments.BannerFragment;

/**
 * The frame that the editor's screens share: fullscreen, the banner, a header with btn_back and
 * headertext, the photo in image inside rel, and the screen's controls in a footer that slides
 * in. A tool works on PhotoEditor.edBitmap as it came in; done stores its result there, back
 * leaves it as it was.
 */
abstract class ToolActivity extends AppCompatActivity {

    /**
     * PhotoEditor.edBitmap as the tool found it.
     */
    Bitmap original;
    /**
     * What done hands back; show() sets it.
     */
    Bitmap result;
    RelativeLayout header;
    RelativeLayout rel;
    RelativeLayout footer;
    ImageView image;
    TextView headertext;
    Typeface ttf;

    /**
     * Lays out the screen with its banner and header; call from onCreate after super.onCreate.
     */
    void setUpFrame(int layout) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(layout);
        getSupportFragmentManager().beginTransaction().replace(R.id.myContainer_fbBanner, new BannerFragment()).commit();

        header = (RelativeLayout) findViewById(R.id.header);
        rel = (RelativeLayout) findViewById(R.id.rel);
        footer = (RelativeLayout) findViewById(R.id.footer);
        image = (ImageView) findViewById(R.id.image);
        headertext = (TextView) findViewById(R.id.headertext);
        ttf = Typeface.createFromAsset(getAssets(), "Aspergit.otf");
        headertext.setTypeface(ttf);
        footer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up));
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Lays out a tool screen that shows PhotoEditor.edBitmap and hands back result() on done.
     */
    void setUpTool(int layout) {
        setUpFrame(layout);
        original = PhotoEditor.edBitmap;
        show(original);
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoEditor.edBitmap = result();
                finish();
            }
        });
    }

    void show(Bitmap bitmap) {
        result = bitmap;
        image.setImageBitmap(bitmap);
    }

    Bitmap result() {
        return result;
    }

    /**
     * Scales bitmap by StickerActivity's fit rules to the screen less the "header" and "footer"
     * heights of the intent, and sizes rel to it.
     */
    Bitmap fitToScreen(Bitmap bitmap) {
        Intent intent = getIntent();
        float viewHeight;
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        viewHeight = metrics.heightPixels - intent.getIntExtra("header", 60) - intent.getIntExtra("footer", 75);
        bh = metrics.widthPixels * bh / bw;
        bw = metrics.widthPixels;
        if (bh > viewHeight) {
            bw = viewHeight * bw / bh;
            bh = viewHeight;
        }
        Bitmap fitted = Bitmap.createScaledBitmap(bitmap, (int) bw, (int) bh, false);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rel.getLayoutParams();
        lp.width = fitted.getWidth();
        lp.height = fitted.getHeight();
        rel.setLayoutParams(lp);
        return fitted;
    }
}

package com.syneno.ultimatephotoeditor;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

/**
 * Screen that cuts the largest centred rectangle of a chosen width:height ratio from the photo.
 * Each ratio cuts from the original, not from the previous cut.
 */
public class CropActivity extends ToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpTool(R.layout.activity_crop);

        findViewById(R.id.crop_1_1).setOnClickListener(ratio(1, 1));
        findViewById(R.id.crop_4_3).setOnClickListener(ratio(4, 3));
        findViewById(R.id.crop_3_4).setOnClickListener(ratio(3, 4));
        findViewById(R.id.crop_16_9).setOnClickListener(ratio(16, 9));
        findViewById(R.id.crop_9_16).setOnClickListener(ratio(9, 16));
    }

    /**
     * A listener that shows the original cut to width:height.
     */
    View.OnClickListener ratio(final int width, final int height) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(crop(original, width, height));
            }
        };
    }

    /**
     * Returns the largest centred part of bitmap whose sides are in the ratio width:height,
     * rounded down; e.g. 4:3 of 400x200 is 266x200 from x = 67.
     */
    static Bitmap crop(Bitmap bitmap, int width, int height) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        if (w * height > h * width) {
            w = h * width / height;
        } else {
            h = w * height / width;
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, w, h);
    }
}

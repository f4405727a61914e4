package com.syneno.ultimatephotoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

/**
 * Screen that shows the photo as it came in, in grayscale, in sepia or inverted. Each button
 * applies to the original, so effects do not stack.
 */
public class EffectsActivity extends ToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpTool(R.layout.activity_effects);

        ColorMatrix grayscale = new ColorMatrix();
        grayscale.setSaturation(0);
        ColorMatrix sepia = new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0,
                0.349f, 0.686f, 0.168f, 0, 0,
                0.272f, 0.534f, 0.131f, 0, 0,
                0, 0, 0, 1, 0});
        ColorMatrix invert = new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0});
        findViewById(R.id.effect_original).setOnClickListener(effect(null));
        findViewById(R.id.effect_grayscale).setOnClickListener(effect(grayscale));
        findViewById(R.id.effect_sepia).setOnClickListener(effect(sepia));
        findViewById(R.id.effect_invert).setOnClickListener(effect(invert));
    }

    /**
     * A listener that shows the original through matrix, or as it is when matrix is null.
     */
    View.OnClickListener effect(final ColorMatrix matrix) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(matrix == null ? original : filtered(original, matrix));
            }
        };
    }

    /**
     * Returns a new ARGB_8888 copy of bitmap with every pixel passed through matrix.
     */
    static Bitmap filtered(Bitmap bitmap, ColorMatrix matrix) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(bitmap, 0, 0, paint);
        return out;
    }
}

package com.syneno.ultimatephotoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.os.Bundle;
import android.widget.SeekBar;

/**
 * The enhancer: bars for contrast, brightness, saturation and sharpness, each 0 to 200 with 100
 * meaning unchanged. Every move renders the original anew from all four positions.
 */
public class CBSSActivity extends ToolActivity {

    SeekBar contrast;
    SeekBar brightness;
    SeekBar saturation;
    SeekBar sharpness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpTool(R.layout.activity_cbss);

        contrast = (SeekBar) findViewById(R.id.contrast);
        brightness = (SeekBar) findViewById(R.id.brightness);
        saturation = (SeekBar) findViewById(R.id.saturation);
        sharpness = (SeekBar) findViewById(R.id.sharpness);
        OnMove listener = new OnMove() {
            @Override
            void moved() {
                render();
            }
        };
        contrast.setOnSeekBarChangeListener(listener);
        brightness.setOnSeekBarChangeListener(listener);
        saturation.setOnSeekBarChangeListener(listener);
        sharpness.setOnSeekBarChangeListener(listener);
    }

    /**
     * Shows the original with contrast and saturation scaled by position / 100 (contrast about
     * mid-gray), position - 100 added to brightness, and sharpened or softened by sharpen().
     */
    void render() {
        float c = contrast.getProgress() / 100f;
        float t = 127.5f * (1 - c) + brightness.getProgress() - 100;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation.getProgress() / 100f);
        matrix.postConcat(new ColorMatrix(new float[]{
                c, 0, 0, 0, t,
                0, c, 0, 0, t,
                0, 0, c, 0, t,
                0, 0, 0, 1, 0}));
        Bitmap bitmap = EffectsActivity.filtered(original, matrix);
        int s = sharpness.getProgress() - 100;
        if (s != 0) {
            bitmap = sharpen(bitmap, s > 0 ? s / 100f : s / 400f);
        }
        show(bitmap);
    }

    /**
     * Returns bitmap convolved with the 3x3 kernel {0, -k, 0; -k, 1 + 4k, -k; 0, -k, 0}, edge pixels
     * repeating outward and alpha kept: k = 1 is the usual sharpening kernel, k = -0.25 the mean
     * of the four neighbours.
     */
    static Bitmap sharpen(Bitmap bitmap, float k) {
        float[] kernel = {0, -k, 0, -k, 1 + 4 * k, -k, 0, -k, 0};
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        bitmap.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                float r = 0, g = 0, b = 0;
                for (int i = 0; i < 9; i++) {
                    int yi = Math.min(h - 1, Math.max(0, y + i / 3 - 1));
                    int xi = Math.min(w - 1, Math.max(0, x + i % 3 - 1));
                    int p = in[yi * w + xi];
                    r += kernel[i] * Color.red(p);
                    g += kernel[i] * Color.green(p);
                    b += kernel[i] * Color.blue(p);
                }
                out[y * w + x] = Color.argb(Color.alpha(in[y * w + x]), clamp(r), clamp(g), clamp(b));
            }
        }
        return Bitmap.createBitmap(out, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * v rounded and held to 0..255.
     */
    static int clamp(float v) {
        return Math.min(255, Math.max(0, Math.round(v)));
    }

    /**
     * A bar listener that calls moved() on every change of position, by hand or by code.
     */
    abstract static class OnMove implements SeekBar.OnSeekBarChangeListener {

        abstract void moved();

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            moved();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}

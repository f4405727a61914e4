package com.syneno.ultimatephotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmap helpers shared by the main screen and the editor.
 */
public class ImageUtils {

    /**
     * Neither side of a resampled image is larger than this.
     */
    static final int MAX_SIDE = 1024;

    /**
     * Decodes the image at pathInput, halved as often as needed to fit MAX_SIDE, and writes it as
     * a PNG to pathOutput. Throws when the input does not decode.
     */
    static void resampleImageAndSaveToNewLocation(String pathInput, String pathOutput) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathInput, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("Not an image: " + pathInput);
        }
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(pathInput, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + pathInput);
        }
        FileOutputStream out = new FileOutputStream(pathOutput);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }

    /**
     * Returns a copy of bitmap with logo drawn at its bottom-right corner; a logo wider than a
     * quarter of the photo is scaled down to that width, keeping its aspect.
     */
    static Bitmap mergelogo(Bitmap bitmap, Bitmap logo) {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, 0, 0, null);
        float scale = Math.min(1f, bitmap.getWidth() / 4f / logo.getWidth());
        int w = Math.max(1, Math.round(logo.getWidth() * scale));
        int h = Math.max(1, Math.round(logo.getHeight() * scale));
        Rect dst = new Rect(bitmap.getWidth() - w, bitmap.getHeight() - h, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawBitmap(logo, null, dst, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}

package com.syneno.ultimatephotoeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

/**
 * A tool whose buttons each lay one image stretched over the whole photo, as the overlays and
 * frames screens do. The photo shown, and handed back on done, is the photo with that layer.
 */
abstract class LayerActivity extends ToolActivity {

    private final int layout;
    private final int[] buttons;
    private final int[] drawables;
    /**
     * The drawable laid last, or 0 while none is.
     */
    int layer;

    /**
     * A screen of the given layout on which buttons[i] lays drawables[i].
     */
    LayerActivity(int layout, int[] buttons, int[] drawables) {
        this.layout = layout;
        this.buttons = buttons;
        this.drawables = drawables;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpTool(layout);
        for (int i = 0; i < buttons.length; i++) {
            final int drawable = drawables[i];
            findViewById(buttons[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    layer = drawable;
                    showLayer();
                }
            });
        }
    }

    /**
     * The layer's opacity, 0 to 255.
     */
    int alpha() {
        return 255;
    }

    /**
     * Shows the original photo with the layer drawn over it at alpha().
     */
    void showLayer() {
        Bitmap out = original.copy(Bitmap.Config.ARGB_8888, true);
        Bitmap art = BitmapFactory.decodeResource(getResources(), layer);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha());
        new Canvas(out).drawBitmap(art, null, new Rect(0, 0, out.getWidth(), out.getHeight()), paint);
        show(out);
    }
}

package com.syneno.ultimatephotoeditor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

/**
 * Screen that frames the photo with a border of a chosen colour and width: the result is the
 * original centred on a canvas larger by the width on every side, filled with the colour.
 */
public class BorderActivity extends ToolActivity {

    /**
     * The border's width in pixels, 0 to 100.
     */
    SeekBar width;
    int colour = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpTool(R.layout.activity_border);

        width = (SeekBar) findViewById(R.id.border_width);
        width.setOnSeekBarChangeListener(new CBSSActivity.OnMove() {
            @Override
            void moved() {
                render();
            }
        });
        findViewById(R.id.border_white).setOnClickListener(colour(Color.WHITE));
        findViewById(R.id.border_black).setOnClickListener(colour(Color.BLACK));
        findViewById(R.id.border_red).setOnClickListener(colour(Color.RED));
        findViewById(R.id.border_blue).setOnClickListener(colour(Color.BLUE));
    }

    /**
     * A listener that makes the border c.
     */
    View.OnClickListener colour(final int c) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colour = c;
                render();
            }
        };
    }

    /**
     * Shows the original framed in the current colour and width.
     */
    void render() {
        int b = width.getProgress();
        Bitmap out = Bitmap.createBitmap(original.getWidth() + 2 * b, original.getHeight() + 2 * b, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(colour);
        canvas.drawBitmap(original, b, b, null);
        show(out);
    }
}

package com.syneno.ultimatephotoeditor;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;

/**
 * Screen that rotates the photo by a quarter turn either way and mirrors it across either axis.
 * Each button acts on the current result, so they combine.
 */
public class OrientationActivity extends ToolActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpTool(R.layout.activity_orientation);

        findViewById(R.id.rotate_left).setOnClickListener(turn(-90, 1, 1));
        findViewById(R.id.rotate_right).setOnClickListener(turn(90, 1, 1));
        findViewById(R.id.flip_horizontal).setOnClickListener(turn(0, -1, 1));
        findViewById(R.id.flip_vertical).setOnClickListener(turn(0, 1, -1));
    }

    /**
     * A listener that rotates the result clockwise by degrees, then scales it by scaleX and
     * scaleY (-1 mirrors).
     */
    View.OnClickListener turn(final float degrees, final float scaleX, final float scaleY) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Matrix matrix = new Matrix();
                matrix.setRotate(degrees);
                matrix.postScale(scaleX, scaleY);
                show(Bitmap.createBitmap(result, 0, 0, result.getWidth(), result.getHeight(), matrix, false));
            }
        };
    }
}

package com.syneno.ultimatephotoeditor;

import android.os.Bundle;
import android.widget.SeekBar;

/**
 * Lays one of five overlays over the photo at the opacity of a seek bar; done hands back the
 * photo with the overlay blended in.
 */
public class OverlaysActivity extends LayerActivity {

    SeekBar opacity;

    public OverlaysActivity() {
        super(R.layout.activity_overlays,
                new int[]{R.id.ov1, R.id.ov2, R.id.ov3, R.id.ov4, R.id.ov5},
                new int[]{R.drawable.ov1, R.drawable.ov2, R.drawable.ov3, R.drawable.ov4, R.drawable.ov5});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        opacity = (SeekBar) findViewById(R.id.opacity);
        opacity.setOnSeekBarChangeListener(new CBSSActivity.OnMove() {
            @Override
            void moved() {
                if (layer != 0) {
                    showLayer();
                }
            }
        });
    }

    /**
     * The seek bar's progress; its max is 255.
     */
    @Override
    int alpha() {
        return opacity.getProgress();
    }
}

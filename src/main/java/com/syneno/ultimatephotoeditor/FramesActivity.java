package com.syneno.ultimatephotoeditor;

/**
 * Lays one of five frames over the photo; done hands back the photo inside it.
 */
public class FramesActivity extends LayerActivity {

    public FramesActivity() {
        super(R.layout.activity_frames,
                new int[]{R.id.fr1, R.id.fr2, R.id.fr3, R.id.fr4, R.id.fr5},
                new int[]{R.drawable.fr1, R.drawable.fr2, R.drawable.fr3, R.drawable.fr4, R.drawable.fr5});
    }
}

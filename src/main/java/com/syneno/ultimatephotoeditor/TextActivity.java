package com.syneno.ultimatephotoeditor;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Lays typed text over the photo, in the app's typeface and a chosen colour; each text can be
 * moved, scaled and rotated. Sized like StickerActivity; done hands back what rel draws.
 */
public class TextActivity extends ToolActivity {

    EditText edit;
    RelativeLayout text_rel;
    /**
     * Colour of the next text added; a colour button sets it from its tag.
     */
    int colour = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpTool(R.layout.activity_text);
        show(fitToScreen(original));
        edit = (EditText) findViewById(R.id.edit);
        text_rel = (RelativeLayout) findViewById(R.id.text_rel);

        View.OnClickListener colourListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colour = Color.parseColor((String) v.getTag());
            }
        };
        findViewById(R.id.white).setOnClickListener(colourListener);
        findViewById(R.id.black).setOnClickListener(colourListener);
        findViewById(R.id.red).setOnClickListener(colourListener);
        findViewById(R.id.blue).setOnClickListener(colourListener);

        // An empty field adds nothing; each text is added centred, on top of the earlier ones.
        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String typed = edit.getText().toString();
                if (typed.isEmpty()) {
                    return;
                }
                TextView text = new TextView(TextActivity.this);
                text.setText(typed);
                text.setTypeface(ttf);
                text.setTextColor(colour);
                text.setTextSize(32);
                text.setOnTouchListener(new MultiTouchListener());
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                text_rel.addView(text, lp);
            }
        });
    }

    /**
     * Renders rel, the photo with its texts, into a new bitmap, as StickerActivity's done does.
     */
    @Override
    Bitmap result() {
        rel.setDrawingCacheEnabled(true);
        Bitmap captured = Bitmap.createBitmap(rel.getDrawingCache());
        rel.setDrawingCacheEnabled(false);
        return captured;
    }
}

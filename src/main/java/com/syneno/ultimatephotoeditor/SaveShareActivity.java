package com.syneno.ultimatephotoeditor;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import java.io.File;

/**
 * Shows the image just saved, whose path comes in the "uri" extra, and shares it with other
 * apps as a file Uri.
 */
public class SaveShareActivity extends ToolActivity {

    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpFrame(R.layout.activity_saveshare);
        file = new File(getIntent().getStringExtra("uri"));
        image.setImageBitmap(fitToScreen(BitmapFactory.decodeFile(file.getPath())));
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                startActivity(Intent.createChooser(share, "Share image"));
            }
        });
    }
}

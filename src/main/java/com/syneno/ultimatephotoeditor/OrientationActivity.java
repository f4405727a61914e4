package com.syneno.ultimatephotoeditor;

import android.support.v7.app.AppCompatActivity;

public class OrientationActivity extends AppCompatActivity {
}

package com.syneno.ultimatephotoeditor;

import android.support.v7.app.AppCompatActivity;

public class EffectsActivity extends AppCompatActivity {
}

package com.wellevex.ai.avatar.maker.ai.art.generator.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
}

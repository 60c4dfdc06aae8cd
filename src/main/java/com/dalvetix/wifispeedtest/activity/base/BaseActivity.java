package com.dalvetix.wifispeedtest.activity.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens that build their own layout.
 */
public abstract class BaseActivity extends AppCompatActivity {
}

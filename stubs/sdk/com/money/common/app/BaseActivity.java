// Stand-in for the maker SDK's BaseActivity: a plain AppCompatActivity.
package com.money.common.app;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}

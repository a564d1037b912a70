/*
 * Shows a fixed information screen; onCreate only puts the about layout under the shared toolbar
 * base.
 */
package com.taldevio.android.activity;

import android.os.Bundle;

import com.taldevio.android.cn.R;

/**
 * 信息界面
 */

public class AboutActivity extends BaseToolbarActivity {
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_about);
  }
}

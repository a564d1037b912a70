/*
 * Shows a launch screen with the toolbar hidden and sets up the Bmob SDK. After one second it runs
 * LaunchMainRunnable through a main-thread Handler, whose queue onDestroy clears.
 */
package com.taldevio.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import cn.bmob.v3.Bmob;

import com.taldevio.android.cn.R;

/**
 * 启动界面
 */

public class LauncherActivity extends BaseToolbarActivity {

  private Toolbar toolbar;
  private TextView sloganText;
  private Handler handler;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 初始化BmobSDK
    Bmob.initialize(this, "YOUR_BMOB_APP_ID");

    setContentView(R.layout.activity_launcher);
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    // The base layout's toolbar is hidden so that only the launch layout shows.
    toolbar.setVisibility(View.GONE);
    sloganText = (TextView) findViewById(R.id.tv_start_slogan);

    // 延迟1秒执行
    handler = new Handler();
    // The Handler is tied to the main looper, so the runnable runs on the UI thread 1000 ms later.
    handler.postDelayed(new LaunchMainRunnable(this), 1000);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Leaving with Back before the second is up cancels the start of the main screen.
    handler.removeCallbacksAndMessages(null);
  }
}

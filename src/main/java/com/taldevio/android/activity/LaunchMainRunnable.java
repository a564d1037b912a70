/*
 * Moves from LauncherActivity to MainActivity, finishing the launcher so back does not return to
 * it.
 */
package com.taldevio.android.activity;

import android.content.Intent;

class LaunchMainRunnable implements Runnable {
  final LauncherActivity activity;

  LaunchMainRunnable(LauncherActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    Intent launchIntent = new Intent(activity, MainActivity.class);
    activity.startActivity(launchIntent);
    activity.finish();
  }
}

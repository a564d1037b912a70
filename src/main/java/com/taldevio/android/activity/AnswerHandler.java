/*
 * Runs on the main thread once per message from AnswerTimerTask and changes AnswerActivity's
 * counters directly. The activity's isRecording flag picks which counter moves on each tick.
 */
package com.taldevio.android.activity;

import android.os.Handler;
import android.os.Message;

import com.taldevio.android.cn.R;

/**
 * Counts the ticks of AnswerTimerTask: while recording, the recorded length goes up; during
 * playback, the playback counter goes down from that length. The counter in use is shown.
 */
class AnswerHandler extends Handler {
  final AnswerActivity activity;

  AnswerHandler(AnswerActivity activity) {
    this.activity = activity;
  }

  @Override public void handleMessage(Message msg) {
    super.handleMessage(msg);
    int seconds;
    if (activity.isRecording) {
      seconds = ++activity.recordedSeconds;
    } else {
      // Playback stops at zero instead of going negative: with 2 seconds left, the ticks show 1,
      // then 0, then 0.
      seconds = activity.playbackSeconds > 0 ? --activity.playbackSeconds : 0;
    }
    activity.recordingProgressText.setText(
        String.format(activity.getResources().getString(R.string.format_second), seconds));
  }
}

package com.taldevio.android.activity;

import android.media.MediaPlayer;

import com.taldevio.android.cn.R;

class AnswerCompletionListener implements MediaPlayer.OnCompletionListener {
  final AnswerActivity activity;

  AnswerCompletionListener(AnswerActivity activity) {
    this.activity = activity;
  }

  /**
   * When playback ends, the button goes back to "play" and the full recorded length is shown
   * again.
   */
  @Override public void onCompletion(MediaPlayer mp) {
    activity.recordHintText.setText(R.string.recording_play);
    activity.recordButton.setBackgroundResource(R.drawable.ic_answer_play);
    activity.recordTimeText.setText(
        String.format(activity.getResources().getString(R.string.format_second), activity.recordSeconds));
    // Stops the timer that counted during playback.
    activity.stopTimer();
  }
}

/*
 * Returns the answer screen's playback controls to their idle state when a MediaPlayer finishes,
 * updating views and the timer held by AnswerActivity and showing the length formatted from
 * recordedSeconds.
 */
package com.taldevio.android.activity;

import android.media.MediaPlayer;

import com.taldevio.android.cn.R;

class AnswerCompletionListener implements MediaPlayer.OnCompletionListener {
  final AnswerActivity activity;

  AnswerCompletionListener(AnswerActivity activity) {
    this.activity = activity;
  }

  @Override public void onCompletion(MediaPlayer mp) {
    activity.recordingStatusText.setText(R.string.recording_play);
    activity.recordingVoiceView.setBackgroundResource(R.drawable.ic_answer_play);
    activity.recordingProgressText.setText(
        String.format(activity.getResources().getString(R.string.format_second), activity.recordedSeconds));
    // Stops the activity's timer once playback has ended, after the label has been reset to the
    // full recorded length.
    activity.cancelTimer();
  }
}

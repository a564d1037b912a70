/*
 * Confirm handler of the reset dialog on the answer screen: it stops playback, discards the
 * recorded audio and returns AnswerActivity to its initial record state.
 */
package com.taldevio.android.activity;

import android.content.DialogInterface;

import com.taldevio.android.cn.R;
import com.taldevio.android.util.AudioPlayer;
import com.taldevio.android.util.AudioRecorder;

class ResetRecordingListener implements DialogInterface.OnClickListener {
  final AnswerActivity activity;

  ResetRecordingListener(AnswerActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    // Playback stops before the recording is discarded, and the timer is cancelled before the
    // counters are reset below.
    AudioPlayer.stop();
    AudioRecorder.getInstance().discardRecording();
    activity.cancelTimer();
    activity.recordingProgressText.setText(
        String.format(activity.getResources().getString(R.string.format_second), 0));
    activity.playbackSeconds = 0;
    activity.recordedSeconds = 0;
    activity.recordingStatusText.setText(R.string.recording_start);
    activity.recordingVoiceView.setBackgroundResource(R.drawable.ic_answer_record);
    // Send and restart stay disabled until a new recording exists, and both flags are cleared to
    // match the empty state.
    activity.sendButton.setEnabled(false);
    activity.restartButton.setEnabled(false);
    activity.hasRecording = false;
    activity.isRecording = false;
  }
}

/*
 * Reacts to the recorder's start and failure reports on the answer screen, either switching
 * AnswerActivity into recording mode or warning the user.
 */
package com.taldevio.android.activity;

import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.util.RecordCallback;

class AnswerRecordListener implements RecordCallback {
  final AnswerActivity activity;

  AnswerRecordListener(AnswerActivity activity) {
    this.activity = activity;
  }

  @Override public void onRecordStarted() {
    activity.isRecording = true;
    activity.recordingStatusText.setText(R.string.recording_stop);
    activity.recordingVoiceView.setBackgroundResource(R.drawable.ic_answer_stop);
    activity.startTimer();
  }

  /**
   * Failure only shows a toast; isRecording and the record button keep their earlier state.
   */
  @Override public void onRecordFailed() {
    Toast.makeText(activity, R.string.notice_cannot_record, Toast.LENGTH_SHORT).show();
  }
}

/*
 * Posts message 1 to AnswerHandler on every tick; the message carries no data, because the handler
 * reads the activity's own state.
 */
package com.taldevio.android.activity;

import java.util.TimerTask;

/**
 * The once-a-second tick of the answer screen. It runs on the timer's thread, so the counting and
 * the display are left to AnswerHandler on the main thread.
 */
class AnswerTimerTask extends TimerTask {
  final AnswerActivity activity;

  AnswerTimerTask(AnswerActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    activity.answerHandler.sendEmptyMessage(1);
  }
}

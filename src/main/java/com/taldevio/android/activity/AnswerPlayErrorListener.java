/*
 * Playback error listener for the answer screen that leaves every MediaPlayer error unhandled.
 */
package com.taldevio.android.activity;

import android.media.MediaPlayer;

class AnswerPlayErrorListener implements MediaPlayer.OnErrorListener {
  final AnswerActivity activity;

  AnswerPlayErrorListener(AnswerActivity activity) {
    this.activity = activity;
  }

  @Override public boolean onError(MediaPlayer mp, int what, int extra) {
    // Returning false reports the error as unhandled, so MediaPlayer goes on to call its
    // completion listener.
    return false;
  }
}

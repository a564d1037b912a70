package com.taldevio.android.util;

import android.media.MediaPlayer;

final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        /* reset the MediaPlayer so that it can be reused */
        AudioPlayer.player.reset();
        // Returning false makes MediaPlayer call the completion listener as well.
        return false;
    }
}

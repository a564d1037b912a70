package com.taldevio.android.util;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

/**
 * One MediaPlayer shared by the whole app. The first play creates it, and later calls reset and
 * reuse it.
 */
public class AudioPlayer {
    static MediaPlayer player;
    private static boolean paused;

    public static void play(String path, MediaPlayer.OnCompletionListener listener, MediaPlayer
            .OnErrorListener errorListener) {
        if (player == null) {
            player = new MediaPlayer();
            player.setOnErrorListener(new PlayerErrorListener());
        } else {
            // reset returns a reused player to the idle state, which setDataSource requires.
            player.reset();
        }
        // A new track is not paused, so resume leaves it alone once it has finished.
        paused = false;
        try {
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);// use music stream
            player.setOnCompletionListener(listener);
            // Replaces the PlayerErrorListener installed at creation with the caller's listener.
            player.setOnErrorListener(errorListener);
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (IllegalArgumentException | SecurityException | IllegalStateException | IOException e) {
            // Failures go to the caller's error listener, and when it leaves them unhandled, to its
            // completion listener, as MediaPlayer does with its own errors.
            e.printStackTrace();
            if (errorListener != null
                    && !errorListener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
                    && listener != null) {
                listener.onCompletion(player);
            }
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static boolean isPlaying() {
        return ((player != null) && player.isPlaying());
    }

    public static void resume() {
        // Resumes only a player that pause() paused. A finished or stopped player is not
        // restarted.
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public static void stop() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            // Set to null because a released MediaPlayer can't be reused. The next play builds a
            // fresh one.
            player = null;
        }

    }
}

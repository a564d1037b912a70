/*
 * Tells a listener whether AudioRecorder.startRecording began recording or failed.
 */
package com.taldevio.android.util;

public interface RecordCallback {
    void onRecordStarted();

    void onRecordFailed();
}

/*
 * Records microphone audio through one lazily created instance, writing each take to the same
 * fixed file name so that a new take replaces the last one. startRecording creates the folder and
 * recorder and reports the outcome to the callback. stopRecording ends the take and frees the
 * recorder, and discardRecording also deletes the file.
 */
package com.taldevio.android.util;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * Single shared recorder that writes microphone audio as AAC to one file in the TaldeVio folder on
 * external storage.
 */
public class AudioRecorder {

    private static AudioRecorder instance;
    private MediaRecorder recorder;

    /**
     * True only after start succeeds; false again after stop or a failed start.
     */
    public boolean recording = false;
    /**
     * Read once, when the single instance is created.
     */
    private String storageDir =
            Environment.getExternalStorageDirectory().getAbsolutePath();
    private String outputPath;

    private AudioRecorder() {
    }

    public RecordCallback callback;

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public static AudioRecorder getInstance() {
        if (instance == null) {
            synchronized (AudioRecorder.class) {
                if (instance == null) {
                    instance = new AudioRecorder();
                }
            }
        }
        return instance;
    }

    public void startRecording() {
        try {
            recording = false;
            File fileDir = new File(storageDir + "/TaldeVio");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
            String filePath = tempFileName();
            File audioFile = new File(fileDir, filePath);
            // Stored before setup, so discardRecording can still try to delete the file after a
            // failed start.
            outputPath = audioFile.getAbsolutePath();
            recorder = new MediaRecorder();
            // Source, format, encoder, output file, prepare, then start is the order MediaRecorder
            // requires; calls out of order throw IllegalStateException, which is caught below.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recording = true;
            if (callback != null) {
                callback.onRecordStarted();
            }
        } catch (IllegalStateException | IOException e) {
            // Setup errors are reported through onRecordFailed and are not rethrown. The recorder
            // is released so that it frees the microphone.
            e.printStackTrace();
            recorder.release();
            recorder = null;
            if (callback != null) {
                callback.onRecordFailed();
            }
        }
    }

    private String tempFileName() {
        return "answer_temp.aac";
    }

    public void stopRecording() {
        // Does nothing when no take was started or it has already stopped; outputPath is kept.
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
            recording = false;
        }
    }

    public void discardRecording() {
        stopRecording();
        if (outputPath != null) {
            new File(outputPath).delete();
            // Cleared so getOutputPath returns null after a discard.
            outputPath = null;
        }
    }

    public String getOutputPath() {
        return outputPath;
    }
}

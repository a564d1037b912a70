/*
 * onSaveSuccess comes only after the file, the question and the answerer are all saved.
 */
package com.taldevio.android.data.api;

/**
 * Result of AnswerUploader.upload.
 */
public interface SaveCallback {
    void onSaveSuccess();

    void onSaveFailed();
}

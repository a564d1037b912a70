/*
 * Failure carries no error detail; success carries only the new id.
 */
package com.taldevio.android.data.api;

/**
 * Result of AskQuestionRequest.askQuestion: the new question's object id.
 */
public interface AskQuestionCallback {
    void onSuccess(String questionId);

    void onFailure();
}

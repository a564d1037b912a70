/*
 * PlayRecordSaver reports both plain loads and recorded listens through these two methods.
 */
package com.taldevio.android.data.api;

import com.taldevio.android.data.model.Question;

/**
 * Result of loading one question by its object id.
 */
public interface QuestionCallback {
    void onQuestionLoaded(Question question);

    void onQuestionFailed();
}

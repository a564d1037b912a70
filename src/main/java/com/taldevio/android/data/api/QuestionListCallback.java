/*
 * A page may hold fewer than 10 questions, or none, at the end of the list.
 */
package com.taldevio.android.data.api;

import com.taldevio.android.data.model.Question;

import java.util.List;

/**
 * Result of QuestionListLoader.load: one page of questions.
 */
public interface QuestionListCallback {
    void onQuestionsLoaded(List<Question> questionList);

    void onQuestionsFailed();
}

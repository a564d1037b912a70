/*
 * Gets one page of at most ten questions, fewer at the end of the list, or an error without
 * detail.
 */
package com.taldevio.android.data.source;

import com.taldevio.android.data.model.Question;

import java.util.List;

/**
 * Result of QuestionRepository.loadPage.
 */
public interface QuestionLoadListener {
    void onQuestionsLoaded(List<Question> result);

    void onLoadError();
}

/*
 * Binds the parent's handling to the activity's question list, adapter and section view instead of
 * the people ones.
 */
package com.taldevio.android.activity;

/**
 * Fills the questions section of the search results, as SearchResultCallback fills the people.
 */
class SearchQuestionResultCallback extends SearchResultCallback {
    SearchQuestionResultCallback(SearchActivity activity) {
        super(activity, activity.questions, activity.questionAdapter, activity.questionsLayout);
    }
}

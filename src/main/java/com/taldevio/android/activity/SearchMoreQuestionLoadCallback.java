/*
 * Same page handling as its parent, but the rows are refreshed through the activity's question
 * adapter.
 */
package com.taldevio.android.activity;

/**
 * Appends a page of matching questions, as SearchMoreLoadCallback appends people.
 */
class SearchMoreQuestionLoadCallback extends SearchMoreLoadCallback {
    SearchMoreQuestionLoadCallback(SearchMoreActivity activity) {
        super(activity, activity.questionAdapter);
    }
}

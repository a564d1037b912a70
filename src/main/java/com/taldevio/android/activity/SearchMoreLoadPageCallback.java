package com.taldevio.android.activity;

/**
 * Appends a page of matching questions, as SearchMoreLoadCallback appends people.
 */
class SearchMoreLoadPageCallback extends SearchMoreLoadCallback {
    SearchMoreLoadPageCallback(SearchMoreActivity activity) {
        super(activity, activity.questionAdapter);
    }
}

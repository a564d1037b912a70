/*
 * One instance serves the people section and SearchQuestionResultCallback serves the question
 * section. Each adds its results to its shared list, refreshes its adapter and shows or hides its
 * section.
 */
package com.taldevio.android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.SearchListener;

import java.util.List;

/**
 * Fills one section of the search results (here the people), hidden when nothing matched; the
 * empty notice shows once neither section has a result.
 */
class SearchResultCallback implements SearchListener {
    final SearchActivity activity;
    private final List shown;
    private final RecyclerView.Adapter adapter;
    private final View section;

    SearchResultCallback(SearchActivity activity) {
        this(activity, activity.persons, activity.personAdapter, activity.personsLayout);
    }

    SearchResultCallback(SearchActivity activity, List shown, RecyclerView.Adapter adapter,
            View section) {
        this.activity = activity;
        this.shown = shown;
        this.adapter = adapter;
        this.section = section;
    }

    @Override
    public void onSearchSuccess(List results) {
        shown.addAll(results);
        adapter.notifyDataSetChanged();
        // Visibility follows this answer alone, so an empty answer hides the section even if the
        // list already held rows.
        section.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        activity.loadingProgressBar.setVisibility(View.GONE);
        // Checked against both lists, so the notice may show after the first empty answer and hide
        // again when the other section's results arrive; with 3 people and 0 questions it stays
        // hidden.
        activity.emptyLayout.setVisibility(activity.persons.isEmpty() && activity.questions.isEmpty()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearchFailed() {
        activity.loadingProgressBar.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
    }
}

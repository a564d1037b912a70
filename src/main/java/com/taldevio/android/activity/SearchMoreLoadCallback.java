/*
 * Receives each further page of search results for SearchMoreActivity. It adds the page to the
 * shared results list and clears loadingMore, so the scroll listener may ask for another page.
 */
package com.taldevio.android.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.SearchListener;

import java.util.List;

/**
 * Appends a page of matching people (or, through SearchMoreQuestionLoadCallback, questions); the
 * next page starts after them.
 */
class SearchMoreLoadCallback implements SearchListener {
    final SearchMoreActivity activity;
    private final RecyclerView.Adapter adapter;

    SearchMoreLoadCallback(SearchMoreActivity activity) {
        // By default the rows go to the people adapter.
        this(activity, activity.personAdapter);
    }

    SearchMoreLoadCallback(SearchMoreActivity activity, RecyclerView.Adapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onSearchSuccess(List results) {
        activity.loadingMore = false;
        activity.results.addAll(results);
        // offset grows by the page size: after pages of 10 and 4 it is 14.
        activity.offset += results.size();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchFailed() {
        // loadingMore is cleared on failure too, so a later scroll can try again.
        activity.loadingMore = false;
        Toast.makeText(activity, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
    }
}

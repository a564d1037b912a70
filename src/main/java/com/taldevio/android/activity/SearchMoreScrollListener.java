/*
 * Watches the results list of SearchMoreActivity and, once the user has scrolled to the end, has
 * the activity's handler load the next page.
 */
package com.taldevio.android.activity;

import android.support.v7.widget.RecyclerView;

class SearchMoreScrollListener extends RecyclerView.OnScrollListener {
    final SearchMoreActivity activity;
    /**
     * Index of the last row seen after the latest scroll; with 10 results, index 9 means the end
     * was reached.
     */
    private int lastVisiblePosition;

    SearchMoreScrollListener(SearchMoreActivity activity) {
        this.activity = activity;
    }

    /**
     * Loads the next page 500 ms after scrolling stops on the last result, once a full page of 10
     * is listed and no load-more is pending.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !activity.loadingMore
                && activity.results.size() >= 10
                && lastVisiblePosition + 1 == activity.results.size()) {
            // Set before the delayed message, so further idle events within the 500 ms cannot
            // queue a second load.
            activity.loadingMore = true;
            activity.handler.sendEmptyMessageDelayed(1, 500);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        lastVisiblePosition = activity.layoutManager.findLastVisibleItemPosition();
    }
}

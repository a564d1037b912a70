package com.taldevio.android.feed;

import android.support.v7.widget.RecyclerView;

class HotScrollListener extends RecyclerView.OnScrollListener {
    final HotQuestionFragment fragment;

    HotScrollListener(HotQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Loads more only when scrolling stops on the last item, the list holds at least 10
            // items and no load-more is pending. With fewer, the callback has already treated the
            // list as complete.
            if (!fragment.loadingMore && fragment.adapter.getItemCount() >= 10
                    && (fragment.lastVisiblePosition + 1) == fragment.adapter.getItemCount()) {
                fragment.loadingMore = true;
                fragment.handler.sendEmptyMessageDelayed(2, 2000);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Cached here because onScrollStateChanged receives only the new state.
        fragment.lastVisiblePosition = fragment.layoutManager.findLastVisibleItemPosition();
    }
}

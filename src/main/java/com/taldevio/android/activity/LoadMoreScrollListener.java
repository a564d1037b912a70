package com.taldevio.android.activity;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
  final MyCommonActivity activity;

  LoadMoreScrollListener(MyCommonActivity activity) {
    this.activity = activity;
  }

  /**
   * Loads more only when scrolling has stopped, no load-more is pending, at least 10 items are
   * listed, and the last item is visible. For example, with 10 items, position 9 + 1 == 10
   * triggers it.
   */
  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    if (newState == RecyclerView.SCROLL_STATE_IDLE && !activity.loadingMore
        && activity.currentAdapter.getItemCount() >= 10
        && activity.lastVisibleItem + 1 == activity.currentAdapter.getItemCount()) {
      // Message 2 asks LoadHandler to load more after 2000 ms.
      activity.loadingMore = true;
      activity.refreshHandler.sendEmptyMessageDelayed(2, 2000);
    }
  }

  @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // Tracked on every scroll so the value is current when the scroll state becomes idle.
    activity.lastVisibleItem = activity.layoutManager.findLastVisibleItemPosition();
  }
}

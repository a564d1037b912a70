package com.taldevio.android.activity;

import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.SearchListener;
import com.taldevio.android.data.model.User;

import java.util.List;

/**
 * Appends a page of matching people; the next page starts after them.
 */
class SearchMoreLoadCallback implements SearchListener<User> {
    final SearchMoreActivity activity;

    SearchMoreLoadCallback(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchSuccess(List<User> results) {
        activity.results.addAll(results);
        activity.offset += results.size();
        activity.personAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchFailed() {
        Toast.makeText(activity, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
    }
}

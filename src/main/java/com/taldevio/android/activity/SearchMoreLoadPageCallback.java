package com.taldevio.android.activity;

import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.SearchListener;
import com.taldevio.android.data.model.Question;

import java.util.List;

/**
 * Appends a page of matching questions; the next page starts after them.
 */
class SearchMoreLoadPageCallback implements SearchListener<Question> {
    final SearchMoreActivity activity;

    SearchMoreLoadPageCallback(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchSuccess(List<Question> results) {
        activity.results.addAll(results);
        activity.offset += results.size();
        activity.questionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchFailed() {
        Toast.makeText(activity, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
    }
}

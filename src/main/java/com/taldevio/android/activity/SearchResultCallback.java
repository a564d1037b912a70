package com.taldevio.android.activity;

import android.view.View;
import android.widget.Toast;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.SearchListener;
import com.taldevio.android.data.model.User;

import java.util.List;

/**
 * Fills the person section of the search results, hidden when nothing matched; the empty notice
 * shows once neither section has a result.
 */
class SearchResultCallback implements SearchListener<User> {
    final SearchActivity activity;

    SearchResultCallback(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchSuccess(List<User> results) {
        activity.persons.addAll(results);
        activity.personAdapter.notifyDataSetChanged();
        activity.personsLayout.setVisibility(results.isEmpty() ? View.GONE : View.VISIBLE);
        activity.loadingProgressBar.setVisibility(View.GONE);
        activity.emptyLayout.setVisibility(activity.persons.isEmpty() && activity.questions.isEmpty()
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSearchFailed() {
        activity.loadingProgressBar.setVisibility(View.GONE);
        Toast.makeText(activity, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
    }
}

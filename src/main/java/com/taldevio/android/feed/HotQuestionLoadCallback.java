/*
 * Applies one page of questions, or a load error, to the fragment's shared state and views. Both
 * paths clear loadingMore and stop the progress indicators, so another load-more can be asked for
 * afterwards.
 */
package com.taldevio.android.feed;

import android.view.View;
import android.widget.Toast;

import com.taldevio.android.data.source.QuestionLoadListener;
import com.taldevio.android.data.model.Question;

import java.util.List;

class HotQuestionLoadCallback implements QuestionLoadListener {
    final HotQuestionFragment fragment;

    HotQuestionLoadCallback(HotQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQuestionsLoaded(List<Question> result) {
        // Advanced before the append so the next load-more starts after these items; for example,
        // pages of 10 then 7 give a start of 17.
        fragment.loadedCount += result.size();
        fragment.questions.addAll(result);
        fragment.loadingMore = false;
        fragment.loadingBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
        // An empty page, or fewer than 10 items in total, means nothing more to fetch, so the
        // footer's progress is hidden and a toast is shown.
        if (result.size() == 0 || fragment.questions.size() < 10) {
            // no more!!!
            fragment.adapter.setFooterProgressHidden(true);
            Toast.makeText(fragment.getActivity(), "No more!", Toast.LENGTH_SHORT).show();
        } else {
            fragment.adapter.setFooterProgressHidden(false);
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadError() {
        fragment.loadingMore = false;
        fragment.loadingBar.setVisibility(View.GONE);
        // An error shows the retry panel, whose button starts a fresh load from zero.
        fragment.networkLayout.setVisibility(View.VISIBLE);
        fragment.refreshLayout.setRefreshing(false);
    }
}

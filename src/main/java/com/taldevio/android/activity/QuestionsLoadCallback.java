/*
 * Applies a page of questions loaded for MyCommonActivity's list, or a load failure, to the list
 * screen. Each result clears loadingMore so the scroll listener can request another page. An empty
 * first load shows an empty state whose button depends on the list mode; other results append to
 * itemList, advance pageOffset and stop the refresh spinner.
 */
package com.taldevio.android.activity;

import android.view.View;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.QuestionListCallback;
import com.taldevio.android.data.model.Question;

import java.util.List;

class QuestionsLoadCallback implements QuestionListCallback {
  final MyCommonActivity activity;
  final int listMode;

  QuestionsLoadCallback(MyCommonActivity activity, int listMode) {
    this.activity = activity;
    this.listMode = listMode;
  }

  @Override public void onQuestionsLoaded(List<Question> questionList) {
    activity.loadingMore = false;
    // Only an empty first load shows the empty state; an empty later page goes to the else branch
    // and adds nothing.
    if (activity.isFirstLoad && questionList.size() == 0) {
      // user doesn't have question.
      activity.refreshLayout.setVisibility(View.GONE);
      activity.loadingProgressBar.setVisibility(View.GONE);
      activity.emptyLayout.setVisibility(View.VISIBLE);
      // List mode 30 offers listening to questions; every other mode offers asking one.
      if (listMode == 30) {
        activity.emptyButton.setText(R.string.btn_listen_question);
      } else {
        activity.emptyButton.setText(R.string.btn_ask_question);
      }
    } else {
      // append the loaded questions.
      activity.isFirstLoad = false;
      activity.loadingProgressBar.setVisibility(View.GONE);
      activity.refreshLayout.setVisibility(View.VISIBLE);
      activity.emptyLayout.setVisibility(View.GONE);
      // pageOffset grows by the page size, for example 10 already listed plus a page of 10 gives
      // 20.
      activity.pageOffset += questionList.size();
      activity.itemList.addAll(questionList);
      activity.refreshLayout.setRefreshing(false);
      activity.currentAdapter.notifyDataSetChanged();
    }
  }

  @Override public void onQuestionsFailed() {
    activity.loadingMore = false;
    // With items already listed a failure changes no views, so the existing list stays on screen.
    if (activity.itemList.size() == 0) {
      // first time to load data failed
      activity.loadingProgressBar.setVisibility(View.GONE);
      activity.emptyHintText.setText(R.string.failed_to_load_data);
      activity.emptyButton.setText(R.string.btn_retry);
      activity.refreshLayout.setVisibility(View.GONE);
      activity.emptyLayout.setVisibility(View.VISIBLE);
      activity.refreshLayout.setRefreshing(false);
    }
  }
}

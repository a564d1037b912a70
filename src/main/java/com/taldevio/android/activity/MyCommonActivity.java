/*
 * Shows the user's questions, answers or listened items, chosen by a mode from the intent (10, 20
 * or 30). Pages come from QuestionListLoader into the shared itemList, which one of three adapters
 * displays through currentAdapter. Swipe-to-refresh posts a delayed message to LoadHandler, and a
 * scroll listener asks for more pages. Result codes go back to the caller: 20 on Back in answers
 * mode, and 10 or 30 from the empty-state button. Without a user extra, no views are bound and
 * nothing loads.
 */
package com.taldevio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldevio.android.adapter.MyListenAdapter;
import com.taldevio.android.adapter.MyQuestionAdapter;
import com.taldevio.android.adapter.QuestionBaseAdapter;
import com.taldevio.android.adapter.RespondedQuestionAdapter;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.QuestionListLoader;
import com.taldevio.android.data.model.User;
import com.taldevio.android.view.MaterialProgressBar;

import java.util.ArrayList;
import java.util.List;

public class MyCommonActivity extends BaseToolbarActivity
    implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
  private RecyclerView listView;
  LinearLayoutManager layoutManager;
  SwipeRefreshLayout refreshLayout;
  RelativeLayout emptyLayout;
  TextView emptyHintText;
  TextView emptyButton;
  MaterialProgressBar loadingProgressBar;
  /**
   * This one raw list backs every adapter, so clearing it and notifying currentAdapter empties the
   * visible list.
   */
  List itemList = new ArrayList<>();
  private RespondedQuestionAdapter askAdapter;
  private MyQuestionAdapter answerAdapter;
  private MyListenAdapter listenAdapter;
  /**
   * Points at whichever adapter initAdapter chose.
   */
  QuestionBaseAdapter currentAdapter;
  private User user;
  int listMode;
  int pageSize;
  /**
   * Reset to 0 by every type-1 load and passed to each load request.
   */
  int pageOffset;
  boolean isFirstLoad = true;
  int lastVisibleItem;
  /** True from a load-more request until its page arrives, so that it is asked for once. */
  boolean loadingMore;
  Handler refreshHandler = new LoadHandler(this);

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_common);

    // The user must arrive as a serializable extra; otherwise only the bare layout shows.
    user = (User) getIntent().getSerializableExtra("user");
    if (user != null) {
      // A missing mode extra defaults to 10, the questions list.
      listMode = getIntent().getIntExtra("key_from_mine", 10);
      initViews();
      loadQuestions(1, listMode);
    }
  }

  private void initViews() {
    emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
    emptyHintText = (TextView) findViewById(R.id.tv_hint_empty);
    emptyButton = (TextView) findViewById(R.id.btn_empty);
    loadingProgressBar = (MaterialProgressBar) findViewById(R.id.progressbar_loading);
    listView = (RecyclerView) findViewById(R.id.recycler_common_view);
    refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout_mine);
    refreshLayout.setColorSchemeResources(R.color.colorPrimary);
    // The refresh spinner shows from the start, covering the first load.
    refreshLayout.setRefreshing(true);
    refreshLayout.setOnRefreshListener(this);
    emptyButton.setOnClickListener(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    toolbar.setNavigationOnClickListener(new CloseClickListener(this));

    listView.addOnScrollListener(new LoadMoreScrollListener(this));

    layoutManager = new LinearLayoutManager(this);
    listView.setLayoutManager(layoutManager);

    initAdapter();
  }

  // 10: 我的提问, 20: 我的回答, 30: 我的收听
  private void initAdapter() {
    // Any mode other than 10, 20 or 30 sets no title, hint or adapter.
    switch (listMode) {
      case 10:
        setTitle(R.string.title_my_ask);
        emptyHintText.setText(R.string.notice_no_question);
        askAdapter = new RespondedQuestionAdapter(this, itemList);
        currentAdapter = askAdapter;
        listView.setAdapter(askAdapter);
        break;
      case 20:
        setTitle(R.string.title_my_answer);
        emptyHintText.setText(R.string.notice_no_answer);
        answerAdapter = new MyQuestionAdapter(this, itemList);
        currentAdapter = answerAdapter;
        listView.setAdapter(answerAdapter);
        break;
      case 30:
        setTitle(R.string.title_my_listen);
        emptyHintText.setText(R.string.notice_no_listen);
        listenAdapter = new MyListenAdapter(this, itemList);
        currentAdapter = listenAdapter;
        listView.setAdapter(listenAdapter);
        break;
    }
  }

  /**
   * type 1 reloads from the first page; requestMode is passed on both to the loader and to the
   * callback.
   */
  final void loadQuestions(int type, int requestMode) {
    QuestionListLoader loader = new QuestionListLoader(user);
    loader.setCallback(new QuestionsLoadCallback(this, requestMode));
    // Type 1 means reload from the first page, so the offset resets to 0. Any other type
    // continues from the current offset.
    if (type == 1) {
      pageOffset = 0;
      loader.load(pageOffset, requestMode);
    } else {
      loader.load(pageOffset, requestMode);
    }
  }

  @Override public void onRefresh() {
    // LoadHandler receives message 1 after a 2000 ms delay.
    refreshHandler.sendEmptyMessageDelayed(1, 2000);
  }

  @Override protected void onPause() {
    super.onPause();
    com.b.a.b_2.a(this);
  }

  @Override protected void onResume() {
    super.onResume();
    com.b.a.b_2.b(this);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result 20 from a child screen clears the list and reloads page one. The adapter is notified
    // first, so the list shows empty while the reload runs.
    if (resultCode == 20) {
      itemList.clear();
      currentAdapter.notifyDataSetChanged();
      loadQuestions(1, listMode);
    }
  }

  @Override public void onBackPressed() {
    // Only answers mode reports 20 back when the user leaves with Back.
    if (listMode == 20) {
      setResult(20);
    }
    super.onBackPressed();
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.btn_empty) {
      // The button's current text picks the action: the ask-question label returns 10, the listen
      // label returns 30, and any other text retries page one with the empty view hidden and the
      // spinner shown.
      if (emptyButton.getText().equals(getString(R.string.btn_ask_question))) {
        setResult(10);
        finish();
      } else if (emptyButton.getText().equals(getString(R.string.btn_listen_question))) {
        setResult(30);
        finish();
      } else {
        emptyLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.VISIBLE);
        loadQuestions(1, listMode);
      }
    }
  }
}

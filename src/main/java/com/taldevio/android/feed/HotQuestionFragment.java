/*
 * Shows a pull-to-refresh list of questions loaded in pages. The fragment holds the shared state
 * (list, adapter, loadedCount, loadingMore, lastVisiblePosition), and its package-level helpers
 * read and write those fields directly. A swipe, or a scroll that stops on the last item, posts a
 * delayed message to HotQuestionHandler, which calls loadQuestions. Each page or error comes back
 * through HotQuestionLoadCallback, which appends to the list and updates the views. initViews must
 * run before any load, because the callback and listeners use the views it looks up.
 */
package com.taldevio.android.feed;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldevio.android.adapter.HotQuestionAdapter;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.source.QuestionRepository;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.util.NetworkUtils;
import com.taldevio.android.view.MaterialProgressBar;

import java.util.ArrayList;
import java.util.List;

public class HotQuestionFragment extends Fragment implements View.OnClickListener {

    private View rootView;
    private RecyclerView recyclerView;

    /**
     * List given to the adapter; in this package it is only cleared and appended to, never
     * replaced.
     */
    List<Question> questions = new ArrayList<>();
    HotQuestionAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    LinearLayoutManager layoutManager;
    RelativeLayout networkLayout;
    MaterialProgressBar loadingBar;

    /**
     * Receives the delayed refresh (1) and load-more (2) messages posted by the swipe and scroll
     * listeners.
     */
    Handler handler = new HotQuestionHandler(this);
    private TextView retryButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hot, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        loadQuestions(1);
    }

    /**
     * Count of questions received since the last fresh load; it is passed to loadPage and grows by
     * each page's size.
     */
    int loadedCount;

    /**
     * Type 1 resets loadedCount to 0 before loading; any other type loads from the current count,
     * so after pages of 10 and 10 a load-more passes 20. Each call makes its own repository and
     * callback.
     */
    final void loadQuestions(int type) {
        QuestionRepository questionRepository = new QuestionRepository();
        questionRepository.setLoadListener(new HotQuestionLoadCallback(this));
        if (type == 1) {// load fresh
            loadedCount = 0;
            questionRepository.loadPage(loadedCount);
        } else {// load more
            Log.i("FeedLog", loadedCount + "");
            questionRepository.loadPage(loadedCount);
        }
    }


    private void showNetworkErrorIfOffline() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            networkLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        }
    }

    /**
     * Index of the last item on screen, updated on every scroll so the scroll listener can tell
     * when the end is reached.
     */
    int lastVisiblePosition;

    /** True from a load-more request until its page arrives, so that it is asked for once. */
    boolean loadingMore;


    private void initViews() {
        // A rebuilt view starts from an empty list, as the fresh load that follows appends to it.
        questions.clear();
        networkLayout = (RelativeLayout) rootView.findViewById(R.id.network_layout);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout_hot);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_hot_view);
        loadingBar = (MaterialProgressBar) rootView.findViewById(R.id.progressbar_loading);
        retryButton = (TextView) rootView.findViewById(R.id.tv_retry);
        retryButton.setOnClickListener(this);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new HotRefreshListener(this));
        adapter = new HotQuestionAdapter(getActivity(), questions);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new HotScrollListener(this));

        // Runs after the lookups above because it uses networkLayout and loadingBar; the fresh
        // load still starts afterwards.
        showNetworkErrorIfOffline();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A refresh or load-more still waiting would load into a fragment without its views.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * when the retry btn is clicked, we will load the data
     */
    @Override
    public void onClick(View v) {
        // Empties the list and redraws before the fresh load, so old rows are gone while the
        // loading bar shows.
        if (v.getId() == R.id.tv_retry) {
            networkLayout.setVisibility(View.GONE);
            loadingBar.setVisibility(View.VISIBLE);
            questions.clear();
            adapter.notifyDataSetChanged();
            loadQuestions(1);
        }
    }
}

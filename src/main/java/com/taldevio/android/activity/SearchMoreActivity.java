package com.taldevio.android.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.taldevio.android.adapter.SearchPersonAdapter;
import com.taldevio.android.adapter.SearchQuestionAdapter;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.SearchApi;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of either persons or questions for the keyword passed in the intent, 10 per request.
 */
public class SearchMoreActivity extends BaseToolbarActivity {
    private RecyclerView resultsRecyclerView;
    SearchPersonAdapter personAdapter;
    SearchQuestionAdapter questionAdapter;
    LinearLayoutManager layoutManager;
    private boolean listPersons;
    int pageCount;
    private String searchContent;
    /**
     * Left untyped because it holds Users or Questions depending on listPersons; only the adapter
     * chosen in initViews reads it.
     */
    List results = new ArrayList<>();
    /**
     * Starting point passed to each request; the first page is requested at 0.
     */
    int offset = 0;
    /** True from a load-more request until its page arrives, so that it is asked for once. */
    boolean loadingMore;

    Handler handler = new SearchMoreHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_more);
        // Must run before loadResults, which reads searchContent and listPersons set here.
        initViews();
        loadResults();
    }

    private void initViews() {
        searchContent = getIntent().getStringExtra("key_search_content");
        setToolbarTitle(searchContent);
        resultsRecyclerView = (RecyclerView) findViewById(R.id.recycler_search_more_view);
        // true: list more persons, false: list more questions
        listPersons = getIntent().getBooleanExtra("key_from_search", false);
        layoutManager = new LinearLayoutManager(this);
        resultsRecyclerView.setLayoutManager(layoutManager);

        if (listPersons) {
            personAdapter = new SearchPersonAdapter(this, results);
            resultsRecyclerView.setAdapter(personAdapter);
        } else {
            questionAdapter = new SearchQuestionAdapter(this, results);
            resultsRecyclerView.setAdapter(questionAdapter);
        }
        bindScrollListener();
    }

    private void bindScrollListener() {
        resultsRecyclerView.addOnScrollListener(new SearchMoreScrollListener(this));
    }

    /**
     * Each call asks for 10 results at the current offset, using listPersons to pick between person
     * and question search.
     */
    final void loadResults() {
        if (listPersons) {
            SearchApi searchPersonRequest = new SearchApi();
            searchPersonRequest.setListener(new SearchMoreLoadCallback(this));
            searchPersonRequest.searchPersons(searchContent, 10, offset);
        } else {
            SearchApi searchQuestionRequest = new SearchApi();
            searchQuestionRequest.setListener(new SearchMoreQuestionLoadCallback(this));
            searchQuestionRequest.searchQuestions(searchContent, 10, offset);
        }
    }

}

/*
 * Runs a two-part search: pressing the keyboard's search action stores the typed keyword and asks
 * for up to 3 persons and 3 questions at offset 0. Replies go to SearchResultCallback and
 * SearchQuestionResultCallback, which are built with this activity. The adapters wrap the same
 * list objects that search clears. The "more" links open SearchMoreActivity with the stored
 * keyword and a flag choosing persons or questions, and that screen pages through 10 results at a
 * time.
 */
package com.taldevio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taldevio.android.adapter.SearchPersonAdapter;
import com.taldevio.android.adapter.SearchQuestionAdapter;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.SearchApi;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;
import com.taldevio.android.view.MaterialProgressBar;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseToolbarActivity implements View.OnClickListener, TextView.OnEditorActionListener {

    EditText searchEditText;
    LinearLayout personsLayout;
    LinearLayout questionsLayout;
    ImageButton clearButton;
    MaterialProgressBar loadingProgressBar;
    RelativeLayout emptyLayout;
    private TextView emptyHintText;
    private TextView emptyButton;
    private RecyclerView personsRecyclerView;
    private RecyclerView questionsRecyclerView;
    private TextView personsMoreText;
    private TextView questionsMoreText;

    /**
     * Set only when the search action fires, not while typing, so the "more" links pass the last
     * submitted keyword, or null if none was submitted yet.
     */
    private String searchContent;

    SearchPersonAdapter personAdapter;
    SearchQuestionAdapter questionAdapter;

    /**
     * The adapters hold these exact list objects, so they must be cleared and refilled in place
     * rather than reassigned.
     */
    List<User> persons = new ArrayList<>();
    List<Question> questions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initViews();
    }

    private void initViews() {
        searchEditText = (EditText) findViewById(R.id.edit_search);
        clearButton = (ImageButton) findViewById(R.id.btn_clear);
        loadingProgressBar = (MaterialProgressBar) findViewById(R.id.progressbar_loading);
        emptyLayout = (RelativeLayout) findViewById(R.id.rl_empty);
        emptyHintText = (TextView) findViewById(R.id.tv_hint_empty);
        emptyButton = (TextView) findViewById(R.id.btn_empty);
        personsRecyclerView = (RecyclerView) findViewById(R.id.recycler_search_person_view);
        questionsRecyclerView = (RecyclerView) findViewById(R.id.recycler_search_question_view);
        personsMoreText = (TextView) findViewById(R.id.tv_persons_more);
        questionsMoreText = (TextView) findViewById(R.id.tv_questions_more);
        personsLayout = (LinearLayout) findViewById(R.id.ll_search_persons);
        questionsLayout = (LinearLayout) findViewById(R.id.ll_search_questions);

        personAdapter = new SearchPersonAdapter(this, persons);
        questionAdapter = new SearchQuestionAdapter(this, questions);
        personsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        personsRecyclerView.setAdapter(personAdapter);
        questionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        questionsRecyclerView.setAdapter(questionAdapter);

        // The progress bar stays hidden until search shows it.
        loadingProgressBar.setVisibility(View.GONE);
        emptyButton.setVisibility(View.GONE);

        emptyHintText.setText(R.string.notice_no_search_result);

        bindListeners();
    }

    private void bindListeners() {
        clearButton.setOnClickListener(this);
        personsMoreText.setOnClickListener(this);
        questionsMoreText.setOnClickListener(this);
        searchEditText.setOnEditorActionListener(this);
        searchEditText.addTextChangedListener(new SearchTextWatcher(this));
    }

    /**
     * Both lists are emptied before the requests go out, so old results are dropped for each new
     * keyword. The arguments 3 and 0 are the result count and offset, the same parameters
     * SearchMoreActivity sends as 10 and its running offset.
     */
    private void search(final String keyword) {
        loadingProgressBar.setVisibility(View.VISIBLE);
        questions.clear();
        persons.clear();

        // One request object serves both the person and the question search
        SearchApi searchApi = new SearchApi();
        searchApi.setListener(new SearchResultCallback(this));
        searchApi.searchPersons(keyword, 3, 0);
        // Each setListener call comes right before the request it is meant to answer.
        searchApi.setListener(new SearchQuestionResultCallback(this));
        searchApi.searchQuestions(keyword, 3, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        // Clearing the text does not start a search and leaves searchContent unchanged.
        if (v.getId() == R.id.btn_clear) {
            searchEditText.setText("");
        } else if (v.getId() == R.id.tv_persons_more) {
            Intent intent = new Intent(this, SearchMoreActivity.class);
            intent.putExtra("key_search_content", searchContent);
            intent.putExtra("key_from_search", true);
            startActivity(intent);
        } else if (v.getId() == R.id.tv_questions_more) {
            Intent intent = new Intent(this, SearchMoreActivity.class);
            intent.putExtra("key_search_content", searchContent);
            intent.putExtra("key_from_search", false);
            startActivity(intent);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other editor actions are ignored, and an empty field is still searched with "".
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            searchContent = searchEditText.getText().toString();
            search(searchContent);
        }
        // Returns true for every action, so the event is consumed even when no search runs.
        return true;
    }

}

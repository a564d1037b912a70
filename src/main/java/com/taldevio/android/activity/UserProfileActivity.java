/*
 * Shows the profile of the user passed in the "user" extra and, below a header row, lists that
 * user's questions from QuestionRepository. The adapter is built over the same questions list this
 * activity appends to, so each loaded page needs only notifyDataSetChanged. The signed-in user,
 * known only by its stored object id, goes to the adapter as the asker.
 */
package com.taldevio.android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.taldevio.android.adapter.UserProfileAdapter;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;
import com.taldevio.android.data.source.QuestionLoadListener;
import com.taldevio.android.data.source.QuestionRepository;
import com.taldevio.android.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile: the header with the ask form, then the questions the user answered.
 */
public class UserProfileActivity extends BaseToolbarActivity implements QuestionLoadListener {

  private final List<Question> questions = new ArrayList<>();
  private UserProfileAdapter adapter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_user_profile);
    User user = (User) getIntent().getSerializableExtra("user");
    setToolbarTitle(user.getUserName());
    // Row 0 is the adapter's header, so the list keeps a placeholder there.
    questions.add(null);
    User signedInUser = new User();
    // With nobody signed in the id is null, but the user object is still created and passed.
    signedInUser.setObjectId(PreferenceUtils.getString(this, "key_is_logined", null));
    adapter = new UserProfileAdapter(this, user, questions);
    adapter.setAskUser(signedInUser);
    RecyclerView listView = (RecyclerView) findViewById(R.id.recycler_profile_view);
    listView.setLayoutManager(new LinearLayoutManager(this));
    listView.setAdapter(adapter);

    QuestionRepository questionRepository = new QuestionRepository(user);
    questionRepository.setLoadListener(this);
    // Only the first page is requested; no further pages are loaded here.
    questionRepository.loadPage(0);
  }

  @Override public void onQuestionsLoaded(List<Question> result) {
    // Results go after the placeholder, so the first question is row 1.
    questions.addAll(result);
    adapter.notifyDataSetChanged();
  }

  @Override public void onLoadError() {
    Toast.makeText(this, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
  }
}

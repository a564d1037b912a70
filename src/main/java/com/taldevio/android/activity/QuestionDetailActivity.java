/*
 * Loads the question whose id arrives as key_question_id through PlayRecordSaver, and
 * QuestionDetailCallback, given this activity, receives each result; the views and flags are
 * package-visible so it can reach them. A tap on the voice area plays the answer and, for a
 * signed-in user, asks the same PlayRecordSaver to record the listen, whose result goes to that
 * same callback. Leaving the screen stops playback.
 */
package com.taldevio.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.PlayRecordSaver;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;
import com.taldevio.android.util.AudioPlayer;
import com.taldevio.android.util.PreferenceUtils;

/**
 * One question with its asker, answerer and voice answer. Playing the answer counts as a listen of
 * the signed-in user.
 */
public class QuestionDetailActivity extends BaseToolbarActivity implements View.OnClickListener {

  Question question;
  /**
   * Guards the voice tap: until it is true, question may still be null and a tap does nothing.
   */
  boolean dataLoaded;
  View loadingView;
  View contentView;
  View retryView;
  View voiceLayout;
  TextView listenerCountText;
  TextView playHintText;
  ImageView askUserIcon;
  ImageView answerUserIcon;
  ImageView answerUserHeaderIcon;
  TextView askUserName;
  TextView priceText;
  TextView askTimeText;
  TextView questionContent;
  TextView answerUserName;
  TextView answerUserIntroduce;
  TextView voiceTimeText;
  private PlayRecordSaver questionLoader;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_question_detail);
    loadingView = findViewById(R.id.progressbar_loading);
    contentView = findViewById(R.id.sv_question_content);
    retryView = findViewById(R.id.network_layout);
    voiceLayout = findViewById(R.id.rl_voice_container);
    listenerCountText = (TextView) findViewById(R.id.tv_listeners_info);
    playHintText = (TextView) findViewById(R.id.tv_play_hint);
    askUserIcon = (ImageView) findViewById(R.id.img_questioner);
    answerUserIcon = (ImageView) findViewById(R.id.img_respondent);
    answerUserHeaderIcon = (ImageView) findViewById(R.id.img_user_icon);
    askUserName = (TextView) findViewById(R.id.tv_questioner_name);
    priceText = (TextView) findViewById(R.id.tv_question_price);
    askTimeText = (TextView) findViewById(R.id.tv_answered_time);
    questionContent = (TextView) findViewById(R.id.tv_question);
    answerUserName = (TextView) findViewById(R.id.tv_user_name);
    answerUserIntroduce = (TextView) findViewById(R.id.tv_user_describe);
    voiceTimeText = (TextView) findViewById(R.id.tv_time_length);
    voiceLayout.setOnClickListener(this);

    questionLoader = new PlayRecordSaver();
    questionLoader.setCallback(new QuestionDetailCallback(this));
    // The same loader serves the first load, retries and listen records, so one callback receives
    // all three.
    questionLoader.load(getIntent().getStringExtra("key_question_id"));
  }

  @Override public void onClick(View v) {
    if (v.getId() == R.id.tv_retry) {
      // Retrying swaps the retry view for the spinner before loading again with the same id.
      retryView.setVisibility(View.GONE);
      loadingView.setVisibility(View.VISIBLE);
      questionLoader.load(getIntent().getStringExtra("key_question_id"));
    } else if (v.getId() == R.id.rl_voice_container && dataLoaded) {
      // Playback starts without waiting for the listen to be recorded; the two run independently.
      AudioPlayer.play(question.getQuesVoiceURL(), null, null);
      String userId = PreferenceUtils.getString(this, "key_is_logined", null);
      if (userId != null) {
        // A bare user holding only the object id is enough for the query that matches play records
        // to this user.
        User listener = new User();
        listener.setObjectId(userId);
        questionLoader.save(question, listener);
      }
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    // Stops the shared player so the answer does not keep playing after the screen is gone.
    AudioPlayer.stop();
  }
}

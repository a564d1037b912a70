/*
 * Fills QuestionDetailActivity once a question has loaded, or switches it to a retry state when
 * loading fails. On success it stores the question, loads the asker and answerer avatars with
 * Glide, fills the text fields and swaps the loading view for the content. On failure it shows the
 * retry view and makes the activity itself the retry button's click handler.
 */
package com.taldevio.android.activity;

import android.view.View;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.QuestionCallback;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.util.TimeFormatter;

class QuestionDetailCallback implements QuestionCallback {
  final QuestionDetailActivity activity;

  QuestionDetailCallback(QuestionDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onQuestionLoaded(Question question) {
    // A null question leaves every view as it was, so the loading view stays visible.
    if (question != null) {
      activity.question = question;
      // The voice area and listener count are made visible only when a voice URL exists; otherwise
      // they keep the visibility they already had.
      if (question.getQuesVoiceURL() != null) {
        activity.voiceLayout.setVisibility(View.VISIBLE);
        activity.listenerCountText.setVisibility(View.VISIBLE);
        activity.listenerCountText.setText(String.format(
            activity.getResources().getString(R.string.format_listerers),
            question.getListenerNum()
        ));
      }
      activity.dataLoaded = true;
      activity.playHintText.setText(R.string.detail_click_to_play);
      Glide.with(activity)
          .load(question.getAskUser().getUserIcon())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(activity.askUserIcon);
      // The answerer's avatar is loaded twice, into the small icon and the header icon, each with
      // full disk caching so the second request can be served from the cache.
      Glide.with(activity)
          .load(question.getAnswerUser().getUserIcon())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(activity.answerUserIcon);
      Glide.with(activity)
          .load(question.getAnswerUser().getUserIcon())
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(activity.answerUserHeaderIcon);
      activity.askUserName.setText(question.getAskUser().getUserName());
      activity.priceText.setText(
          String.format(activity.getString(R.string.format_dollar), question.getQuesPrice()));
      activity.askTimeText.setText(TimeFormatter.formatRelativeTime(question.getAskTime(), activity));
      activity.questionContent.setText(question.getQuesContent());
      activity.answerUserName.setText(question.getAnswerUser().getUserName());
      activity.answerUserIntroduce.setText(question.getAnswerUser().getUserIntroduce());
      activity.voiceTimeText.setText(
          String.format(activity.getString(R.string.format_second), question.getVoiceTime()));
      activity.loadingView.setVisibility(View.GONE);
      activity.contentView.setVisibility(View.VISIBLE);
    }
  }

  @Override public void onQuestionFailed() {
    activity.retryView.setVisibility(View.VISIBLE);
    activity.loadingView.setVisibility(View.GONE);
    activity.contentView.setVisibility(View.GONE);
    // The activity serves as the retry button's View.OnClickListener, so retry handling lives in
    // its onClick.
    activity.findViewById(R.id.tv_retry).setOnClickListener(activity);
    Toast.makeText(activity, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
  }
}

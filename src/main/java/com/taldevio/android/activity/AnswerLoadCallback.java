/*
 * Receives the result of loading a question for AnswerActivity. On success it stores the question
 * on the activity and fills the header views. On failure it shows a short message and closes the
 * screen, since there is nothing to answer.
 */
package com.taldevio.android.activity;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.taldevio.android.cn.R;
import com.taldevio.android.data.api.QuestionCallback;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.util.TimeFormatter;

/**
 * Shows the question to answer: its asker, price, text and ask time.
 */
class AnswerLoadCallback implements QuestionCallback {
  final AnswerActivity activity;

  AnswerLoadCallback(AnswerActivity activity) {
    this.activity = activity;
  }

  @Override public void onQuestionLoaded(Question question) {
    activity.question = question;
    // Glide loads the asker's icon asynchronously and caches both the original and the resized
    // image on disk.
    Glide.with(activity)
        .load(question.getAskUser().getUserIcon())
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .into(activity.questionerImage);
    activity.questionerName.setText(question.getAskUser().getUserName());
    activity.costText.setText(
        String.format(activity.getString(R.string.format_dollar), question.getQuesPrice()));
    activity.questionText.setText(question.getQuesContent());
    activity.answeredTimeText.setText(
        TimeFormatter.formatRelativeTime(question.getAskTime(), activity));
  }

  @Override public void onQuestionFailed() {
    Toast.makeText(activity, R.string.failed_to_load_data, Toast.LENGTH_SHORT).show();
    activity.finish();
  }
}

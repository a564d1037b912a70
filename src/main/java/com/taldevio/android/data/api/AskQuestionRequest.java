/*
 * Builds a question from the given users, text, anonymity flag and price, stamps it with the
 * current time and saves it through Bmob; the save result goes to the callback.
 */
package com.taldevio.android.data.api;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;
import com.taldevio.android.util.TimeFormatter;

/**
 * Puts a new question to a user; it waits for the answer in state 0.
 */
public class AskQuestionRequest {
    private AskQuestionCallback callback;

    public void setCallback(AskQuestionCallback callback) {
        this.callback = callback;
    }

    public void askQuestion(User answerUser, User askUser, String content, boolean anonymous,
            double price) {
        Question question = new Question();
        question.setAnswerUser(answerUser);
        question.setAskUser(askUser);
        question.setQuesContent(content);
        question.setAnonymous(anonymous);
        question.setQuesPrice(price);
        // The ask time comes from TimeFormatter at creation, the same value AnswerLoadCallback
        // later shows as a relative time.
        question.setAskTime(TimeFormatter.getCurrentTime());
        question.setState(0);
        question.save(new SaveListener<String>() {
            @Override public void done(String objectId, BmobException e) {
                if (e != null) {
                    callback.onFailure();
                } else {
                    // objectId is the id the backend gave the new question.
                    callback.onSuccess(objectId);
                }
            }
        });
    }
}

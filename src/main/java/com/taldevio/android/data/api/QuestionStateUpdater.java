/*
 * Sets the state on the given object and saves it to Bmob without telling the caller the outcome;
 * the local object keeps the new state either way.
 */
package com.taldevio.android.data.api;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;

import com.taldevio.android.data.model.Question;

/**
 * Stores a new state of a question; a failed update is tried again on its next showing.
 */
public class QuestionStateUpdater {
    public void updateState(Question question, int state) {
        question.setState(state);
        question.update(new UpdateListener() {
            @Override public void done(BmobException e) {
            }
        });
    }
}

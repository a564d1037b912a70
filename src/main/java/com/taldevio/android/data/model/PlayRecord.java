/*
 * Backend row tying a User to a Question; the question can be read back, while the user has only a
 * setter here.
 */
package com.taldevio.android.data.model;

import cn.bmob.v3.BmobObject;

/**
 * One user's listen to the answer of one question.
 */
public class PlayRecord extends BmobObject {
    private User user;
    private Question question;

    public void setUser(User user) {
        this.user = user;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }
}

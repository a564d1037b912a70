/*
 * Builds one backend query per loadPage call and answers the listener set beforehand. The
 * no-argument constructor lists every answered question. The User constructor narrows the list to
 * questions that user answered.
 */
package com.taldevio.android.data.source;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;

import java.util.List;

/**
 * Pages of 10 answered questions, the most listened first: all of them, or those of one answerer.
 */
public class QuestionRepository {
    private User answerUser;
    private QuestionLoadListener loadListener;

    public QuestionRepository() {
    }

    public QuestionRepository(User answerUser) {
        this.answerUser = answerUser;
    }

    public void setLoadListener(QuestionLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void loadPage(int offset) {
        BmobQuery<Question> query = new BmobQuery<>(Question.class);
        // State 1 means answered, so waiting, refused and timed-out questions never appear.
        query.addWhereEqualTo("state", 1);
        if (answerUser != null) {
            query.addWhereEqualTo("answerUser", answerUser);
        }
        // Ties on listen count fall back to the newest created.
        query.order("-listenerNum,-createdAt");
        // Offset counts rows, not pages: 0, 10 and 20 load the first three pages.
        query.setSkip(offset);
        query.setLimit(10);
        query.findObjects(new FindListener<Question>() {
            @Override public void done(List<Question> questions, BmobException e) {
                if (e != null) {
                    loadListener.onLoadError();
                } else {
                    loadListener.onQuestionsLoaded(questions);
                }
            }
        });
    }
}

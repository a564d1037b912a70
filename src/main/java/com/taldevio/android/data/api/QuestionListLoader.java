/*
 * Builds one Bmob query per request that skips offset rows, takes up to 10 sorted by creation time
 * descending, and hands the page to the callback. Mode 30 goes through PlayRecord rows instead of
 * questions, so its order follows when each listen was recorded, not when the question was made.
 */
package com.taldevio.android.data.api;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.taldevio.android.data.model.PlayRecord;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of 10 of one user's questions, newest first: mode 10 the questions the user asked, 20 the
 * questions put to the user, 30 the questions the user listened to.
 */
public class QuestionListLoader {
    private final User user;
    /**
     * Must be set before load; both success and failure go through it.
     */
    private QuestionListCallback callback;

    public QuestionListLoader(User user) {
        this.user = user;
    }

    public void setCallback(QuestionListCallback callback) {
        this.callback = callback;
    }

    public void load(int offset, int mode) {
        if (mode == 30) {
            BmobQuery<PlayRecord> query = new BmobQuery<>(PlayRecord.class);
            query.addWhereEqualTo("user", user);
            // The minus sign in -createdAt sorts descending.
            query.order("-createdAt");
            // offset counts rows, not pages: offset 20 starts at the third page.
            query.setSkip(offset);
            query.setLimit(10);
            query.findObjects(new FindListener<PlayRecord>() {
                @Override public void done(List<PlayRecord> records, BmobException e) {
                    if (e != null) {
                        callback.onQuestionsFailed();
                        return;
                    }
                    List<Question> questions = new ArrayList<>();
                    for (PlayRecord record : records) {
                        // The records keep their order, so the questions come newest listen first.
                        questions.add(record.getQuestion());
                    }
                    callback.onQuestionsLoaded(questions);
                }
            });
        } else {
            BmobQuery<Question> query = new BmobQuery<>(Question.class);
            // Mode 10 matches the asker; every other mode that reaches here, 20 or any other
            // value, matches the answerer.
            query.addWhereEqualTo(mode == 10 ? "askUser" : "answerUser", user);
            query.order("-createdAt");
            query.setSkip(offset);
            query.setLimit(10);
            query.findObjects(new FindListener<Question>() {
                @Override public void done(List<Question> questions, BmobException e) {
                    if (e != null) {
                        callback.onQuestionsFailed();
                    } else {
                        callback.onQuestionsLoaded(questions);
                    }
                }
            });
        }
    }
}

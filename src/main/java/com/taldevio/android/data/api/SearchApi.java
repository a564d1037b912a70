/*
 * Runs a keyword search on one column of User or Question and hands the rows, or a failure, to a
 * SearchListener. Both public methods feed one generic builder that differs only by class and
 * column: userName for people, quesContent for questions. Results are paged by offset and limit,
 * newest created first.
 */
package com.taldevio.android.data.api;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;

import java.util.List;

/**
 * Keyword search of users by name and of questions by content, newest first. Each search answers
 * the listener that was set when it started.
 */
public class SearchApi {
    private SearchListener listener;

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    public void searchPersons(String keyword, int limit, int offset) {
        search(new BmobQuery<>(User.class), "userName", keyword, limit, offset);
    }

    public void searchQuestions(String keyword, int limit, int offset) {
        search(new BmobQuery<>(Question.class), "quesContent", keyword, limit, offset);
    }

    private <T extends BmobObject> void search(BmobQuery<T> query, String column, String keyword,
            int limit, int offset) {
        // Copied into a final local so the callback answers this listener even if setListener is
        // called again before the backend replies.
        final SearchListener answer = listener;
        query.addWhereContains(column, keyword);
        query.order("-createdAt");
        // Skip first, then limit: offset 20 with limit 10 returns the 21st to 30th newest matches.
        query.setSkip(offset);
        query.setLimit(limit);
        query.findObjects(new FindListener<T>() {
            @SuppressWarnings("unchecked")
            @Override public void done(List<T> results, BmobException e) {
                if (e != null) {
                    answer.onSearchFailed();
                } else {
                    answer.onSearchSuccess(results);
                }
            }
        });
    }
}

/*
 * Wraps Bmob queries for the question screen, and every outcome of both load and the listen chain
 * is reported to one QuestionCallback. Recording a listen is a chain of find, save, fetch and
 * update, each step started from the listener of the step before, and any failure stops the chain
 * with onQuestionFailed. On success the callback receives the question again, with the new count
 * when a record was added.
 */
package com.taldevio.android.data.api;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.taldevio.android.data.model.PlayRecord;
import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;

import java.util.List;

/**
 * Loads a question by its object id, and records the listens to its answer.
 */
public class PlayRecordSaver {
    /**
     * Must be set before load or save, since every result goes through it.
     */
    private QuestionCallback callback;

    public void setCallback(QuestionCallback callback) {
        this.callback = callback;
    }

    public void load(String questionId) {
        // Fetches the single question with that object id; the answer arrives later on the
        // listener.
        new BmobQuery<>(Question.class).getObject(questionId, new QueryListener<Question>() {
            @Override public void done(Question question, BmobException e) {
                if (e != null) {
                    callback.onQuestionFailed();
                } else {
                    callback.onQuestionLoaded(question);
                }
            }
        });
    }

    /**
     * A user's first listen to a question adds a play record and one to its listener count; later
     * listens of the same user change nothing. The callback then gets the question.
     */
    public void save(final Question question, final User listener) {
        BmobQuery<PlayRecord> query = new BmobQuery<>(PlayRecord.class);
        // Both conditions match by object, so the listener needs only its object id, as
        // QuestionDetailActivity sends it.
        query.addWhereEqualTo("user", listener);
        query.addWhereEqualTo("question", question);
        query.findObjects(new FindListener<PlayRecord>() {
            @Override public void done(List<PlayRecord> records, BmobException e) {
                if (e != null) {
                    callback.onQuestionFailed();
                } else if (!records.isEmpty()) {
                    // Already listened: nothing is written, and the question passed in goes back
                    // unchanged.
                    callback.onQuestionLoaded(question);
                } else {
                    addRecord(question, listener);
                }
            }
        });
    }

    private void addRecord(final Question question, User listener) {
        PlayRecord record = new PlayRecord();
        record.setUser(listener);
        record.setQuestion(question);
        record.save(new SaveListener<String>() {
            @Override public void done(String objectId, BmobException e) {
                if (e != null) {
                    callback.onQuestionFailed();
                    return;
                }
                // The count is raised only after the record is saved, so a failed save leaves both
                // the record and the count unchanged.
                countListen(question.getObjectId());
            }
        });
    }

    /** Adds one to the listener count stored now, not to the copy that the screen loaded. */
    private void countListen(String questionId) {
        new BmobQuery<>(Question.class).getObject(questionId, new QueryListener<Question>() {
            @Override public void done(final Question stored, BmobException e) {
                if (e != null) {
                    callback.onQuestionFailed();
                    return;
                }
                // With 7 listeners stored, 8 is written, and the fetched question, now holding 8,
                // goes to the callback.
                stored.setListenerNum(stored.getListenerNum() + 1);
                stored.update(new UpdateListener() {
                    @Override public void done(BmobException e) {
                        if (e != null) {
                            callback.onQuestionFailed();
                        } else {
                            callback.onQuestionLoaded(stored);
                        }
                    }
                });
            }
        });
    }
}

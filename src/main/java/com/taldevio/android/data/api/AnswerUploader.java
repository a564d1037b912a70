/*
 * Chains three backend calls, each started only after the one before succeeds: the Bmob file
 * upload, the question update and the answerer update. The first failure reports onSaveFailed and
 * stops the chain, so success is reported only when all three have finished.
 */
package com.taldevio.android.data.api;

import cn.bmob.v3.datatype.BmobFile;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.UploadFileListener;

import com.taldevio.android.data.model.Question;
import com.taldevio.android.data.model.User;

import java.io.File;

/**
 * Sends a recorded answer: the voice file is uploaded, the question gets its URL and length and
 * becomes answered (state 1), and its answerer's answered count goes up by one.
 */
public class AnswerUploader {
    /**
     * Must be set before upload; every step reports through it.
     */
    private SaveCallback callback;

    public void setCallback(SaveCallback callback) {
        this.callback = callback;
    }

    public void upload(final Question question, String filePath, final int voiceTime) {
        final BmobFile voiceFile = new BmobFile(new File(filePath));
        voiceFile.upload(new UploadFileListener() {
            @Override public void done(BmobException e) {
                if (e != null) {
                    callback.onSaveFailed();
                    return;
                }
                question.setQuesVoiceURL(voiceFile.getFileUrl());
                question.setVoiceTime(voiceTime);
                // The question object is changed locally before the update, so it holds the new
                // URL, length and state even when the update fails.
                question.setState(1);
                question.update(new UpdateListener() {
                    @Override public void done(BmobException e) {
                        if (e != null) {
                            callback.onSaveFailed();
                        } else {
                            countAnswer(question.getAnswerUser());
                        }
                    }
                });
            }
        });
    }

    private void countAnswer(User answerUser) {
        // The count is taken from the answerer object the question holds, so with a value of 4
        // there the update writes 5.
        answerUser.setAnswerQuesNum(answerUser.getAnswerQuesNum() + 1);
        answerUser.update(new UpdateListener() {
            @Override public void done(BmobException e) {
                if (e != null) {
                    callback.onSaveFailed();
                } else {
                    callback.onSaveSuccess();
                }
            }
        });
    }
}

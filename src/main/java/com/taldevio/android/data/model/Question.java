/*
 * Backend row for one question, read and written through the Bmob object API. Its field names are
 * the column names that queries filter and sort on, such as quesContent, state, answerUser and
 * listenerNum.
 */
package com.taldevio.android.data.model;

import cn.bmob.v3.BmobObject;

/**
 * A question put to a user at that user's price. State 0 waits for an answer, 1 is answered, 2 is
 * refused and 3 timed out; the ask time reads "yyyy-MM-dd HH:mm:ss".
 */
public class Question extends BmobObject {
    private String quesContent;
    /**
     * The asker and the answerer are both User rows; QuestionRepository filters on answerUser.
     */
    private User askUser;
    private User answerUser;
    private String askTime;
    /**
     * Defaults to 0, so a new Question is waiting until the state is set; QuestionRepository lists
     * only state 1 rows.
     */
    private int state;
    /**
     * Primary sort key of the question pages, highest first.
     */
    private int listenerNum;
    /**
     * Length of the answer recording in whole seconds; a one-second recording stores 1.
     */
    private int voiceTime;
    /**
     * Shown to two decimals, so 2.5 displays as $2.50.
     */
    private double quesPrice;
    private String quesVoiceURL;
    private boolean anonymous;

    public String getQuesContent() {
        return quesContent;
    }

    public void setQuesContent(String quesContent) {
        this.quesContent = quesContent;
    }

    public User getAskUser() {
        return askUser;
    }

    public void setAskUser(User askUser) {
        this.askUser = askUser;
    }

    public User getAnswerUser() {
        return answerUser;
    }

    public void setAnswerUser(User answerUser) {
        this.answerUser = answerUser;
    }

    public String getAskTime() {
        return askTime;
    }

    public void setAskTime(String askTime) {
        this.askTime = askTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getListenerNum() {
        return listenerNum;
    }

    public void setListenerNum(int listenerNum) {
        this.listenerNum = listenerNum;
    }

    public int getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(int voiceTime) {
        this.voiceTime = voiceTime;
    }

    public double getQuesPrice() {
        return quesPrice;
    }

    public void setQuesPrice(double quesPrice) {
        this.quesPrice = quesPrice;
    }

    public String getQuesVoiceURL() {
        return quesVoiceURL;
    }

    public void setQuesVoiceURL(String quesVoiceURL) {
        this.quesVoiceURL = quesVoiceURL;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }
}

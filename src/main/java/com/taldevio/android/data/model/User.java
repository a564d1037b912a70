/*
 * Backend row for one user. Its field names double as column names in queries, such as userName
 * for search and openId for the sign-in lookup.
 */
package com.taldevio.android.data.model;

import cn.bmob.v3.BmobObject;

/**
 * A user, found by the openid of the QQ account that signed in; others ask this user at userPrice.
 */
public class User extends BmobObject {
    private String userName;
    private String userTitle;
    private String userIntroduce;
    private String userIcon;
    /**
     * Left at 0.0 until set, which the edit screen shows as $0.00.
     */
    private double userPrice;
    /**
     * Count of answered questions, held on the row itself.
     */
    private int answerQuesNum;
    /**
     * Sign-in key: a new user is saved only when no row has this value.
     */
    private String openId;
    /**
     * Written at sign-up and never read in this class.
     */
    private String deviceToken;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getUserIntroduce() {
        return userIntroduce;
    }

    public void setUserIntroduce(String userIntroduce) {
        this.userIntroduce = userIntroduce;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public double getUserPrice() {
        return userPrice;
    }

    public void setUserPrice(double userPrice) {
        this.userPrice = userPrice;
    }

    public int getAnswerQuesNum() {
        return answerQuesNum;
    }

    public void setAnswerQuesNum(int answerQuesNum) {
        this.answerQuesNum = answerQuesNum;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}

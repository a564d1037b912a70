/*
 * Resolves a third-party account to a User object id. It queries on openId first, and only when
 * that finds nothing does it save a new User. Failure of either the query or the save ends in
 * onLoginFailed. The callback must be set before login, since every answer goes through it.
 */
package com.taldevio.android.data.api;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.taldevio.android.data.model.User;

import java.util.List;

/**
 * Signs in the user of a third-party account: the user with that openid, or a new user made with
 * the account's name and head image.
 */
public class ThirdPartyLoginService {
    private LoginCallback callback;

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public void login(final String openId, final String name, final String headUrl,
            final String deviceToken) {
        BmobQuery<User> query = new BmobQuery<>(User.class);
        query.addWhereEqualTo("openId", openId);
        query.findObjects(new FindListener<User>() {
            @Override public void done(List<User> users, BmobException e) {
                if (e != null) {
                    callback.onLoginFailed();
                } else if (!users.isEmpty()) {
                    // When several users share the openid, the first row returned wins.
                    callback.onLoginSuccess(users.get(0).getObjectId());
                } else {
                    User user = new User();
                    user.setOpenId(openId);
                    user.setUserName(name);
                    user.setUserIcon(headUrl);
                    // The title starts as an empty string rather than unset.
                    user.setUserTitle("");
                    // The device token is stored only for a new user; a returning user's row is
                    // not updated here.
                    user.setDeviceToken(deviceToken);
                    user.save(new SaveListener<String>() {
                        @Override public void done(String objectId, BmobException e) {
                            if (e != null) {
                                callback.onLoginFailed();
                            } else {
                                callback.onLoginSuccess(objectId);
                            }
                        }
                    });
                }
            }
        });
    }
}

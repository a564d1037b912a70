/*
 * Wraps three backend calls. The paged list and the single lookup both answer the shared load
 * listener, which must be set first. Profile saving answers the callback passed with each call
 * instead. Pages hold ten users, newest first.
 */
package com.taldevio.android.data.source;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.UpdateListener;

import com.taldevio.android.data.api.UserCallback;
import com.taldevio.android.data.model.User;

import java.util.Collections;
import java.util.List;

/**
 * Users: pages of 10, newest first, one user by object id, and the saving of a profile.
 */
public class UserRepository {
    private UserLoadListener loadListener;

    public void setLoadListener(UserLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void loadPage(int offset) {
        BmobQuery<User> query = new BmobQuery<>(User.class);
        query.order("-createdAt");
        // Offset counts rows, so 20 skips the first two pages.
        query.setSkip(offset);
        query.setLimit(10);
        query.findObjects(new FindListener<User>() {
            @Override public void done(List<User> users, BmobException e) {
                if (e != null) {
                    loadListener.onLoadError();
                } else {
                    loadListener.onUsersLoaded(users);
                }
            }
        });
    }

    public void loadUser(String objectId) {
        // Wrapped in a one-element list so one listener method serves both page loads and single
        // loads.
        new BmobQuery<>(User.class).getObject(objectId, new QueryListener<User>() {
            @Override public void done(User user, BmobException e) {
                if (e != null) {
                    loadListener.onLoadError();
                } else {
                    loadListener.onUsersLoaded(Collections.singletonList(user));
                }
            }
        });
    }

    public void updateUser(final User user, final UserCallback callback) {
        // Writes the user's current fields to the row with its object id, so the user must come
        // from a saved row.
        user.update(new UpdateListener() {
            @Override public void done(BmobException e) {
                if (e != null) {
                    callback.onProfileFailed();
                } else {
                    // Hands back the same instance that was written, not a fresh read.
                    callback.onProfileSaved(user);
                }
            }
        });
    }
}

/*
 * Gets a list of users or an error; a single-user load arrives as a one-element list.
 */
package com.taldevio.android.data.source;

import com.taldevio.android.data.model.User;

import java.util.List;

/**
 * Result of UserRepository.loadPage and loadUser.
 */
public interface UserLoadListener {
    void onUsersLoaded(List<User> result);

    void onLoadError();
}

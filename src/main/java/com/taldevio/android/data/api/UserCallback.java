/*
 * Answer to UserRepository.updateUser: the saved user, or a failure without detail.
 */
package com.taldevio.android.data.api;

import com.taldevio.android.data.model.User;

/**
 * Result of saving a user's profile.
 */
public interface UserCallback {
    void onProfileSaved(User user);

    void onProfileFailed();
}

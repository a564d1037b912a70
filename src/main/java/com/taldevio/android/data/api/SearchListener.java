/*
 * Gets the matching rows on success, or only a bare failure with no exception passed on.
 */
package com.taldevio.android.data.api;

import java.util.List;

/**
 * Result of one SearchApi search: the matching users or questions.
 */
public interface SearchListener<T> {
    void onSearchSuccess(List<T> results);

    void onSearchFailed();
}

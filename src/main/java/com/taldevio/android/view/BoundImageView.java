/*
 * An AppCompatImageView subclass with only the inflation constructor; it adds no behavior of its
 * own.
 */
package com.taldevio.android.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * The image view of a user's avatar.
 */
public class BoundImageView extends AppCompatImageView {
    public BoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

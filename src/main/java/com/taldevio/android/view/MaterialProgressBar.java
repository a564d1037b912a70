/*
 * A ProgressBar subclass with only the constructor used when inflating from layout XML; it adds no
 * behavior.
 */
package com.taldevio.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The spinning progress view of the loading panels and list footers.
 */
public class MaterialProgressBar extends ProgressBar {
    public MaterialProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.taldevio.android.util;

/**
 * These ids are used as literal numbers rather than looked up through R. They must match the
 * generated resource values of the same build.
 */
public class ColorResourceIds {
    // color resource ids
    public static final int[] colorIds = {2131099744, 2131099741, 2131099742, 2131099743};
}

package com.taldevio.android.util;

import com.taldevio.android.cn.R;

/**
 * The texts of the question states 0 to 3, as string resource ids.
 */
public class QuestionStateTexts {
    // string resource ids
    public static final int[] ids = {R.string.question_state_waiting, R.string.question_state_answered,
            R.string.question_state_refused, R.string.question_state_timeout};
}

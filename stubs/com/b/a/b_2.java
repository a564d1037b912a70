/*
 * Stand-in for an analytics SDK's session calls (not served by any registry here): a() marks the
 * pause of a screen and b() its resume; nothing is recorded or sent.
 */
package com.b.a;

import android.content.Context;

public class b_2 {
    public static void a(Context context) {
    }

    public static void b(Context context) {
    }
}

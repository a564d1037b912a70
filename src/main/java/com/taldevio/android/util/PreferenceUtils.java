/*
 * Thin wrappers that read and write string and boolean values in the app's private preference
 * file, returning the given default for absent keys.
 */
package com.taldevio.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * All keys live in one private preference file named com.taldevio.android.preference.
 */
public class PreferenceUtils {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("com.taldevio.android.preference", Context
                .MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        // A null context makes the write a silent no-op.
        if (context != null) {
            SharedPreferences.Editor editor = getEditor(context);
            editor.putString(key, value);
            // commit writes synchronously, and its success result is dropped.
            editor.commit();
        }
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        // Each call opens a new editor, so each put method commits its one change on its own.
        return getPreferences(context).edit();
    }


    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getEditor(context);
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key, String defValue) {
        // Returns defValue when the key has never been stored.
        return getPreferences(context).getString(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

}

/*
 * Writes error-level Logcat messages under one fixed tag.
 */
package com.dorverel.app.lib_base.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "yqjx";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}

/*
 * Shows short toasts. show uses the application set in ApplicationGlobals, so it needs no activity
 * but requires that application to be set first. showCenter uses the caller's context.
 */
package com.dorverel.app.lib_base.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.dorverel.app.lib_base.global.ApplicationGlobals;

public class ToastUtils {

    public static void show(String msg) {
        Toast.makeText(ApplicationGlobals.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    /** A toast in the middle of the screen. */
    public static void showCenter(Context context, CharSequence msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}

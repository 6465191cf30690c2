package com.dorverel.app.lib_base.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;

import com.dorverel.app.lib_base.global.ApplicationGlobals;

public class AppUtils {

    /** Taps closer together than this count as one. */
    private static final long FAST_CLICK_INTERVAL = 1000;
    private static long lastClickTime;

    /** 商户(平台)标识, saved with "UID"/"APP_SID" at sign-in under "BIZID" */
    public static String getBizid() {
        return String.valueOf(SharedPreferencesUtils.get(ApplicationGlobals.getApplication(), "BIZID", ""));
    }

    /** true when the previous counted tap was less than a second ago */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /** 复制到剪贴板 */
    public static void copy(Context context, String text) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(null, text));
        ToastUtils.showCenter(context, "复制成功");
    }
}

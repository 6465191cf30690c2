package com.dorverel.app.lib_base.util;

import android.content.res.Resources;

public class DimensionUtil {

    /** dp to pixels of the screen */
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}

/*
 * Reads screen sizes in pixels from a context's resources. instance makes a new object on every
 * call, and the static width method creates none.
 */
package com.dorverel.app.lib_base.util;

import android.content.Context;
import android.content.res.Resources;

/** Screen sizes in pixels. */
public class ScreenTools {

    private final Resources resources;

    private ScreenTools(Context context) {
        resources = context.getResources();
    }

    public static ScreenTools instance(Context ctx) {
        return new ScreenTools(ctx);
    }

    public int getStatusBarHeight() {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no status_bar_height dimension, and the
        // height is then reported as 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public int dip2px(int dp) {
        // At density 1.5, 15 dp is 22.5 and rounds to 23 px.
        return Math.round(dp * resources.getDisplayMetrics().density);
    }

    public int getScreenWidth() {
        return resources.getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }
}

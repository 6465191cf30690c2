package com.dorverel.app.lib_base.arouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorverel.app.yqjx.RouterActivity;

/** Opens a page by its route path in the route container. */
public class RouterManger {

    /**
     * @param flag  whether the page shows a title header
     * @param data  the page's data as JSON text, handed to it as its "data" argument
     * @param title the header's title
     */
    public static void startActivity(Context context, String path, boolean flag, String data, String title) {
        Intent intent = new Intent(context, RouterActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("flag", flag);
        intent.putExtra("data", data);
        intent.putExtra("title", title);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}

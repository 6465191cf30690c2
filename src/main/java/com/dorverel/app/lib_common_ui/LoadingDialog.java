/*
 * A dialog whose only content is a ProgressBar built in code, with no layout resource.
 * NewBaseFragment keeps one per fragment and shows or dismisses it.
 */
package com.dorverel.app.lib_common_ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/**
 * 加载中弹窗：只有一个转圈的进度条
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        // Only the spinner shows, without the dialog's frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

/*
 * Builds a confirm dialog from a layout. The constructor sets the message and wires both buttons
 * to one OnCloseListener, and the chained setters style the title and buttons before the dialog is
 * shown. Cancel reports false and then always dismisses. Confirm only reports true, so the
 * listener must dismiss the dialog itself when it should close. With a null listener, confirm does
 * nothing.
 */
package com.dorverel.app.lib_common_ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorverel.app.lib_common_ui.R;

/**
 * 确认弹窗：标题、内容、取消和确认两个按钮。
 * 取消时回调 onClick(dialog, false) 并关闭；确认时回调 onClick(dialog, true)，由回调决定是否关闭。
 */
public class CommonDialog extends Dialog {
    private final TextView titleText;
    private final TextView negativeButton;
    private final TextView positiveButton;

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }

    /**
     * themeResId is passed to Dialog unchanged. setContentView must come before the findViewById
     * calls, which search the content view.
     */
    public CommonDialog(Context context, int themeResId, String message, final OnCloseListener listener) {
        super(context, themeResId);
        setContentView(R.layout.common_ui_dialog);
        titleText = findViewById(R.id.common_ui_dialog_title);
        negativeButton = findViewById(R.id.common_ui_dialog_negative);
        positiveButton = findViewById(R.id.common_ui_dialog_positive);
        ((TextView) findViewById(R.id.common_ui_dialog_message)).setText(message);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this, false);
                }
                // Runs after the callback, whether or not a listener is set.
                dismiss();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(CommonDialog.this, true);
                }
            }
        });
    }

    /** 取消按钮的文字和颜色（如 "#343434"） */
    public CommonDialog setNegativeButton(String text, String colorHex) {
        negativeButton.setText(text);
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as
        // "343434" without the "#".
        negativeButton.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    /** 确认按钮的文字和颜色 */
    public CommonDialog setPositiveButton(String text, String colorHex) {
        positiveButton.setText(text);
        positiveButton.setTextColor(Color.parseColor(colorHex));
        return this;
    }

    /** 标题，为空时不显示标题 */
    public CommonDialog setTitle(String title) {
        titleText.setText(title);
        // Null or empty text hides the title with GONE, so it takes up no space.
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }
}

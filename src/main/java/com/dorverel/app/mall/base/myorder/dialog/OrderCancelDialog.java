/*
 * Modal dialog that shows one radio button per cancel reason and reports the chosen reason to a
 * listener on submit. The reasons are fixed at construction. The listener may be set any time
 * before submit, and without one a valid submit just closes the dialog.
 */
package com.dorverel.app.mall.base.myorder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.mall.R;

import java.util.List;

/**
 * 取消订单：选一个原因后提交
 */
public class OrderCancelDialog extends Dialog {
    private OnSubmitClickListener listener;

    public OrderCancelDialog(Context context, List<String> reasons) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_order_cancel);
        final RadioGroup group = findViewById(R.id.order_cancel_reasons);
        // Buttons added without an id get one generated by the RadioGroup, so the group's checked
        // id can be looked up in the dialog's views.
        for (String reason : reasons) {
            RadioButton button = new RadioButton(context);
            button.setText(reason);
            group.addView(button);
        }
        findViewById(R.id.order_cancel_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing checked the id is -1, findViewById yields null, and the submit is
                // refused with a toast while the dialog stays open.
                RadioButton checked = findViewById(group.getCheckedRadioButtonId());
                if (checked == null) {
                    ToastUtils.showCenter(getContext(), "请选择取消原因");
                    return;
                }
                if (listener != null) {
                    listener.submit(checked.getText().toString());
                }
                // Closes only after a reason was chosen, whether or not a listener is set.
                dismiss();
            }
        });
    }

    public void setOnSubmitClickListener(OnSubmitClickListener listener) {
        this.listener = listener;
    }

    public void showPopWindow() {
        show();
    }

    public interface OnSubmitClickListener {
        void submit(String reason);
    }
}

/*
 * Shows an order's shipping history. initView sets the header title and shows the waybill number
 * from the "express_no" extra. initData asks MyOrderService for the tracking lines of "order_no"
 * and adds one inflated row per line, with the time above the content. A failure shows the
 * OkHttpException message in a centered toast.
 */
package com.dorverel.app.mall.base.myorder.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.myorder.bean.OrderTrackingBean;
import com.dorverel.app.mall.base.myorder.model.MyOrderService;

/**
 * 查看物流：extras "order_no", "express_no"
 */
public class OrderTrackingActivity extends NewBaseActivity {

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_tracking;
    }

    @Override
    protected void initView() {
        TitleBarView titleBarView = findViewById(R.id.order_tracking_title);
        titleBarView.getTitleText().setText("物流信息");
        TextView express = findViewById(R.id.order_tracking_express);
        // A missing extra shows as the text "null" after the label, because string concatenation
        // turns null into that text.
        express.setText("运单号：" + getIntent().getStringExtra("express_no"));
    }

    @Override
    public void initData() {
        MyOrderService.getInstance(this).getOrderTracking(getIntent().getStringExtra("order_no"), new OnLoadListener<OrderTrackingBean>() {
            @Override
            public void success(OrderTrackingBean result) {
                // Rows are appended to the container, so a second successful reply would add them
                // again below the first.
                LinearLayout lines = findViewById(R.id.order_tracking_lines);
                for (OrderTrackingBean.DataBean line : result.getData()) {
                    // Inflated with lines as parent but not attached, so it gets that parent's
                    // layout parameters. The layout's root must be a TextView for this cast.
                    TextView text = (TextView) getLayoutInflater().inflate(R.layout.order_tracking_item, lines, false);
                    text.setText(line.getTime() + "\n" + line.getContent());
                    lines.addView(text);
                }
            }

            @Override
            public void fail(Object error) {
                if (error != null) {
                    // The cast relies on HttpClient always passing an OkHttpException.
                    ToastUtils.showCenter(OrderTrackingActivity.this, ((OkHttpException) error).getEmsg());
                }
            }
        });
    }
}

/*
 * Shows the amount to pay and, on the WeChat button, fetches this order's pay parameters and
 * launches WeChat with them. The flow runs constructor, showPopWindow to write the price and show,
 * click, pay, success, then sendReq; the pay result returns outside this class. payPoints must be
 * set before showPopWindow, because the price text is built there and not in the constructor.
 */
package com.dorverel.app.mall.base.pay;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dorverel.app.lib_base.pay.PayUtils;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.myorder.model.MyOrderService;
import com.dorverel.app.yqjx.AppApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 去付款：显示应付金额，点微信支付后向服务器取该订单的支付参数，再交给微信。
 * 支付结果由 WXPayEntryActivity 写入 PayUtils.ERR_CODE，订单列表 onResume 时处理。
 */
public class PaySelectDialog extends Dialog {
    private final String payPrice;
    private final String tradeId;
    private final String orderId;
    /**
     * Empty by default, so the price shows as money only unless the points constructor sets it.
     */
    private String payPoints = "";

    public PaySelectDialog(Context context, String payPrice, String tradeId, String orderId) {
        super(context, R.style.dialog);
        this.payPrice = payPrice;
        this.tradeId = tradeId;
        this.orderId = orderId;
        setContentView(R.layout.dialog_pay_select);
        findViewById(R.id.pay_select_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay();
            }
        });
    }

    /**
     * 众筹拼团 (order_type 7)：支付方式与普通订单相同
     */
    public PaySelectDialog(Context context, String payPrice, String tradeId, String orderId, boolean flag) {
        this(context, payPrice, tradeId, orderId);
    }

    /**
     * payType 4 积分+金额，5 金额；调用处之后不再调 showPopWindow，所以这里直接弹出
     */
    public PaySelectDialog(Context context, String payPrice, String tradeId, String orderId, int payType, String payPoints) {
        this(context, payPrice, tradeId, orderId);
        this.payPoints = payPoints;
        // payPoints is assigned first so the price line built in showPopWindow includes the
        // points.
        showPopWindow();
    }

    public void showPopWindow() {
        TextView price = findViewById(R.id.pay_select_price);
        // Example: payPrice 9.90 with no points shows ¥9.90; with payPoints 100 it shows 100, then
        // the integral name from the default config, then +¥9.90.
        if (TextUtils.isEmpty(payPoints)) {
            price.setText("¥" + payPrice);
        } else {
            // The integral name comes from the default config that AppApplication requests at
            // startup.
            price.setText(payPoints + DefaultConfigUtil.getDefaultConfigUtil().getIntegralBean().getName() + "+¥" + payPrice);
        }
        show();
    }

    private void pay() {
        MyOrderService.getInstance(getContext()).getPayParams(orderId, tradeId, new OnLoadListener<PayParamsBean>() {
            @Override
            public void success(PayParamsBean result) {
                // Closes on a successful reply before the WeChat check, so with WeChat missing the
                // user is left with just the toast.
                dismiss();
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), AppApplication.wxAppId, false);
                if (!api.isWXAppInstalled()) {
                    ToastUtils.showCenter(getContext(), "未安装微信，无法支付");
                    return;
                }
                // Saved in the static PayUtils.WX_PAY_MONEY only once WeChat is known to be
                // installed, just before the request is sent.
                PayUtils.WX_PAY_MONEY = payPrice;
                PayParamsBean.DataBean data = result.getData();
                PayReq req = new PayReq();
                req.appId = AppApplication.wxAppId;
                req.partnerId = data.getPartnerid();
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                req.timeStamp = data.getTimestamp();
                req.packageValue = data.getPackageValue();
                req.sign = data.getSign();
                // Registers the same wxAppId that fills req.appId, and does so before sendReq.
                api.registerApp(AppApplication.wxAppId);
                api.sendReq(req);
            }

            @Override
            public void fail(Object error) {
                // On failure the dialog stays open so the user can tap again.
                if (error != null) {
                    ToastUtils.showCenter(getContext(), ((OkHttpException) error).getEmsg());
                }
            }
        });
    }
}

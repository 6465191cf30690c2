package com.dorverel.app.yqjx.wxapi;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.pay.PayUtils;
import com.dorverel.app.yqjx.AppApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调: WeChat sends pay results here. The result is left in PayUtils.ERR_CODE for the
 * order list, which reads it when it comes back to the front.
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, AppApplication.wxAppId, true).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // 5 = COMMAND_PAY_BY_WX
        if (baseResp.getType() == 5) {
            PayUtils.ERR_CODE = baseResp.errCode;
        }
        finish();
    }
}

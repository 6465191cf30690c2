/*
 * Receives callbacks from the WeChat OpenSDK for login, share, pay and mini-program launch:
 * onCreate hands the launching intent to the SDK, which calls back onReq or onResp on this
 * activity. onResp sorts responses by type. A successful login's auth code is posted on the event
 * bus as message 2001, while share and pay results go back to the caller through setResult. Each
 * of these handled types finishes the activity.
 */
package com.dorverel.app.yqjx.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dorverel.app.lib_base.activity.BaseActivity;
import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.yqjx.AppApplication;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信登陆,支付,分享回调
 */
public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument asks the SDK to check the signature; handleIntent parses the intent
        // and dispatches to onReq or onResp on this handler.
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppApplication.wxAppId, true);
        api.handleIntent(getIntent(), this);

    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming from WeChat are only logged.
        Log.i("999999", "onReq: ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.i("999999", "onResp: ");
        // A null response, or a response of a type not listed below, leaves the activity open.
        if (baseResp != null) {
            // Only a login response is a SendAuth.Resp, so the cast holds only in this branch.
            if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                //微信登陆回调
                String code = ((SendAuth.Resp) baseResp).code;
                Toast toast;
                // These three codes finish the activity; any other errCode finishes it with no
                // toast.
                switch (baseResp.errCode) {
                    // Denial and cancellation each show a centred toast before finishing.
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        // 发送被拒绝
                        toast = Toast.makeText(this, "发送请求被拒绝", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        // 用户取消
                        toast = Toast.makeText(this, "你已取消微信登录", Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_OK:
                        // 用户同意
                        EventBusUtils.post(new EventMessage<>(2001, code));
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
            } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX || baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) { //微信支付或分享回调
                // Share and pay answers share this path; result 200 is set whatever the errCode,
                // with share=success only for ERR_OK.
                if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
                    ToastUtils.showCenter(this, "分享取消");
                } else {
                    ToastUtils.showCenter(this, "分享成功");
                }
                Intent intent = new Intent();
                intent.putExtra("share", baseResp.errCode == BaseResp.ErrCode.ERR_OK ? "success" : "fail");
                // The caller reads the share extra when the result arrives; 200 is a result code
                // of the app's own, not RESULT_OK.
                setResult(200, intent);
                finish();
            } else if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                //微信小程序回调
                finish();
            }
        }
    }
}

/*
 * Drives WXEntryActivity and WXPayEntryActivity with WeChat open SDK response objects packed into
 * a launch intent, and checks each page's reaction. A successful login posts an EventBus message
 * with code 2001 and the auth code. A denied or cancelled login shows a toast. Share answers and
 * pay answers sent to the entry page set result 200 with a toast. A mini-program answer finishes
 * the page. A pay answer sent to the pay page stores its errCode in PayUtils.ERR_CODE. The
 * received field is filled only while a test has registered this object.
 */
package com.dorverel.app.yqjx.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.pay.PayUtils;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** J12: WeChat's answers, delivered as WeChat sends them (an intent the SDK checks and parses). */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {
    /**
     * The last EventMessage seen while this object is registered with EventBusUtils; null
     * otherwise.
     */
    private EventMessage received;

    @Subscribe
    public void onEvent(EventMessage event) {
        received = event;
    }

    @After
    public void tearDown() {
        // PayUtils.ERR_CODE is static and outlives a test, so it is set back to -10 after each
        // test, since payAnswerSetsPayErrCode changes it.
        PayUtils.ERR_CODE = -10;
    }

    @Test
    public void loginOkPostsCodeAndFinishes() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "081xYz0w3";
        // Registered before delivery because the page posts during setup. Unregistering in finally
        // leaves no subscriber behind when an assert fails.
        EventBusUtils.register(this);
        try {
            Activity page = deliver(WXEntryActivity.class, resp);
            assertEquals(2001, received.getCode());
            assertEquals("081xYz0w3", received.getData());
            assertTrue(page.isFinishing());
        } finally {
            EventBusUtils.unregister(this);
        }
    }

    @Test
    public void loginDeniedOrCancelledToastsAndFinishes() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        assertTrue(deliver(WXEntryActivity.class, resp).isFinishing());
        // ShadowToast reports only the latest toast, so each answer is checked right after its own
        // delivery.
        assertEquals("发送请求被拒绝", ShadowToast.getTextOfLatestToast());
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertTrue(deliver(WXEntryActivity.class, resp).isFinishing());
        assertEquals("你已取消微信登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAndPayAnswersToastAndSetResult200() {
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_OK;
        // Share answers also go to WXEntryActivity; its result intent carries share=success.
        ShadowActivity shared = shadowOf(deliver(WXEntryActivity.class, share));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shared.getResultCode());
        assertEquals("success", shared.getResultIntent().getStringExtra("share"));
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        // A PayResp sent to WXEntryActivity also gives result 200 there, and the toast shown is
        // the share-cancel text.
        assertEquals(200, shadowOf(deliver(WXEntryActivity.class, pay)).getResultCode());
        assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void miniProgramAnswerFinishes() {
        WXLaunchMiniProgram.Resp resp = new WXLaunchMiniProgram.Resp();
        // extMsg is an empty JSON object; the test only needs the page to finish.
        resp.extMsg = "{}";
        assertTrue(deliver(WXEntryActivity.class, resp).isFinishing());
    }

    @Test
    public void payAnswerSetsPayErrCode() {
        PayResp pay = new PayResp();
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Activity page = deliver(WXPayEntryActivity.class, pay);
        // The pay page copies errCode into the static field that tearDown resets.
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, PayUtils.ERR_CODE);
        assertTrue(page.isFinishing());
    }

    /** The intent WeChat starts the page with: the answer plus WeChat's token and checksum. */
    private static Activity deliver(Class<? extends Activity> page, BaseResp resp) {
        Bundle extras = new Bundle();
        // toBundle writes the response fields as extras for the page to read back from the intent.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx0000000000000000";
        int sdkVersion = 0x28000000;
        // a.a is called with the same content, sdk version and package as the other extras, so
        // keep them in step when changing any of them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, sdkVersion, "com.tencent.mm"));
        // setup runs create, start and resume, so the page has handled the answer before this
        // returns.
        return Robolectric.buildActivity(page, intent).setup().get();
    }
}

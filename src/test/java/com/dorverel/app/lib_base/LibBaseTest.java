/*
 * Robolectric tests of lib_base behaviour the pages rely on. They cover LoginImpl reading the
 * saved user and ObjectUtil.isAllFieldNull. They also check the two buttons of TitleBarView and
 * the texts ErrorView picks for each error code, from the config or from its own defaults.
 */
package com.dorverel.app.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorverel.app.lib_base.ft_login.service.impl.LoginImpl;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.DefaultConfigUtilTest;
import com.dorverel.app.lib_base.util.MmkvUtils;
import com.dorverel.app.lib_base.util.ObjectUtil;
import com.dorverel.app.lib_base.view.ErrorView;
import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** Rules of lib_base that the pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class LibBaseTest {

    @Test
    public void loginGivesSavedUserOrNull() {
        // Nothing has been saved under USER_INFO yet, so there is no user.
        assertNull(LoginImpl.getInstance().getUserInfo());
        // A map with one "wechat" entry, saved under USER_INFO, is read back as a user whose
        // getWechat gives that value.
        MmkvUtils.getInstance().encode("USER_INFO", Collections.singletonMap("wechat", "wx_lily88"));
        assertEquals("wx_lily88", LoginImpl.getInstance().getUserInfo().getWechat());
    }

    /**
     * Both fields default to null, so a new instance starts with every field null.
     */
    static class Parent {
        String avatar;
        String nickname;
    }

    @Test
    public void allFieldNullOnlyWhenEveryFieldIsNull() {
        Parent parent = new Parent();
        assertTrue(ObjectUtil.isAllFieldNull(parent));
        // Setting just one of the two fields is enough to make the result false.
        parent.nickname = "Lily";
        assertFalse(ObjectUtil.isAllFieldNull(parent));
    }

    @Test
    public void titleBarLeftFinishesRightCallsBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TitleBarView titleBar = new TitleBarView(activity);
        // Made the content view so the bar is attached to the activity it finishes.
        activity.setContentView(titleBar);
        // A holder the anonymous callback can write to, since captured locals must be effectively
        // final.
        AtomicReference<TitleBarView.TITLEBARVIEW_BUTTON_FLAG> clicked = new AtomicReference<>();
        titleBar.setOnTitleBarClickLister(new TitleBarView.OnTitleBarClickLister() {
            @Override
            public void onclick(View view, TitleBarView.TITLEBARVIEW_BUTTON_FLAG position) {
                clicked.set(position);
            }
        });
        // The right button only calls back with RIGHT_BTN; the activity keeps running.
        titleBar.getRightImage().performClick();
        assertEquals(TitleBarView.TITLEBARVIEW_BUTTON_FLAG.RIGHT_BTN, clicked.get());
        assertFalse(activity.isFinishing());
        // The left button finishes the activity.
        titleBar.findViewById(R.id.base_title_bar_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorViewTellsTheCodeFromConfigOrItsOwnTexts() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ErrorView errorView = new ErrorView(activity);
        DefaultConfigUtil config = DefaultConfigUtil.getDefaultConfigUtil();
        // This config has page_not_found with only a text, and server_error with a text and a
        // button; it has no network_failed entry.
        config.init("{\"code\":1,\"data\":{\"page_not_found\":{\"text\":\"页面走丢了\"},"
                + "\"server_error\":{\"text\":\"服务器开小差了，请稍后再试\",\"button\":{\"text\":\"刷新试试\"}}}}");
        errorView.setError(404);
        assertEquals("页面走丢了", text(errorView, R.id.base_error_text));
        // The config gives no button for page_not_found, so the button shows ErrorView's own text.
        assertEquals("返回", text(errorView, R.id.base_error_button));
        errorView.setError(500);
        // For 500, the button text comes from server_error in the config.
        assertEquals("刷新试试", ((TextView) errorView.getGoLogin()).getText().toString());
        // The config has nothing for this code, so both the message and the button show
        // ErrorView's own texts.
        errorView.setError(-1);
        assertEquals("网络连接失败，请检查网络", text(errorView, R.id.base_error_text));
        assertEquals("重新加载", text(errorView, R.id.base_error_button));
        // The config util is one shared instance, so the full server config is loaded back for the
        // tests that follow.
        config.init(DefaultConfigUtilTest.serverReply()); // as loaded on start, for later tests
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

/*
 * Opens the privacy settings page through RouterActivity and checks its switches against the
 * server. open() builds a new activity each time and waits until its list has three rows, so each
 * call shows what the server stores at that moment. toggle() clicks a switch and waits for the
 * toast that names the change. One test checks that a flipped switch stays flipped on reopen. The
 * other puts in a row with a key the server does not know and waits for the error toast.
 */
package com.dorverel.lib_mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.yqjx.RouterActivity;
import com.dorverel.lib_mine.set.bean.GetPrivacyInfoBean;
import com.dorverel.lib_mine.set.setting.adapter.PrivacySettingAdapter;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import testutil.Net;

/** J14: the privacy switches against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PrivacySettingFragmentTest {

    @Before
    public void setUp() {
        Net.start();
    }

    private RecyclerView open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterActivity.class)
                .putExtra("path", "/center/setts/privacy_setting_fragment");
        // Every call builds a new RouterActivity, and earlier ones are not closed, so a list kept
        // by the test still belongs to the first page.
        RecyclerView list = Robolectric.buildActivity(RouterActivity.class, intent).setup().get().findViewById(R.id.privacy_recycler);
        // Waits for three laid-out children, the number of switches the server sends.
        Net.await(() -> list.getChildCount() == 3);
        return list;
    }

    private static String row(RecyclerView list, int i) {
        // Reads children by layout index, which matches adapter position here because all three
        // rows fit on screen at once.
        return ((TextView) list.getChildAt(i).findViewById(R.id.tv_privacy_title)).getText() + " "
                + ((Checkable) list.getChildAt(i).findViewById(R.id.switch_privacy)).isChecked();
    }

    private static void toggle(RecyclerView list, int i, String toast) {
        // The toast text confirms the change was handled; String.valueOf keeps the wait from
        // throwing while no toast exists yet.
        list.getChildAt(i).findViewById(R.id.switch_privacy).performClick();
        Net.await(() -> toast.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void toggleIsKeptByTheServer() {
        RecyclerView list = open();
        assertEquals("向粉丝展示手机号 true", row(list, 0));
        assertEquals("允许通过手机号找到我 false", row(list, 2));
        toggle(list, 2, "已开启：允许通过手机号找到我");
        // Reopening reads the switch back from the server, so this shows the change was stored and
        // not only drawn.
        assertEquals("允许通过手机号找到我 true", row(open(), 2));
        toggle(list, 2, "已关闭：允许通过手机号找到我");
        assertEquals("允许通过手机号找到我 false", row(open(), 2));
    }

    @Test
    public void switchTheServerDoesNotKnowToastsItsError() {
        RecyclerView list = open();
        // a switch the server no longer has
        ((PrivacySettingAdapter) list.getAdapter()).setList(Collections.singletonList(new Gson().fromJson(
                "{\"key\":\"removed\",\"title\":\"已下线的设置\",\"value\":\"0\"}", GetPrivacyInfoBean.DataBean.class)));
        Net.await(() -> list.getChildCount() == 1);
        toggle(list, 0, "该设置项不存在");
    }
}

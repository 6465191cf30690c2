/*
 * Opens the my-fans page through RouterActivity's /fans/my_fans_fragment route. Each test picks
 * the server's data through the saved UID: 1001 has an inviter and 11 fans, 1002 has one fan and
 * no inviter, 9999 gives an error toast and a retry view, and an empty UID gives the login-expired
 * toast. Helpers read texts and visibility from the activity and tap views, then idle the main
 * looper. Net.await polls until the async reply has landed. The tests cover the header counts, the
 * period tabs, the route intent each tap starts, and the clipboard copies.
 */
package com.dorverel.lib_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorverel.app.lib_base.eventbus.EventBusUtils;
import com.dorverel.app.lib_base.eventbus.EventMessage;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_common_ui.LoadingDialog;
import com.dorverel.app.yqjx.RouterActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Net;

/** J13: the my-fans page against the stand-in server (user 1001 has an inviter and 11 fans). */
@RunWith(RobolectricTestRunner.class)
public class MyFansFragmentTest {
    /**
     * Robolectric's application; it holds the UID preference and records every activity the page
     * starts.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(); the view helpers need it to have run first.
     */
    private Activity activity;

    @Before
    public void setUp() {
        Net.start();
        // Each test starts as user 1001 unless it writes another UID before open().
        SharedPreferencesUtils.put(app, "UID", "1001");
    }

    private void open() {
        Intent intent = new Intent(app, RouterActivity.class).putExtra("path", "/fans/my_fans_fragment");
        activity = Robolectric.buildActivity(RouterActivity.class, intent).setup().get();
    }

    private String text(int id) {
        // Fails with a ClassCastException if the view is not a TextView, and with a null pointer
        // if the id is not on screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private void tap(View view) {
        // Idling after the click lets work posted to the main looper, such as a route start, run
        // before the test checks it.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openLoaded() {
        open();
        // The scroll view is visible only after a successful load (the error test shows it
        // hidden), so this waits for the data to be shown.
        Net.await(() -> shown(R.id.rootNestedScrollView));
    }

    @Test
    public void showsInviterCountsAndPeriods() {
        open();
        // Waits on the total count, which is filled only from the reply, before the other texts
        // are checked.
        Net.await(() -> "11".equals(text(R.id.my_fans_all_fans_num)));
        // the loading dialog was shown, and the reply closed it
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(shown(R.id.ll_inviter_info));
        // Texts are joined with spaces to check the inviter name, masked phone, copy label and
        // invite code in one assert.
        assertEquals("林晓 138****6621 复制微信号 邀请码：LX6621", text(R.id.my_inviter_name) + " "
                + text(R.id.my_inviter_phone) + " " + text(R.id.tv_copy_wechat_num) + " " + text(R.id.tv_invite_code));
        assertEquals("粉丝总数 直属粉丝 5 推荐粉丝 3 潜在客户 3", text(R.id.tv_all_fans) + " "
                + text(R.id.tv_exclusive_fans_text) + " " + text(R.id.tv_exclusive_fans) + " "
                + text(R.id.tv_ordinary_fans_text) + " " + text(R.id.tv_ordinary_fans) + " "
                + text(R.id.tv_potential_fans_text) + " " + text(R.id.tv_potential_fans));
        assertTrue(shown(R.id.ll_my_fans_invite_friends) && shown(R.id.iv_fans_answer));
        assertEquals("邀请好友注册，双方各得 10 元优惠券", text(R.id.tv_my_fans_invite_friends_text));

        // no saved user: the set-WeChat prompt shows until the WeChat id is set (event 4001)
        assertTrue(shown(R.id.ll_my_fans_setting_wechat));
        // Posting event 4001 on the bus is enough to hide the set-WeChat prompt.
        EventBusUtils.post(new EventMessage<>(4001, null));
        assertTrue(!shown(R.id.ll_my_fans_setting_wechat));

        // each period tab shows its new fans: today, yesterday, last 7 days, last 30 days
        String[] expected = {"直属粉丝 2 推荐粉丝 1 潜在客户 0", "直属粉丝 1 推荐粉丝 0 潜在客户 1",
                "直属粉丝 4 推荐粉丝 2 潜在客户 1", "直属粉丝 4 推荐粉丝 3 潜在客户 2"};
        // The tab layout's direct children are the tabs; child 0 is the today tab, 今日.
        ViewGroup tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("今日", ((TextView) tabs.getChildAt(0)).getText().toString());
        // Each period page is filled after its tab is tapped, so each expected string is awaited
        // rather than asserted at once.
        for (int i = 0; i < 4; i++) {
            tap(tabs.getChildAt(i));
            // Copied to a final local so the lambda can use the loop index.
            final int page = i;
            Net.await(() -> expected[page].equals(pageText(page)));
        }
    }

    /** The period page at position i, as "name count ..." */
    private String pageText(int i) {
        // The "f" plus position tag matches FragmentStateAdapter's default fragment tag of "f"
        // plus item id.
        androidx.fragment.app.Fragment page = ((RouterActivity) activity).getSupportFragmentManager().findFragmentByTag("f" + i);
        // Returns null until the page exists and has a view, which keeps the await polling instead
        // of throwing.
        if (page == null || page.getView() == null) {
            return null;
        }
        View v = page.getView();
        int[] ids = {R.id.tv_analysis_exclusive_name, R.id.tv_analysis_exclusive_num, R.id.tv_analysis_ordinary_name,
                R.id.tv_analysis_ordinary_num, R.id.tv_analysis_potential_name, R.id.tv_analysis_potential_num};
        StringBuilder s = new StringBuilder();
        for (int id : ids) {
            // Joins the six texts with single spaces and no leading space, giving for example 直属粉丝
            // 2 推荐粉丝 1 潜在客户 0.
            s.append(s.length() == 0 ? "" : " ").append(((TextView) v.findViewById(id)).getText());
        }
        return s.toString();
    }

    @Test
    public void tapsOpenRoutesAndCopy() throws Exception {
        openLoaded();
        // Each view's index in this array is the type the started intent's data must carry, 0 to
        // 3.
        int[] lists = {R.id.my_fans_detail, R.id.ll_exclusive_fans, R.id.ll_ordinary_fans, R.id.ll_potential_fans};
        for (int type = 0; type < 4; type++) {
            tap(activity.findViewById(lists[type]));
            // getNextStartedActivity removes and returns the oldest recorded start, so each tap is
            // checked in order; a tap that starts nothing would shift the later checks.
            Intent started = shadowOf(app).getNextStartedActivity();
            // data is a JSON string extra; each list route carries the type and all four column
            // names.
            JSONObject data = new JSONObject(started.getStringExtra("data"));
            assertEquals("/fans/my_fans_list 团队成员 " + type + " 粉丝总数 直属粉丝 推荐粉丝 潜在客户",
                    started.getStringExtra("path") + " " + started.getStringExtra("title") + " " + data.getInt("type")
                            + " " + data.getString("all_fans_name") + " " + data.getString("exclusive_name")
                            + " " + data.getString("ordinary_name") + " " + data.getString("potential_name"));
        }
        tap(activity.findViewById(R.id.iv_fans_answer));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("/fans/noun_explanation 粉丝说明 粉丝说明", started.getStringExtra("path") + " "
                + started.getStringExtra("title") + " " + new JSONObject(started.getStringExtra("data")).getString("title"));
        tap(activity.findViewById(R.id.my_fans_immediately_setting));
        started = shadowOf(app).getNextStartedActivity();
        JSONObject data = new JSONObject(started.getStringExtra("data"));
        // The set-WeChat button opens changeinfo with style 2 and the prompt text under
        // rouleValue.
        assertEquals("/center/setts/changeinfo 请填写真实的微信号，方便粉丝添加你 2", started.getStringExtra("path") + " "
                + data.getString("rouleValue") + " " + data.getInt("style"));
        tap(activity.findViewById(R.id.my_fans_invite_friends));
        assertEquals("/center/invitation", shadowOf(app).getNextStartedActivity().getStringExtra("path"));

        // Both copies go through the system clipboard, and the second one replaces the first.
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        tap(activity.findViewById(R.id.ll_copy_invite_code));
        assertEquals("LX6621", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(activity.findViewById(R.id.tv_copy_wechat_num));
        assertEquals("linxiao_6621", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void hidesInviterWhenServerSendsNone() {
        // Overwrites the 1001 from setUp before the page opens, so the first request is made for
        // 1002.
        SharedPreferencesUtils.put(app, "UID", "1002");
        openLoaded();
        assertEquals("1", text(R.id.my_fans_all_fans_num));
        assertTrue(!shown(R.id.ll_inviter_info));
    }

    @Test
    public void serverErrorShowsRetryThatLoadsAgain() {
        SharedPreferencesUtils.put(app, "UID", "9999");
        open();
        // String.valueOf turns a missing toast into "null", so the check does not throw before a
        // toast exists.
        Net.await(() -> "用户不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        View error = activity.findViewById(R.id.base_error_button);
        // On error, the content stays hidden and base_error_button is on screen.
        assertTrue(!shown(R.id.rootNestedScrollView) && error.isShown());
        // Switching UID before the retry makes the next load succeed.
        SharedPreferencesUtils.put(app, "UID", "1001");
        tap(error);
        Net.await(() -> "11".equals(text(R.id.my_fans_all_fans_num)));
        // After a successful reload the error view is gone from the hierarchy, not just hidden.
        assertNull(activity.findViewById(R.id.base_error_button));
    }

    @Test
    public void loginExpiredOnlyToasts() {
        // With an empty UID, the page ends with the login-expired toast and no retry view.
        SharedPreferencesUtils.put(app, "UID", "");
        open();
        Net.await(() -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(activity.findViewById(R.id.base_error_button));
    }
}

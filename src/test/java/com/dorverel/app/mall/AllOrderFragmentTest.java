/*
 * Runs the order list end to end: RouterActivity opens the all-orders fragment by path with an
 * order_status filter, and the fragment loads pages of orders from the server that Net starts.
 * Tests read the bound rows, tap row areas, buttons and dialogs, then check the started route, the
 * toast or the changed order on the server. Helpers lay the RecyclerView out tall enough that
 * every row has a view holder, search view trees by visible text, and compare route data as parsed
 * JSON. Net.await polls conditions because replies arrive on other threads.
 */
package com.dorverel.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.lib_base.pay.PayUtils;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.mall.base.myorder.activity.OrderTrackingActivity;
import com.dorverel.app.mall.base.myorder.adapter.AllOrderAdapter;
import com.dorverel.app.mall.base.myorder.bean.MyOrderListBean;
import com.dorverel.app.mall.base.myorder.comments.OrderCommentGoodsListActivity;
import com.dorverel.app.mall.base.myorder.dialog.OrderCancelDialog;
import com.dorverel.app.mall.base.myorder.fragment.AllOrderFragment;
import com.dorverel.app.mall.base.pay.PaySelectDialog;
import com.dorverel.app.yqjx.RouterActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testutil.Net;

/** The order list (J3-J6) against the stand-in server's orders (stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
public class AllOrderFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<RouterActivity> controller;
    private RecyclerView list;

    /**
     * The server is started once per class and again in setUp; each test then waits until the
     * default config's integral bean has loaded.
     */
    @BeforeClass
    public static void server() {
        Net.start();
    }

    @Before
    public void setUp() {
        Net.start();
        Net.await(() -> DefaultConfigUtil.getDefaultConfigUtil().getIntegralBean() != null);
    }

    /**
     * The status goes into the JSON data extra of the route: 0 lists every order, and 9 makes the
     * server answer with an error.
     */
    private void open(int status) {
        Intent i = new Intent(app, RouterActivity.class).putExtra("path", "/mall/all_order_fragment")
                .putExtra("data", "{\"order_status\":" + status + "}");
        controller = Robolectric.buildActivity(RouterActivity.class, i).setup();
        list = controller.get().findViewById(R.id.my_order_recycler);
    }

    /** Page 1 shown and its second request (initData runs on create and again on resume) answered. */
    private void awaitFirstPage() throws InterruptedException {
        // The first wait sees page 1 bound; the pause lets the repeated request's reply come in
        // and the idle binds it, so a late first page cannot replace rows the test adds
        // afterwards.
        Net.await(() -> rows().size() == 10);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** All 3 pages of every order. */
    private void openAll() throws InterruptedException {
        // Takes the first fragment the router activity holds and asks for pages 2 and 3 directly,
        // without scrolling.
        open(0);
        awaitFirstPage();
        AllOrderFragment page = (AllOrderFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        page.loadNextPage(2);
        Net.await(() -> rows().size() == 20);
        page.loadNextPage(3);
        // The last wait only checks that page 3 added rows beyond the first 20.
        Net.await(() -> rows().size() > 20);
    }

    private List<MyOrderListBean.DataBean.ListBean> rows() {
        // Before the order adapter is set (while the skeleton shows), this reports no rows, which
        // the await loops rely on.
        return list.getAdapter() instanceof AllOrderAdapter ? ((AllOrderAdapter) list.getAdapter()).getData() : Collections.emptyList();
    }

    private int index(String orderNo) {
        for (int i = 0; i < rows().size(); i++) {
            if (rows().get(i).getOrder_no().equals(orderNo)) return i;
        }
        return -1;
    }

    /** The bound row of the order, every row laid out; use it before the looper runs again. */
    private View row(String orderNo) {
        Net.await(() -> index(orderNo) >= 0);
        // A list 60000 pixels tall gives every row a view holder; findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        layout(list, 60000);
        return list.findViewHolderForAdapterPosition(index(orderNo)).itemView;
    }

    static void layout(View v, int height) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, height);
    }

    private String text(View row, int id) {
        View v = row.findViewById(id);
        // Hidden views read as "-", so a single string compares both visibility and text.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "-";
    }

    /** Visible buttons left to right as "text:tag". */
    private String buttons(View row) {
        StringBuilder s = new StringBuilder();
        // Ids are read in on-screen order with btn4 leftmost, and each button's tag follows its
        // text after a colon, as in the expected table.
        for (int id : new int[]{R.id.btn4, R.id.btn3, R.id.btn2, R.id.btn1}) {
            TextView b = row.findViewById(id);
            if (b.getVisibility() == View.VISIBLE) s.append(s.length() > 0 ? " " : "").append(b.getText()).append(':').append(b.getTag());
        }
        return s.toString();
    }

    private void tap(View v) {
        // A missing view fails here with an assertion rather than with a NullPointerException.
        assertTrue(v != null);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapButton(String orderNo, String text) {
        tap(find(row(orderNo), text));
    }

    private Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private void tapInDialog(String text) {
        tap(find(dialog().getWindow().getDecorView(), text));
    }

    static View find(View v, String text) {
        // Depth-first search, parent before children: it returns the first visible TextView,
        // buttons included, whose text matches exactly.
        if (v.getVisibility() == View.VISIBLE && v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private String toast() {
        // Toasts can come from network callbacks, so this waits until one exists.
        Net.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The next page opened through RouterManger is path with this data (JSON, key order free). */
    private void assertRoute(String path, String data) {
        // getNextStartedActivity consumes the intent, so each route is checked once and the next
        // call sees the following start.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(path, next.getStringExtra("path"));
        // Comparing parsed JsonElements ignores key order and spacing, and Gson's lenient parser
        // accepts the single-quoted, unquoted-key expected strings.
        assertEquals(JsonParser.parseString(data), JsonParser.parseString(next.getStringExtra("data")));
    }

    private JsonObject routeData(String path) {
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(path, next.getStringExtra("path"));
        return JsonParser.parseString(next.getStringExtra("data")).getAsJsonObject();
    }

    @Test
    public void j3_listShowsSkeletonThenServerPagesOnScroll() throws Exception {
        // Holding the class lock of the server's order API keeps its reply back, so the list is
        // seen before any data, with the skeleton adapter still set.
        synchronized (Class.forName("stub.server.OrderApi")) {  // the stand-in's order lock: no reply yet
            open(0);
            assertFalse(list.getAdapter() instanceof AllOrderAdapter);
        }
        awaitFirstPage();
        assertEquals("D1004", rows().get(0).getOrder_no());
        // A 1000-pixel viewport and a long scroll reach the end and trigger page 2, whose first
        // row is D3001.
        layout(list, 1000);
        list.scrollBy(0, 100000);
        Net.await(() -> rows().size() == 20);
        assertEquals("D3001", rows().get(10).getOrder_no());
    }

    @Test
    public void j3_serverErrorHidesSkeletonAndToastsMessage() {
        // The server's error message is toasted, and the order adapter still replaces the
        // skeleton.
        open(9);
        assertEquals("订单状态不存在", toast());
        assertTrue(list.getAdapter() instanceof AllOrderAdapter);
    }

    @Test
    public void rowsShowStatusButtonsBadgeAndGoodsPerStatusAndType() throws Exception {
        openAll();
        // Each entry holds the order number, the status text, the visible buttons as text:tag from
        // left to right, and the badge text or "-" when it is hidden.
        String[][] expected = {
                {"D1001", "待付款", "取消订单:6 再次购买:1 去付款:5", "-"},
                {"D1003", "待付款", "取消订单:6 去付款:5", "众筹拼团"},
                {"D1002", "待付款", "取消订单:6 再次购买:1 去付款:5", "商城币"},
                {"D2001", "待发货", "申请退款:4 再次购买:1 提醒发货:10", "-"},
                {"D2005", "待发货", "申请退款:4 再次购买:1 提醒发货:10", "拼团进行中"},
                {"D3001", "待收货", "申请退款:4 再次购买:1 查看物流:3 确认收货:2", "-"},
                {"D3002", "待收货", "再次购买:1 确认收货:2", "-"},
                {"D4001", "待收货", "申请退款:4 再次购买:1 查看物流:3 确认收货:2", "砍价"},
                {"D5001", "已完成", "删除订单:9 申请退款:8 再次购买:1 评价:7", "-"},
                {"D6001", "已关闭", "删除订单:9 再次购买:1", "-"},
                {"D6003", "已关闭", "删除订单:9", "众筹拼团"},
        };
        for (String[] e : expected) {
            View row = row(e[0]);
            // The order number is the failure message, and joining all columns compares them in
            // one assertion.
            assertEquals(e[0], String.join("|", e), String.join("|", e[0], text(row, R.id.all_order_status), buttons(row),
                    text(row, R.id.order_forecast_earnings)));
        }
        View points = row("D1002");
        assertEquals("200商城币+", text(points, R.id.order_goods_all_item_point_num));
        // Rebinding D1002's holder with D1003's data checks that a points label set for one order
        // is cleared when the holder is reused for an order without one.
        RecyclerView.ViewHolder reused = list.findViewHolderForAdapterPosition(index("D1002"));
        list.getAdapter().bindViewHolder(reused, index("D1003"));   // the row recycled for a type 7 order
        assertEquals("-", text(reused.itemView, R.id.order_goods_all_item_point_num));
        View single = row("D1001");
        assertEquals("纯棉T恤 颜色  红；尺码  L ×1 59.90 (含运费¥0.00)", text(single, R.id.order_goods_first_title) + " "
                + text(single, R.id.order_goods_first_type) + " " + text(single, R.id.order_goods_first_count) + " "
                + text(single, R.id.order_goods_all_item_money) + " " + text(single, R.id.order_goods_all_item_freight));
        // A single-goods order hides the more-goods strip; D6001 hides the single block instead
        // and lists its goods in a nested list, 2 entries covering 3 items.
        assertEquals(View.GONE, single.findViewById(R.id.rl_more_goods).getVisibility());
        View strip = row("D6001");
        assertEquals(View.GONE, strip.findViewById(R.id.ll_single_goods).getVisibility());
        assertEquals("共计3件商品", text(strip, R.id.order_goods_all_item_num));
        assertEquals(2, ((RecyclerView) strip.findViewById(R.id.order_goods_all_item_recycle)).getAdapter().getItemCount());
    }

    @Test
    public void j4_rowTapsOpenDetailWebPageOrStore() {
        open(0);
        // The row body opens the order detail or, for D1003, a web page; the store header opens a
        // web page or the store home depending on the order; a tap inside the nested goods strip
        // falls through to the order detail.
        tap(row("D1001").findViewById(R.id.ll_order_layout));
        assertRoute("/mall/order_detail", "{order_no:'D1001'}");
        tap(row("D1003").findViewById(R.id.ll_order_layout));
        assertRoute("/web/dsbridge", "{url:'http://127.0.0.1:8089/h5/crowd?order_no=D1003'}");
        tap(row("D2001").findViewById(R.id.ll_order_store));
        assertRoute("/center/mywebview", "{url:'http://127.0.0.1:8089/h5/store?uPmid=&uUid=&uSid=&spid=12',titleStr:'店铺详情'}");
        tap(row("D2002").findViewById(R.id.ll_order_store));
        assertRoute("/mall/storehome", "{spid:'13'}");
        RecyclerView strip = row("D2005").findViewById(R.id.order_goods_all_item_recycle);
        tap(strip.findViewHolderForAdapterPosition(1).itemView);
        assertRoute("/mall/order_detail", "{order_no:'D2005'}");
    }

    @Test
    public void j5_cancelConfirmAndDeleteChangeTheOrderOnTheServer() {
        open(0);
        // Submitting without a reason only toasts; after a reason is chosen the server closes the
        // order and the row's status text refreshes.
        tapButton("D1004", "取消订单");
        Net.await(() -> dialog() instanceof OrderCancelDialog);
        tapInDialog("提交");
        assertEquals("请选择取消原因", toast());
        tapInDialog("卖家缺货");
        tapInDialog("提交");
        Net.await(() -> "已关闭".equals(text(row("D1004"), R.id.all_order_status)));
        assertEquals("订单已取消", toast());

        // Confirming receipt asks again in a dialog whose confirm button repeats the label.
        tapButton("D3003", "确认收货");
        tapInDialog("确认收货");
        Net.await(() -> "已完成".equals(text(row("D3003"), R.id.all_order_status)));

        // A fresh activity with status 6; requiring a non-empty list keeps the empty state before
        // loading from passing the check.
        open(6);
        tapButton("D6002", "删除订单");
        tapInDialog("删除订单");
        Net.await(() -> rows().size() > 0 && index("D6002") < 0);
    }

    @Test
    public void j5_buyAgainFillsCartOrOpensGoodsForPointOrders() throws Exception {
        openAll();
        tapButton("D6001", "再次购买");
        // The cart route starts only after a server reply, so this waits for it; D5006 opens its
        // goods page instead.
        Net.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertRoute("/mall/shoppingcart", "{isShowBack:true}");
        tapButton("D5006", "再次购买");
        assertRoute("/mall/goods_detail", "{goods_id:126}");
    }

    @Test
    public void j5_trackingShowsTheServersLines() {
        open(3);
        tapButton("D3001", "查看物流");
        // Tracking is started by class rather than through the router, so its component is checked
        // and the activity is built from that same intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderTrackingActivity.class.getName(), next.getComponent().getClassName());
        OrderTrackingActivity tracking = Robolectric.buildActivity(OrderTrackingActivity.class, next).setup().get();
        LinearLayout lines = tracking.findViewById(R.id.order_tracking_lines);
        Net.await(() -> lines.getChildCount() == 2);
        assertEquals("运单号：SF100001", ((TextView) tracking.findViewById(R.id.order_tracking_express)).getText().toString());
        assertEquals("2024-05-02 18:20\n快件已到达【上海转运中心】", ((TextView) lines.getChildAt(0)).getText().toString());
    }

    @Test
    public void refundFollowsProtectStatusAndDeadline() throws Exception {
        openAll();
        // Orders whose after-sale state is finished or in progress only toast; resetting the
        // toasts keeps the next wait from seeing the old text.
        String[][] toasts = {{"D2003", "售后已完成"}, {"D2004", "售后处理中"}, {"D5003", "售后处理中"}, {"D5004", "售后已完成"}};
        for (String[] t : toasts) {
            tapButton(t[0], "申请退款");
            assertEquals(t[0], t[1], toast());
            ShadowToast.reset();
        }
        // The remaining orders open the refund form, with is_repeat 0 or 1 depending on the order.
        String[][] repeat = {{"D2001", "0"}, {"D2002", "1"}, {"D5002", "1"}};
        for (String[] r : repeat) {
            tapButton(r[0], "申请退款");
            JsonObject data = routeData("/mall/apply_protect");
            assertEquals(r[0], r[0] + r[1], data.get("order_no").getAsString() + data.get("is_repeat").getAsString());
        }
        tapButton("D5005", "申请退款");
        assertRoute("/mall/apply_protect_list", "{order_no:'D5005'}");
        // An order past its after-sale deadline shows a dialog and starts nothing.
        tapButton("D5001", "申请退款");
        assertTrue(find(dialog().getWindow().getDecorView(), "已超过售后期限，不能再申请退款") != null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void j5_payEndsUnpaidWithoutWeChat() {
        open(1);
        tapButton("D1001", "去付款");
        // Without WeChat installed, the pay attempt toasts, leaves error code -10, and the order
        // stays unpaid.
        assertTrue(dialog() instanceof PaySelectDialog && dialog().isShowing());
        assertTrue(find(dialog().getWindow().getDecorView(), "¥59.90") != null);
        tapInDialog("微信支付");
        assertEquals("未安装微信，无法支付", toast());
        assertEquals(-10, PayUtils.ERR_CODE);
        assertEquals("待付款", text(row("D1001"), R.id.all_order_status));

        // points order (pay_type 4): the caller never calls showPopWindow, the dialog shows itself
        tapButton("D1002", "去付款");
        assertTrue(dialog().isShowing());
        assertTrue(find(dialog().getWindow().getDecorView(), "200商城币+¥9.90") != null);
    }

    @Test
    public void j5_commentOpensFormDetailOrGoodsList() {
        open(5);
        // Comment buttons route by order: the form with sku details, an existing comment's detail,
        // or for D5003 a goods list activity started directly, whose row button opens the same
        // form.
        tapButton("D5001", "评价");
        assertRoute("/mall/gotocomment", "{order_no:'D5001',sku_id:1181,sku_spec:'红+L',good_id:118}");
        tapButton("D5002", "评价");
        assertRoute("/mall/order_commentdetail", "{order_no:'D5002',goods_id:119}");
        tapButton("D5003", "评价");
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals("D5003", next.getStringExtra("order_no"));
        OrderCommentGoodsListActivity goods = Robolectric.buildActivity(OrderCommentGoodsListActivity.class, next).setup().get();
        RecyclerView recycler = goods.findViewById(R.id.comment_goods_recycler);
        Net.await(() -> recycler.getAdapter().getItemCount() == 2);
        layout(recycler, 2000);
        tap(recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.comment_goods_btn));
        assertRoute("/mall/gotocomment", "{order_no:'D5003',sku_id:1201,sku_spec:'红+L',good_id:120}");
    }

    @Test
    public void j5_remindToastsOnceForADoubleTap() throws Exception {
        open(2);
        // The two taps arrive back to back, and after the reply and another idle only one toast
        // has been shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View remind = find(row("D2005"), "提醒发货");
        remind.performClick();
        remind.performClick();
        assertEquals("已提醒商家尽快发货", toast());
        // The pause gives a second request time to toast, if one had been sent.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void j6_payResultOpensStatusPageOnce() {
        open(1);
        Object[][] results = {{0, "{status:'success',type:'wechat',payMoney:'59.90'}"},
                {-2, "{status:'fail',type:'wechat',reason:'用户取消'}"}, {-1, "{status:'fail',type:'wechat',reason:'支付错误'}"}};
        for (Object[] r : results) {
            PayUtils.ERR_CODE = (Integer) r[0];  // as WXPayEntryActivity sets it
            PayUtils.WX_PAY_MONEY = "59.90";
            // Each resume reads the pay code: the first one opens the status page with success or
            // a fail reason, and the second starts nothing, so each result opens the page once.
            controller.pause().resume();
            assertRoute("/order/OrderPayStatusActivity", (String) r[1]);
            controller.pause().resume();
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }
}

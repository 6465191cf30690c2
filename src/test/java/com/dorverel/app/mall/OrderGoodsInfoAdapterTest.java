/*
 * Checks how OrderGoodsInfoAdapter draws the order summary rows in a bare RecyclerView hosted by a
 * plain Activity. The test first waits until DefaultConfigUtil holds the integral bean from the
 * server, because the expected points rows end in its name. It then feeds seven rows parsed from
 * JSON and reads each one back through row(). Next it turns on setPointCheck and checks which of
 * the two total rows is visible. Last, it checks that the hidden coupon row still passes its click
 * to the listener.
 */
package com.dorverel.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.mall.base.order.adapter.OrderGoodsInfoAdapter;
import com.dorverel.app.mall.base.order.bean.FillInOrderBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testutil.Net;

/** J7: the order summary rows, with the points name from the server's default config. */
@RunWith(RobolectricTestRunner.class)
public class OrderGoodsInfoAdapterTest {
    /**
     * Set by the test before row() runs; row() fails with a null holder if a position has not been
     * laid out.
     */
    private RecyclerView list;

    @BeforeClass
    public static void server() {
        Net.start();
    }

    /** Each row as "key value" (plain row), "alias¥total" (total row) or "-" (hidden). */
    private String row(int i) {
        // Tries the plain layout first, then the total layout, and reads a row with neither
        // visible as "-". The three total texts are joined with no separator, so any spacing or
        // punctuation comes from the texts themselves.
        View row = list.findViewHolderForAdapterPosition(i).itemView;
        if (row.findViewById(R.id.order_goods_info_rl).getVisibility() == View.VISIBLE) {
            return text(row, R.id.order_goods_info_key) + " " + text(row, R.id.order_goods_info_value);
        }
        if (row.findViewById(R.id.order_goods_info_last).getVisibility() == View.VISIBLE) {
            return text(row, R.id.total_money_alias) + text(row, R.id.total_money_sym_tv) + text(row, R.id.total_money_tv);
        }
        return "-";
    }

    private String text(View row, int id) {
        TextView v = row.findViewById(id);
        // A hidden text view counts as empty, so each row string holds only what is on screen.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    @Test
    public void j7_rowsShowAliasAndValueAndPointCheckSwapsTotals() {
        // The expected strings contain the integral name from the config, so rows must not be
        // drawn before it arrives.
        Net.await(() -> DefaultConfigUtil.getDefaultConfigUtil().getIntegralBean() != null);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        OrderGoodsInfoAdapter adapter = new OrderGoodsInfoAdapter();
        list.setAdapter(adapter);
        activity.setContentView(list);
        // The expected strings below hold for goods type 2.
        adapter.setGoodsType(2);
        // Gson parses leniently by default, which accepts the unquoted keys and single-quoted
        // values in this JSON.
        List<FillInOrderBean.DataBean.DateListBean> rows = new Gson().fromJson("["
                + "{field:'goods_price',alias:'商品金额',value:'100.00',type:1},"
                + "{field:'express_price',alias:'运费',value:'8.00',type:2},"
                + "{field:'coupon',alias:'优惠券',value:'10.00',type:4},"
                + "{field:'points_deduce',alias:'积分抵扣',value:'5.00',type:4},"
                + "{field:'total_points',alias:'所需积分',value:'200',type:3},"
                + "{field:'total_deduce_money',alias:'抵扣后应付',value:'103.00',type:3},"
                + "{field:'total_money',alias:'应付',value:'108.00',type:3}]",
                new TypeToken<List<FillInOrderBean.DataBean.DateListBean>>() { }.getType());
        adapter.setList(rows);
        // Lays the list out so that all seven holders exist before row() looks them up.
        AllOrderFragmentTest.layout(list, 5000);
        // In this state the coupon row (2) and the deducted total (5) are hidden, so row 6 carries
        // the total. The type 4 points row shows a minus sign, as in -¥5.00.
        assertEquals("商品金额 ¥100.00|运费 ¥8.00|-|积分抵扣 -¥5.00|所需积分 200商城币|-|应付:200商城币+¥108.00",
                row(0) + "|" + row(1) + "|" + row(2) + "|" + row(3) + "|" + row(4) + "|" + row(5) + "|" + row(6));
        // getGoodsPrice gives back the goods_price row's value text, 100.00.
        assertEquals("100.00", adapter.getGoodsPrice());

        adapter.setPointCheck(true);
        AllOrderFragmentTest.layout(list, 5000);
        // With points checked, row 5 shows its own value, 103.00, and row 6 is hidden, so the two
        // totals swap.
        assertEquals("抵扣后应付:¥103.00|-", row(5) + "|" + row(6));

        // the coupon row is hidden, but its click still reaches the listener
        final boolean[] clicked = {false};
        adapter.setOnSelectCouponListener(new OrderGoodsInfoAdapter.OnSelectCouponListener() {
            @Override
            public void onClick() {
                clicked[0] = true;
            }
        });
        // performClick calls the click listener whatever the view's visibility, so the hidden
        // coupon row can still be clicked here.
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.order_goods_info_rl).performClick();
        assertTrue(clicked[0]);
    }
}

/*
 * Binds each line of an order-confirmation summary (price, points, coupon, deduction and totals)
 * to a row layout, choosing between a plain key/value row and a bottom total area by the item's
 * type and field. Rows of type 3 whose field is total_deduce_money or total_money fill the total
 * area. Which of those two shows depends on isCheck, set through setPointCheck, which rebinds
 * every row. Binding also leaves state behind: the goods_price value is kept for getGoodsPrice,
 * and a total_points value is kept in point_value when goodsType is 2, so a total_money row bound
 * later shows points plus money. Taps on a coupon row go to the registered OnSelectCouponListener.
 */
package com.dorverel.app.mall.base.order.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_base.util.TextUtil;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.order.bean.FillInOrderBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OrderGoodsInfoAdapter extends CommonAdapter<FillInOrderBean.DataBean.DateListBean> {

    /**
     * Called from a coupon row's click; while it is null a click does nothing.
     */
    private OnSelectCouponListener listener;
    /**
     * Value of the most recently bound goods_price row; null until such a row has been bound.
     */
    private String goodsPrice;
    /**
     * True when the user chose to pay with points; the total area then shows the deduction row
     * instead of the total_money row.
     */
    private boolean isCheck = false;
    /**
     * Points figure recorded from a total_points row while goodsType is 2; it persists across
     * binds and is read only when a total_money row is bound.
     */
    private String point_value;
    /**
     * Only the value 2 is tested; it turns on recording points and showing them beside the total.
     */
    private int goodsType;

    public OrderGoodsInfoAdapter() {
        super(R.layout.order_goods_info_item);
    }

    /**
     * Reads a value captured during binding, so it reflects only rows the list has already bound.
     */
    public String getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * Rebinding is needed so the type 3 total rows re-pick which one of them is shown.
     */
    public void setPointCheck(boolean isCheck) {
        this.isCheck = isCheck;
        this.notifyDataSetChanged();
    }

    /**
     * Does not rebind, so rows already bound keep the old choice until they are bound again.
     */
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    @Override
    protected void convert(BaseViewHolder helper, FillInOrderBean.DataBean.DateListBean item, int position) {
        // A null item returns early, leaving the recycled view with whatever the previous item
        // bound to it.
        if (item == null) {
            return;
        }
        // Display name for points from the shared config, or empty when the config or its integral
        // entry is missing, so point values then get no suffix.
        String pointAlias;
        DefaultConfigUtil mDefaultConfigUtil = DefaultConfigUtil.getDefaultConfigUtil();
        if (mDefaultConfigUtil != null && mDefaultConfigUtil.getIntegralBean() != null) {
            pointAlias = mDefaultConfigUtil.getIntegralBean().getName();
        } else {
            pointAlias = "";
        }
        TextView money_sym = helper.getView(R.id.total_money_sym_tv);
        String field = item.getField();
        // Only the coupon row shows the arrow; setGone(id, true) hides a view and false shows it.
        if ("coupon".equals(field)) {
            helper.setGone(R.id.order_goods_info_arrow, false);
        } else {
            helper.setGone(R.id.order_goods_info_arrow, true);
        }
        if ("goods_price".equals(field)) {
            goodsPrice = item.getValue();
        }
        RelativeLayout layout = helper.getView(R.id.order_goods_info_rl);
        // The listener is replaced on every bind and uses this item's field, so a recycled row
        // never keeps a previous item's click behaviour.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("coupon".equals(field)) {
                    if (listener != null) {
                        listener.onClick();
                    }
                }
            }
        });
        // Type 3 items are the only ones that may use the bottom total area; other types fall
        // through to the plain row further down.
        if (item.getType() == 3) {
            if ("total_deduce_money".equals(field) || "total_money".equals(field)) {
                // With points in use, only the deduction row is visible, shown in the total area,
                // and the total_money row is hidden entirely.
                if (isCheck) {//选择使用积分
                    if ("total_deduce_money".equals(field)) {//抵扣金额
                        helper.setGone(R.id.order_goods_info_rl, true);
                        helper.setGone(R.id.order_goods_info_last, false);
                        SpannableString str2 = TextUtil.changTextViewSize(item.getValue());
                        money_sym.setVisibility(View.VISIBLE);
                        helper.setText(R.id.total_money_alias, item.getAlias() + ":");
                        helper.setText(R.id.total_money_tv, str2);
                    } else {//共付金额
                        helper.setGone(R.id.order_goods_info_rl, true);
                        helper.setGone(R.id.order_goods_info_last, true);
                    }
                } else {
                    // Without points, only total_money shows in the total area and the deduction
                    // row is hidden.
                    if ("total_money".equals(field)) {
                        helper.setGone(R.id.order_goods_info_rl, true);
                        helper.setGone(R.id.order_goods_info_last, false);
                        SpannableString str = TextUtil.changTextViewSize(item.getValue());
                        helper.setText(R.id.total_money_alias, item.getAlias() + ":");
                        //记录了积分且商品类型为2时,展示积分+金额
                        if (!TextUtils.isEmpty(point_value) && goodsType == 2) {
                            money_sym.setVisibility(View.GONE);
                            helper.setText(R.id.total_money_tv, point_value + pointAlias + "+¥" + str);
                        } else {
                            money_sym.setVisibility(View.VISIBLE);
                            helper.setText(R.id.total_money_tv, str);
                        }
                    } else {
                        helper.setGone(R.id.order_goods_info_rl, true);
                        helper.setGone(R.id.order_goods_info_last, true);
                    }
                }
            } else {
                // Type 3 rows other than the two totals render as plain key/value rows.
                if ("coupon".equals(field)) {
                    helper.setGone(R.id.order_goods_info_rl, true);
                } else {
                    helper.setGone(R.id.order_goods_info_rl, false);
                }
                helper.setGone(R.id.order_goods_info_last, true);
                helper.setText(R.id.order_goods_info_key, item.getAlias());
                TextView v = helper.getView(R.id.order_goods_info_value);
                // Points show as value plus points name in black, with no currency sign.
                if ("total_points".equals(item.getField())) {
                    v.setTextColor(Color.parseColor("#000000"));
                    if(goodsType == 2) {
                        point_value = item.getValue();//记录下积分
                    }
                    v.setText(item.getValue() + pointAlias);//积分名称
                } else {
                    // Type 2 shows a red ¥ amount, type 4 a red amount with a minus sign, anything
                    // else a black ¥ amount; for example type 4 with value 5.00 shows -¥5.00.
                    if (item.getType() == 2) {
                        v.setTextColor(Color.parseColor("#FF0250"));
                        v.setText("¥" + item.getValue());
                    } else if (item.getType() == 4) {
                        v.setTextColor(Color.parseColor("#FF0250"));
                        v.setText("-¥" + item.getValue());
                    } else {
                        v.setTextColor(Color.parseColor("#000000"));
                        v.setText("¥" + item.getValue());
                    }

                }

            }
        } else {
            // Every type other than 3 uses the same plain-row rendering as the type 3 rows above.
            if ("coupon".equals(field)) {
                helper.setGone(R.id.order_goods_info_rl, true);
            } else {
                helper.setGone(R.id.order_goods_info_rl, false);
            }
            helper.setGone(R.id.order_goods_info_last, true);
            helper.setText(R.id.order_goods_info_key, item.getAlias());
            TextView v = helper.getView(R.id.order_goods_info_value);
            if ("total_points".equals(item.getField())) {
                v.setTextColor(Color.parseColor("#000000"));
                if(goodsType == 2) {
                    point_value = item.getValue();//记录下积分
                }
                v.setText(item.getValue() + pointAlias);//积分名称
            } else {
                if (item.getType() == 2) {
                    v.setTextColor(Color.parseColor("#FF0250"));
                    v.setText("¥" + item.getValue());
                } else if (item.getType() == 4) {//抵扣金额
                    v.setTextColor(Color.parseColor("#FF0250"));
                    v.setText("-¥" + item.getValue());
                } else {
                    v.setTextColor(Color.parseColor("#000000"));
                    v.setText("¥" + item.getValue());
                }

            }
        }
    }

    public void setOnSelectCouponListener(OnSelectCouponListener listener) {
        this.listener = listener;
    }

    /**
     * Fired with no arguments when a coupon row is tapped; the host decides how a coupon gets
     * picked.
     */
    public interface OnSelectCouponListener {
        void onClick();
    }
}

/*
 * Binds one order per list row: merchant header, status label, up to four action buttons, a type
 * badge, a goods summary and click routing. convert takes button texts, styles and string tags
 * from the order status. It then narrows them by order type and by whether all goods are virtual,
 * and each visible button's tag holds a numeric action code. Goods appear either as one detailed
 * item or as a horizontal strip of thumbnails. Tapping the row or a thumbnail opens order details
 * through RouterManger, with the order number serialized by Gson.
 */
package com.dorverel.app.mall.base.myorder.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.util.DefaultConfigUtil;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.myorder.bean.GoodsBean;
import com.dorverel.app.mall.base.myorder.bean.MyOrderListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row is inflated from all_order_item. Rows are recycled, so the status branches set button
 * visibility explicitly instead of relying on layout defaults.
 */
public class AllOrderAdapter extends CommonAdapter<MyOrderListBean.DataBean.ListBean> {

    public AllOrderAdapter() {
        super(R.layout.all_order_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyOrderListBean.DataBean.ListBean bean, int position) {
        // A null item leaves the row as it was last bound.
        if (bean == null) {
            return;
        }
        TextView btn4 = helper.getView(R.id.btn4);
        TextView btn3 = helper.getView(R.id.btn3);
        TextView btn2 = helper.getView(R.id.btn2);
        TextView btn1 = helper.getView(R.id.btn1);
        // Order type 7 affects the whole method. It hides the buy-again and refund actions, gets
        // its own badge, and makes the row open a web page instead of the native detail screen.
        int finalOrderType = bean.getOrder_type();

        ImageView allOrderStoreIcon = helper.getView(R.id.all_order_store_icon);
        // The logo and merchant name are rebound on every call, so a recycled row does not keep
        // another order's header.
        ImageLoaderManager.getInstance().displayImageViewForUrl(allOrderStoreIcon, bean.getMerchant_logo());
        helper.setText(R.id.all_order_store_name, bean.getMerchant_name());

        TextView allOrderStatusTv = helper.getView(R.id.all_order_status);
        // By the labels each branch sets, codes 1–6 mean pending payment, pending shipment,
        // pending receipt (both 3 and 4), completed and closed.
        int orderStatus = bean.getOrder_status();
        // In every status btn1 holds the primary action with the red outline and red text, and the
        // other buttons use the gray outline. Here the tags are "6" for cancel, "1" for buy again
        // and "5" for pay.
        if (orderStatus == 1) {
            //待付款
            allOrderStatusTv.setText("待付款");
            btn4.setVisibility(View.GONE);
            btn4.setTag("");
            btn3.setVisibility(View.VISIBLE);
            btn3.setText("取消订单");
            btn3.setTag("6");
            btn3.setBackgroundResource(R.drawable.gray_circle_line2);
            btn3.setTextColor(Color.parseColor("#ff666666"));

            // Type 7 orders never offer buying again, in this status or any other.
            if (finalOrderType == 7) {
                btn2.setVisibility(View.GONE);
            } else {
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("再次购买");
                btn2.setTag("1");
                btn2.setBackgroundResource(R.drawable.gray_circle_line2);
                btn2.setTextColor(Color.parseColor("#ff666666"));
            }

            btn1.setVisibility(View.VISIBLE);
            btn1.setText("去付款");
            btn1.setTag("5");
            btn1.setBackgroundResource(R.drawable.red_circle_line2);
            btn1.setTextColor(Color.parseColor("#FF0000"));
        } else if (orderStatus == 2) {
            //待发货
            allOrderStatusTv.setText("待发货");
            btn4.setVisibility(View.GONE);
            btn4.setTag("");
            // Before shipping, refund uses tag "4", and btn1 reminds the seller to ship with tag
            // "10".
            if (finalOrderType != 7) {
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("申请退款");
                btn3.setTag("4");
                btn3.setBackgroundResource(R.drawable.gray_circle_line2);
                btn3.setTextColor(Color.parseColor("#ff666666"));
            } else {
                btn3.setVisibility(View.GONE);
            }

            if (finalOrderType == 7) {
                btn2.setVisibility(View.GONE);
            } else {
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("再次购买");
                btn2.setTag("1");
                btn2.setBackgroundResource(R.drawable.gray_circle_line2);
                btn2.setTextColor(Color.parseColor("#ff666666"));
            }

            btn1.setVisibility(View.VISIBLE);
            btn1.setText("提醒发货");
            btn1.setTag("10");
            btn1.setBackgroundResource(R.drawable.red_circle_line2);
            btn1.setTextColor(Color.parseColor("#FF0000"));
        } else if (orderStatus == 3) {
            //待收货
            allOrderStatusTv.setText("待收货");
            // Refund and logistics both need physical goods. An all-virtual order hides refund
            // here and logistics below, and type 7 also hides refund.
            if (!bean.getGoods().isIs_all_virtual() && finalOrderType != 7) {
                btn4.setVisibility(View.VISIBLE);
                btn4.setText("申请退款");
                btn4.setTag("4");
                btn4.setBackgroundResource(R.drawable.gray_circle_line2);
                btn4.setTextColor(Color.parseColor("#ff666666"));
            } else {
                btn4.setVisibility(View.GONE);
                btn4.setText("");
                btn4.setTag("");
            }

            if (finalOrderType == 7) {
                btn3.setVisibility(View.GONE);
            } else {
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("再次购买");
                btn3.setTag("1");
                btn3.setBackgroundResource(R.drawable.gray_circle_line2);
                btn3.setTextColor(Color.parseColor("#ff666666"));
            }

            if (bean.getGoods().isIs_all_virtual()) {
                btn2.setVisibility(View.GONE);
                btn2.setTag("");
            } else {
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("查看物流");
                btn2.setTag("3");
                btn2.setBackgroundResource(R.drawable.gray_circle_line2);
                btn2.setTextColor(Color.parseColor("#ff666666"));
            }

            btn1.setVisibility(View.VISIBLE);
            btn1.setText("确认收货");
            btn1.setTag("2");
            btn1.setBackgroundResource(R.drawable.red_circle_line2);
            btn1.setTextColor(Color.parseColor("#FF0000"));
        } else if (orderStatus == 4) {
            //待收货
            allOrderStatusTv.setText("待收货");
            // Status 4 repeats the status 3 layout exactly: same label, same buttons, same tags.
            if (!bean.getGoods().isIs_all_virtual() && finalOrderType != 7) {
                btn4.setVisibility(View.VISIBLE);
                btn4.setText("申请退款");
                btn4.setTag("4");
                btn4.setBackgroundResource(R.drawable.gray_circle_line2);
                btn4.setTextColor(Color.parseColor("#ff666666"));
            } else {
                btn4.setVisibility(View.GONE);
                btn4.setText("");
                btn4.setTag("");
            }

            if (finalOrderType == 7) {
                btn3.setVisibility(View.GONE);
            } else {
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("再次购买");
                btn3.setTag("1");
                btn3.setBackgroundResource(R.drawable.gray_circle_line2);
                btn3.setTextColor(Color.parseColor("#ff666666"));
            }

            if (bean.getGoods().isIs_all_virtual()) {
                btn2.setVisibility(View.GONE);
                btn2.setTag("");
            } else {
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("查看物流");
                btn2.setTag("3");
                btn2.setBackgroundResource(R.drawable.gray_circle_line2);
                btn2.setTextColor(Color.parseColor("#ff666666"));
            }

            btn1.setVisibility(View.VISIBLE);
            btn1.setText("确认收货");
            btn1.setTag("2");
            btn1.setBackgroundResource(R.drawable.red_circle_line2);
            btn1.setTextColor(Color.parseColor("#FF0000"));
        } else if (orderStatus == 5) {
            //已完成
            allOrderStatusTv.setText("已完成");
            // Delete (tag "9") is offered for every completed order, including type 7.
            btn4.setVisibility(View.VISIBLE);
            btn4.setText("删除订单");
            btn4.setTag("9");
            btn4.setBackgroundResource(R.drawable.gray_circle_line2);
            btn4.setTextColor(Color.parseColor("#ff666666"));

            // After completion the refund button carries tag "8" instead of the "4" used before
            // shipping or receipt. The label is the same, so the two cases differ by tag alone.
            if (!bean.getGoods().isIs_all_virtual() && finalOrderType != 7) {
                btn3.setVisibility(View.VISIBLE);
                btn3.setText("申请退款");
                btn3.setTag("8");
                btn3.setBackgroundResource(R.drawable.gray_circle_line2);
                btn3.setTextColor(Color.parseColor("#ff666666"));
            } else {
                btn3.setVisibility(View.GONE);
                btn3.setText("");
                btn3.setTag("");
            }

            if (finalOrderType == 7) {
                btn2.setVisibility(View.GONE);
            } else {
                btn2.setVisibility(View.VISIBLE);
                btn2.setText("再次购买");
                btn2.setTag("1");
                btn2.setBackgroundResource(R.drawable.gray_circle_line2);
                btn2.setTextColor(Color.parseColor("#ff666666"));
            }

            btn1.setVisibility(View.VISIBLE);
            btn1.setText("评价");
            btn1.setTag("7");
            btn1.setBackgroundResource(R.drawable.red_circle_line2);
            btn1.setTextColor(Color.parseColor("#FF0000"));
        } else if (orderStatus == 6) {
            //已关闭
            allOrderStatusTv.setText("已关闭");
            // A closed order shows only delete and, except for type 7, buy again. Buy again moves
            // to btn1 and takes the red primary style.
            btn4.setVisibility(View.GONE);
            btn4.setTag("");
            btn3.setVisibility(View.GONE);
            btn3.setTag("");

            btn2.setVisibility(View.VISIBLE);
            btn2.setText("删除订单");
            btn2.setTag("9");
            btn2.setBackgroundResource(R.drawable.gray_circle_line2);
            btn2.setTextColor(Color.parseColor("#ff666666"));

            if (finalOrderType == 7) {
                btn1.setVisibility(View.GONE);
            } else {
                btn1.setVisibility(View.VISIBLE);
                btn1.setText("再次购买");
                btn1.setTag("1");
                btn1.setBackgroundResource(R.drawable.red_circle_line2);
                btn1.setTextColor(Color.parseColor("#FF0000"));
            }
        }

        TextView pointNumView = helper.getView(R.id.order_goods_all_item_point_num);
        TextView earningsView = helper.getView(R.id.order_forecast_earnings);
        // This is the type badge. Only type 6 shows the points line: the amount, then the points
        // name and "+" in small gray text, rendered through Html.fromHtml. Every other type hides
        // it, since a reused row may still show an earlier order's.
        pointNumView.setVisibility(View.GONE);
        if (finalOrderType == 6) {
            // The points name comes from the shared default config and also serves as the badge
            // text.
            String intergralName = DefaultConfigUtil.getDefaultConfigUtil().getIntegralBean().getName();
            earningsView.setText(intergralName);
            earningsView.setVisibility(View.VISIBLE);
            pointNumView.setText(Html.fromHtml(bean.getPay_points() + "<font color = \"#333333\"><small>" + intergralName + "+</small></font>"));
            pointNumView.setVisibility(View.VISIBLE);
        } else if (finalOrderType == 9) {
            earningsView.setText("预售");
            earningsView.setVisibility(View.VISIBLE);
        } else if (finalOrderType == 8) {
            earningsView.setText("砍价");
            earningsView.setVisibility(View.VISIBLE);
        } else if (finalOrderType == 7) {
            earningsView.setText("众筹拼团");
            earningsView.setVisibility(View.VISIBLE);
        } else if (finalOrderType == 3) {
            earningsView.setText("拼团进行中");
            earningsView.setVisibility(View.VISIBLE);
        } else {
            // Types without a badge still get the estimated-earnings text, but the view stays
            // hidden. The points view is also cleared here.
            earningsView.setText("预估收益：¥" + bean.getEstimated_earnings() + "元");
            earningsView.setVisibility(View.GONE);
            pointNumView.setText("");
            pointNumView.setVisibility(View.GONE);
        }

        GoodsBean goods = bean.getGoods();
        // Price, freight and goods views are only updated when the order has a goods object with a
        // list.
        if (goods != null && goods.getGoods_list() != null) {

            helper.setText(R.id.order_goods_all_item_money, goods.getPay_price());
            helper.setText(R.id.order_goods_all_item_freight, "(含运费¥" + bean.getExpress_price() + ")");

            List<GoodsBean.GoodsListBean> goods_list = goods.getGoods_list();
            if (goods_list != null && goods_list.size() > 0) {
                // setGone(id, true) hides a view. With two or more items, the single-item block is
                // hidden and the thumbnail strip is shown. One item does the reverse, and an empty
                // list hides both.
                if (goods_list.size() > 1) {
                    helper.setGone(R.id.ll_single_goods, true);
                    helper.setGone(R.id.rl_more_goods, false);
                    helper.setText(R.id.order_goods_all_item_num_tv, "共" + goods.getTotal_number() + "件商品 合计：");
                    helper.setText(R.id.order_goods_all_item_num, "共计" + goods.getTotal_number() + "件商品");
                    RecyclerView recycleView = helper.getView(R.id.order_goods_all_item_recycle);
                    // A new adapter and layout manager are attached on every bind. The strip
                    // therefore shows this order's list, and its listener captures this order's
                    // number.
                    OrderGoodsItemAdapter orderGoodsItemAdapter = new OrderGoodsItemAdapter();
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recycleView.setLayoutManager(manager);
                    recycleView.setHasFixedSize(true);
                    recycleView.setAdapter(orderGoodsItemAdapter);
                    orderGoodsItemAdapter.setList(goods_list);
                    orderGoodsItemAdapter.addChildClickViewIds(R.id.order_goods_item_item_icon);
                    orderGoodsItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                            // Only the thumbnail image is registered as a clickable child. It
                            // opens the native detail screen with the order number as JSON, even
                            // for types 7 and 8, unlike the row click.
                            if (view.getId() == R.id.order_goods_item_item_icon) {
                                Map<String, String> map = new HashMap<>();
                                map.put("order_no", bean.getOrder_no());
                                String data = new Gson().toJson(map);
                                RouterManger.startActivity(getContext(), "/mall/order_detail", true, data, "订单详情");
                            }
                        }
                    });
                } else {
                    helper.setText(R.id.order_goods_all_item_num_tv, "合计：");
                    helper.setGone(R.id.ll_single_goods, false);
                    helper.setGone(R.id.rl_more_goods, true);
                    GoodsBean.GoodsListBean listBean = goods_list.get(0);
                    ImageView orderGoodsFirst = helper.getView(R.id.order_goods_first);
                    // The single item's image is loaded with a rounded-corner value of 15.
                    ImageLoaderManager.getInstance().displayImageForCircleAll(orderGoodsFirst, listBean.getMain_img(), 15);
                    helper.setText(R.id.order_goods_first_title, listBean.getTitle());
                    helper.setText(R.id.order_goods_first_count, "×" + listBean.getNumber());

                    StringBuilder builder = new StringBuilder();
                    List<GoodsBean.GoodsListBean.SpecParamBean> spec_param = listBean.getSpec_param();
                    if (spec_param == null || spec_param.size() <= 0) {
                        helper.setText(R.id.order_goods_first_type, "");
                    } else {
                        for (int i = 0; i < spec_param.size(); i++) {
                            GoodsBean.GoodsListBean.SpecParamBean specParamBean = spec_param.get(i);
                            String specName = specParamBean.getSpec_name();
                            String specValue = specParamBean.getSpec_value();
                            builder.append(specName);
                            builder.append("  ");
                            builder.append(specValue);
                            builder.append("；");
                        }
                        // Dropping the last character removes the trailing full-width semicolon.
                        // Specs (color, red) and (size, L) build "color  red；size  L；" and display
                        // "color  red；size  L".
                        String substring = builder.toString().substring(0, builder.length() - 1);
                        helper.setText(R.id.order_goods_first_type, substring);
                    }
                }
            } else {
                helper.setGone(R.id.ll_single_goods, true);
                helper.setGone(R.id.rl_more_goods, true);
            }
        }
        // The listener is replaced on each bind and captures this row's bean, so a click refers to
        // the order currently shown.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 7 and 8 open the getPrefecture_url value in the "/web/dsbridge" page with
                // "?order_no=" and the order number appended. When that URL is empty, the tap does
                // nothing. All other types open "/mall/order_detail" with the order number in a
                // JSON map.
                if (finalOrderType == 7 || finalOrderType == 8) {
                    String url = bean.getPrefecture_url();
                    if (!TextUtils.isEmpty(url)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("url", url + "?order_no=" + bean.getOrder_no());
                        String data = new Gson().toJson(map);
                        RouterManger.startActivity(getContext(), "/web/dsbridge", true, data, "订单详情");
                    }
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("order_no", bean.getOrder_no());
                    String data = new Gson().toJson(map);
                    RouterManger.startActivity(getContext(), "/mall/order_detail", true, data, "订单详情");
                }
            }
        });
    }
}

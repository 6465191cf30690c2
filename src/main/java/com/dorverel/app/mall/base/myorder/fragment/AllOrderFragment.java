/*
 * Shows a paged list of the user's mall orders for one order status, and turns taps on each
 * order's body, store header and action buttons into navigation, confirmation dialogs or
 * MyOrderService calls. initView reads the status from the fragment arguments, then builds the
 * recycler, the adapter, the tap routing and a skeleton placeholder. initData fetches one page,
 * works out the page count and hands the rows to the base class's setListData. The page field is
 * shared state: loadNextPage and onReLoad set it before refetching, and onResume, deletion,
 * receipt confirmation and cancellation all refetch whatever page was last set. onResume also
 * consumes, once, a payment result left in PayUtils' static fields.
 */
package com.dorverel.app.mall.base.myorder.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.global.ApplicationGlobals;
import com.dorverel.app.lib_base.pay.PayUtils;
import com.dorverel.app.lib_base.util.AppUtils;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_common_ui.activity.bean.Pages;
import com.dorverel.app.lib_common_ui.base.fragment.NewBasePageFragment;
import com.dorverel.app.lib_common_ui.dialog.CommonDialog;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.R2;
import com.dorverel.app.mall.base.myorder.activity.OrderTrackingActivity;
import com.dorverel.app.mall.base.myorder.adapter.AllOrderAdapter;
import com.dorverel.app.mall.base.myorder.bean.ApplyProtectParamsBean;
import com.dorverel.app.mall.base.myorder.bean.BatchGoodsBeanRequest;
import com.dorverel.app.mall.base.myorder.bean.CancelOrderBean;
import com.dorverel.app.mall.base.myorder.bean.GoodsBean;
import com.dorverel.app.mall.base.myorder.bean.MyOrderListBean;
import com.dorverel.app.mall.base.myorder.bean.OrderCancelReasonBean;
import com.dorverel.app.mall.base.myorder.bean.OrderCommonBean;
import com.dorverel.app.mall.base.myorder.comments.OrderCommentGoodsListActivity;
import com.dorverel.app.mall.base.myorder.dialog.OrderCancelDialog;
import com.dorverel.app.mall.base.myorder.model.MyOrderService;
import com.dorverel.app.mall.base.pay.PaySelectDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Registered under this router path so it can be created by path; its status filter arrives as a
 * JSON string under the "data" argument key.
 */
@Route(path = "/mall/all_order_fragment")
public class AllOrderFragment extends NewBasePageFragment {
    @BindView(R2.id.my_order_recycler)
    RecyclerView myOrderRecycler;

    /**
     * Created in initRecycler and shared by the recycler, the skeleton screen and setListData, so
     * initRecycler must run before any list response is handled.
     */
    private AllOrderAdapter allOrderAdapter;

    /**
     * One-based page number sent with each list request; only loadNextPage changes it, and every
     * later refetch reuses it.
     */
    private int page = 1;
    /**
     * Rows per request; it is also the divisor for the last-page calculation and the number of
     * skeleton placeholder rows.
     */
    private int pageSize = 10;

    /**
     * Status filter sent to getMyOrderList; it stays 0 unless the arguments JSON carries
     * order_status.
     */
    private int orderStatus = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected boolean needHeard() {
        return false;
    }

    @Override
    protected void initView(View view) {
        // The status is read before the recycler is built, so every list request made later,
        // including the one from onResume, uses it.
        getIntentData();
        initRecycler();
    }

    private void getIntentData(){
        // Any failure here, such as a missing arguments bundle, a missing "data" string, malformed
        // JSON or an order_status that getInt cannot read as an int, is caught and printed,
        // leaving orderStatus at 0.
        try {
            Bundle bundle = getArguments();
            String json = bundle.getString("data");
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("order_status")) {
                orderStatus = jsonObject.getInt("order_status");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // 获取订单列表
        MyOrderService.getInstance(getActivity()).getMyOrderList(orderStatus, page, pageSize, new OnLoadListener<MyOrderListBean>() {
            @Override
            public void success(final MyOrderListBean data) {
                // Only a response whose nested list is non-null is shown; any other successful
                // response leaves the skeleton and the current rows untouched.
                if (data != null && data.getData() != null && data.getData().getList() != null) {
                    hindSkeletonScreen();
                    List<MyOrderListBean.DataBean.ListBean> list = data.getData().getList();
                    Pages pages = new Pages();
                    //获取分页的数据
                    pages.setCurrentPage(data.getData().getPage());
                    int number = data.getData().getTotal(); //总条数
                    // The last page is the ceiling of total / pageSize: a total of 23 gives mod 3
                    // and 23 / 10 + 1 = 3 pages, a total of 20 gives mod 0 and exactly 2 pages,
                    // and a total of 0 gives 0 pages.
                    int mod = number % pageSize;
                    int last_page = 0;
                    if (mod == 0) {
                        last_page = number / pageSize;//总页数
                        pages.setLastPage(last_page);
                    } else {
                        last_page = number / pageSize + 1;//总页数
                        pages.setLastPage(last_page);
                    }
                    pages.setTotal(number);
                    pages.setPageSize(pageSize);
                    // The double cast through ArrayList<?> lets the typed list be passed as
                    // ArrayList<Object>; at runtime it needs the parsed list to actually be an
                    // ArrayList.
                    setListData(pages, allOrderAdapter, (ArrayList<Object>) (ArrayList<?>) list);
                }
            }

            @Override
            public void fail(Object error) {
                // The skeleton is hidden on any failure, but a non-null error is assumed to be an
                // OkHttpException; its message is shown and paging is told there is no more data.
                hindSkeletonScreen();
                if (error != null) {
                    OkHttpException exception = (OkHttpException) error;
                    ToastUtils.showCenter(ApplicationGlobals.getApplication(), exception.getEmsg());
                    setNoMoreData(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // -10 means no payment result is pending. A code of 0 opens the pay-status page as a
        // success with the stored amount, -2 opens it as a failure with a user-cancelled reason,
        // and any other code opens it as a failure with a payment-error reason.
        if (PayUtils.ERR_CODE != -10) {
            if (PayUtils.ERR_CODE == 0) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", "success");
                map.put("type", "wechat");
                map.put("payMoney", PayUtils.WX_PAY_MONEY);
                String data = new Gson().toJson(map);
                RouterManger.startActivity(getContext(), "/order/OrderPayStatusActivity", true, data, "支付订单");
            } else if (PayUtils.ERR_CODE == -2) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", "fail");
                map.put("type", "wechat");
                map.put("reason", "用户取消");
                String data = new Gson().toJson(map);
                RouterManger.startActivity(getContext(), "/order/OrderPayStatusActivity", true, data, "支付订单");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("status", "fail");
                map.put("type", "wechat");
                map.put("reason", "支付错误");
                String data = new Gson().toJson(map);
                RouterManger.startActivity(getContext(), "/order/OrderPayStatusActivity", true, data, "支付订单");
            }
        }
        // The result is cleared on every resume, so each payment result opens the status page once
        // and a later resume does not repeat it.
        PayUtils.ERR_CODE = -10;
        PayUtils.WX_PAY_MONEY = "";

        // Every resume refetches the list at the current page, which picks up changes made on
        // screens opened from here.
        initData();
    }

    // 初始化列表
    private void initRecycler() {
        allOrderAdapter = new AllOrderAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        myOrderRecycler.setLayoutManager(linearLayoutManager);
        myOrderRecycler.setAdapter(allOrderAdapter);
        initRefreshLayout(null, linearLayoutManager, R.id.refreshLayout);

        // Only taps on these ids reach onItemChildClick; btn1 to btn4 share one routing that is
        // decided by each button's tag.
        allOrderAdapter.addChildClickViewIds(R.id.ll_order_store, R.id.ll_order_layout, R.id.order_forecast_earnings,
                R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4);
        allOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position indexes the adapter's current data, so the bean is whatever row is
                // bound there at tap time.
                final MyOrderListBean.DataBean.ListBean bean = (MyOrderListBean.DataBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.ll_order_layout) {
                    // Order types 7 and 8 open a web page built from prefecture_url with order_no
                    // appended as a query parameter; if that URL is empty the tap does nothing.
                    // Every other type opens the native order detail page.
                    if (bean.getOrder_type() == 7 || bean.getOrder_type() == 8) {
                        String prefecture_url = bean.getPrefecture_url();
                        if (!TextUtils.isEmpty(prefecture_url)) {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("url", prefecture_url + "?order_no=" + bean.getOrder_no());
                            String data = new Gson().toJson(params);
                            RouterManger.startActivity(getContext(), "/web/dsbridge", true, data, "订单详情");
                        }
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("order_no", bean.getOrder_no());
                        String data = new Gson().toJson(map);
                        RouterManger.startActivity(getContext(), "/mall/order_detail", true, data, "订单详情");
                    }
                } else if (view.getId() == R.id.ll_order_store) {
                    // Concatenating with "" turns the numeric store id into the string used by
                    // both routes below.
                    String spid = "" + bean.getSpid();
                    // A self-run store (is_self equal to 1) with an info URL opens in a web view
                    // whose query carries the biz id, the stored UID and APP_SID (empty strings
                    // when unset) and spid; any other store opens the native store home.
                    if (1 == bean.getIs_self() && !TextUtils.isEmpty(bean.getInfo_url())) {//自营
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("url", bean.getInfo_url() + "?uPmid="+ AppUtils.getBizid() + "&uUid="+ SharedPreferencesUtils.get(getContext(), "UID", "")
                                +"&uSid="+ SharedPreferencesUtils.get(getContext(), "APP_SID", "")+"&spid=" + spid);
                        map.put("titleStr", "店铺详情");
                        String data = new Gson().toJson(map);
                        RouterManger.startActivity(getContext(), "/center/mywebview", true, data, "店铺详情");
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("spid", spid);
                        String data = new Gson().toJson(map);
                        RouterManger.startActivity(getActivity(), "/mall/storehome", true, data, "店铺");
                    }
                } else {
                    if (view.getId() == R.id.order_forecast_earnings) {
                        int order_type = bean.getOrder_type();
                    } else {
                        //按钮的 tag 决定点击的操作
                        //btn1-btn4
                        String key = (String) view.getTag();
                        if (!TextUtils.isEmpty(key)) {
                            if (key.equals("1")) {//再次购买
                                onceAgainBuy(bean);
                            } else if (key.equals("2")) {//确认收货
                                // Receipt is confirmed only when the user presses the positive
                                // button; the listener calls orderConfirmFinish and dismisses the
                                // dialog only when confirm is true.
                                CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog,
                                        getString(R.string.mall_confirm_goods_finish), new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog d, boolean confirm) {
                                        if (confirm) {
                                            orderConfirmFinish(bean.getOrder_no());
                                            d.dismiss();
                                        }
                                    }
                                });
                                dialog.setNegativeButton("取消", "#343434").setTitle("");
                                dialog.setPositiveButton("确认收货", "#FF0101");
                                dialog.show();

                            } else if (key.equals("3")) {//查看物流
                                // The tracking screen receives both the order number and the
                                // express number as extras.
                                Intent intent = new Intent(getActivity(), OrderTrackingActivity.class);
                                intent.putExtra("order_no",bean.getOrder_no());
                                intent.putExtra("express_no",bean.getExpress_no());
                                startActivity(intent);
                            } else if (key.equals("4")) {//申请退款
                                applyProtect(bean);
                            } else if (key.equals("5")) {//去付款
                                goToPay(bean);
                            } else if (key.equals("6")) {//取消订单
                                // The reason list is fetched first; the cancel request itself is
                                // sent only after a reason is submitted in the dialog.
                                getOrderCancelReasonList(bean.getOrder_no(), position);
                            } else if (key.equals("7")) {//去评价
                                goToComments(bean);
                            } else if (key.equals("8")) {//售后
                                applyProtect(bean);
                            } else if (key.equals("9")) {//删除订单
                                // Deletion follows the same confirm-only pattern as receipt
                                // confirmation, with "think again" as the negative label.
                                CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog,
                                        getString(R.string.is_confirm_delete_order), new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog d, boolean confirm) {
                                        if (confirm) {
                                            deleteOrder(bean.getOrder_no());
                                            d.dismiss();
                                        }
                                    }
                                });
                                dialog.setNegativeButton("再想想", "#343434").setTitle("");
                                dialog.setPositiveButton("删除订单", "#FF0101");
                                dialog.show();
                            } else if (key.equals("10")) {//提醒发货
                                // Rapid repeat taps return early, so a burst of taps sends at most
                                // the first reminder that isFastClick lets through.
                                if (AppUtils.isFastClick())
                                    return;
                                remindDelivery(bean.getOrder_no());
                            }
                        }
                    }
                }

            }
        });
        // The skeleton is bound after the adapter is attached, so placeholders cover the list
        // until the first response.
        initSkeletonScreen();

    }

    /**
     * Non-null only while placeholders are showing; hindSkeletonScreen clears it.
     */
    private RecyclerViewSkeletonScreen skeletonScreen;

    public void initSkeletonScreen() {
        // Shows pageSize shimmering placeholder rows of the given item layout over the recycler
        // until hide is called.
        skeletonScreen = Skeleton.bind(myOrderRecycler)
                .adapter(allOrderAdapter)
                .shimmer(true)
                .angle(20)
                .color(R.color.white_66)
                .frozen(true)
                .duration(1200)
                .count(pageSize)
                .load(R.layout.goods_list_item_type1_1_skeleton)
                .show();
    }

    public void hindSkeletonScreen() {
        // The null check and reset make hiding repeatable: after the first hide, later responses
        // skip it, and only initSkeletonScreen creates a new skeleton.
        if (skeletonScreen != null) {
            skeletonScreen.hide();
            skeletonScreen = null;
        }
    }

    /**
     * Decides whether a refund or after-sales request may start. It either shows a toast
     * explaining why it cannot, a time-limit dialog, the item-choice list for multi-item orders,
     * or the apply form with the fields copied below.
     */
    private void applyProtect(MyOrderListBean.DataBean.ListBean bean) {
        if (bean == null) {
            return;
        }
        ApplyProtectParamsBean applyProtectParamsBean = new ApplyProtectParamsBean();
        applyProtectParamsBean.setId(bean.getId());
        applyProtectParamsBean.setIs_evaluate(bean.getIs_evaluate());
        applyProtectParamsBean.setOrder_no(bean.getOrder_no());
        applyProtectParamsBean.setOrder_status(bean.getOrder_status());
        // The refund points are taken from the order's pay_points.
        applyProtectParamsBean.setRefund_point(bean.getPay_points());
        applyProtectParamsBean.setOrder_type(bean.getOrder_type());
        applyProtectParamsBean.setGoods(bean.getGoods());
        applyProtectParamsBean.setMerchant_logo(bean.getMerchant_logo());
        applyProtectParamsBean.setMerchant_name(bean.getMerchant_name());
        applyProtectParamsBean.setExpress_price(bean.getExpress_price());
        // For order status 2 only the first item's protect_status decides: 5 shows the finished
        // toast, 1 to 4 show the in-progress toast, and anything else opens the form.
        if (bean.getOrder_status() == 2) {
            List<GoodsBean.GoodsListBean> goods_list = bean.getGoods().getGoods_list();
            if (goods_list.size() > 0) {
                int protect_status = goods_list.get(0).getProtect_status();
                if (protect_status == 5) {
                    ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_finish_protect));
                } else if (protect_status == 1 || protect_status == 2 || protect_status == 3 || protect_status == 4) {
                    ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_protect_going));
                } else {
                    // Status 0 sends is_repeat 0 and status 6 sends is_repeat 1; any other
                    // unlisted status opens the form without setting is_repeat.
                    if (protect_status == 0) {
                        applyProtectParamsBean.setIs_repeat(0);

                    } else if (protect_status == 6) {
                        applyProtectParamsBean.setIs_repeat(1);
                    }
                    String json = new Gson().toJson(applyProtectParamsBean);
                    RouterManger.startActivity(mContext, "/mall/apply_protect", true, json, "申请退款");

                }
            }
        } else {
            // For other order statuses nothing happens when goods or the goods list is null.
            if (bean.getGoods() != null && bean.getGoods().getGoods_list() != null) {
                if (bean.getGoods().getGoods_list().size() > 1) {
                    List<GoodsBean.GoodsListBean> goods_list = bean.getGoods().getGoods_list();

                    // If any item has status 0 or 6 the loop stops and the selection list opens.
                    // Otherwise isFinish stays true only when every item is 5: [5, 5] shows the
                    // finished toast, [5, 3] shows in-progress, and [3, 0] opens the list at index
                    // 1.
                    boolean isShowRepeat = false;//是否采用重复售后点击列表
                    boolean isFinish = true;
                    for (int i = 0; i < goods_list.size(); i++) {
                        int protect_status = goods_list.get(i).getProtect_status();
                        if (protect_status == 0 || protect_status == 6) {
                            isShowRepeat = true;
                            break;
                        } else {
                            if (protect_status == 5) {//已完成

                            } else {
                                isFinish = false;
                            }
                        }
                    }
                    if (isShowRepeat) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("order_no", bean.getOrder_no());
                        String data = new Gson().toJson(map);
                        RouterManger.startActivity(mContext, "/mall/apply_protect_list", true, data, "申请退款");
                    } else {
                        if (isFinish) {
                            ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_finish_protect));
                        } else {
                            ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_protect_going));
                        }
                    }
                } else {//这里需要判断维权时间
                    // A single-item order with status 5 is checked against its return deadline
                    // first; an empty deadline skips the check.
                    if (bean.getOrder_status() == 5) {
                        GoodsBean.GoodsListBean goodInfo = bean.getGoods().getGoods_list().get(0);
                        String protect_limit_time = goodInfo.getProtect_limit_time();//有效退货时间 Unix 时间戳（秒）
                        if (!TextUtils.isEmpty(protect_limit_time)) {
                            long protect_limit_time_long = Long.parseLong(protect_limit_time);
                            //获取当前时间
                            Calendar calendar = Calendar.getInstance();
                            // Milliseconds are divided by 1000 so the current time is in seconds,
                            // the same unit as the deadline: with a limit of 1000 and a current
                            // time of 1001 the dialog is shown.
                            long nian_month_day_hour_minute = calendar.getTimeInMillis() / 1000;
                            if (nian_month_day_hour_minute > protect_limit_time_long) {
                                CommonDialog dialog = new CommonDialog(getActivity(), R.style.dialog,
                                        getString(R.string.mall_beyond_the_time_limit), new CommonDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog d, boolean confirm) {
                                        if (confirm) {
                                            d.dismiss();
                                        }
                                    }
                                });
                                dialog.setNegativeButton(getString(R.string.cancel), "#343434").setTitle("");
                                dialog.setPositiveButton(getString(R.string.confirm), "#FF0101");
                                dialog.show();
                                // Returning here stops the form from opening once the deadline has
                                // passed; the dialog only informs the user.
                                return;
                            }
                        }
                    }
                    // Past the deadline check, a single item follows the same status rules as
                    // order status 2.
                    List<GoodsBean.GoodsListBean> goods_list = bean.getGoods().getGoods_list();
                    if (goods_list.size() > 0) {
                        int protect_status = goods_list.get(0).getProtect_status();
                        if (protect_status == 5) {
                            ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_finish_protect));
                        } else {
                            if (protect_status == 1 || protect_status == 2 || protect_status == 3 || protect_status == 4) {
                                ToastUtils.showCenter(getActivity(), getString(R.string.mall_order_protect_going));
                            } else {
                                if (protect_status == 0) {
                                    applyProtectParamsBean.setIs_repeat(0);
                                } else if (protect_status == 6) {
                                    applyProtectParamsBean.setIs_repeat(1);
                                }
                                String json = new Gson().toJson(applyProtectParamsBean);
                                RouterManger.startActivity(mContext, "/mall/apply_protect", true, json, "申请退款");
                            }
                        }
                    }

                }
            }
        }

    }

    /*
     * 去评论
     * */
    private void goToComments(MyOrderListBean.DataBean.ListBean bean) {
        // An order without goods data is ignored.
        if (bean == null || bean.getGoods() == null || bean.getGoods().getGoods_list() == null) {
            return;
        }
        // Orders with more than one item open a list screen to pick which item to review; a single
        // item goes straight to a route.
        if (bean.getGoods().getGoods_list().size() > 1) {
            Intent intent = new Intent(getActivity(), OrderCommentGoodsListActivity.class);
            intent.putExtra("order_no", bean.getOrder_no());
            startActivity(intent);

        } else {
            GoodsBean.GoodsListBean bean1 = bean.getGoods().getGoods_list().get(0);
            // When is_evaluate is "0" the review form opens; any other value opens the existing
            // review detail for the item.
            if (bean.getIs_evaluate().equals("0")) {
                List<GoodsBean.GoodsListBean.SpecParamBean> spec_param = bean1.getSpec_param();
                StringBuilder stringBuilder = new StringBuilder();
                // Spec values are joined with "+" and the trailing "+" is cut: "Red" and "XL" give
                // "Red+XL+", then "Red+XL"; no specs gives an empty string.
                for (int i = 0; i < spec_param.size(); i++) {
                    stringBuilder.append(spec_param.get(i).getSpec_value()+"+");
                }
                String sku_spec = "";
                if (!TextUtils.isEmpty(stringBuilder.toString())) {
                    sku_spec = stringBuilder.substring(0,stringBuilder.toString().length()-1) ;
                }

                HashMap<String, Object> map = new HashMap<>();
                map.put("order_no", bean.getOrder_no());
                map.put("sku_id", bean1.getGoods_sku_id());
                map.put("sku_spec", sku_spec);
                map.put("good_id", bean1.getGoods_id());
                String data = new Gson().toJson(map);
                RouterManger.startActivity(mContext, "/mall/gotocomment", true, data, "评价商品");
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("order_no", bean.getOrder_no());
                map.put("goods_id", bean1.getGoods_id());
                String data = new Gson().toJson(map);
                RouterManger.startActivity(mContext, "/mall/order_commentdetail", true, data, "商品详情");
            }
        }

    }


    /**
     * 再次购买
     * 增加全部商品到购物车并且跳转到购物车
     */
    private void onceAgainBuy(MyOrderListBean.DataBean.ListBean listBean) {
        // Order types 6 and 4 open the first item's product page instead of re-adding the goods to
        // the cart.
        if (listBean.getOrder_type() == 6 || listBean.getOrder_type() == 4) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("goods_id", listBean.getGoods().getGoods_list().get(0).getGoods_id());
            String data = new Gson().toJson(map);
            RouterManger.startActivity(mContext, "/mall/goods_detail", false, data, "商品详情");
        } else {
            int spid = listBean.getSpid();
            List<GoodsBean.GoodsListBean> goods_list = listBean.getGoods().getGoods_list();
            List<BatchGoodsBeanRequest> batchGoodsBeanRequestList = new ArrayList<>();
            // A null or empty goods list sends an empty JSON array; each entry otherwise carries
            // the store id, the SKU and the original quantity.
            if (goods_list != null && goods_list.size() > 0) {
                for (int i = 0; i < goods_list.size(); i++) {
                    BatchGoodsBeanRequest bean = new BatchGoodsBeanRequest();
                    GoodsBean.GoodsListBean goodsBean = goods_list.get(i);
                    bean.setNumber(goodsBean.getNumber());
                    bean.setSpid(spid);
                    bean.setSku_id(goodsBean.getGoods_sku_id());
                    batchGoodsBeanRequestList.add(bean);
                }
            }
            String gson = new Gson().toJson(batchGoodsBeanRequestList);
            // 批量加入购物车
            MyOrderService.getInstance(getActivity()).orderBatchAddGoods(gson, new OnLoadListener<OrderCommonBean>() {
                @Override
                public void success(OrderCommonBean data) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("isShowBack", true);
                    String json = new Gson().toJson(map);
                    RouterManger.startActivity(mContext, "/mall/shoppingcart", false, json, "购物车");
                }

                @Override
                public void fail(Object error) {
                    if (error != null) {
                        OkHttpException exception = (OkHttpException) error;
                        ToastUtils.showCenter(getActivity(), exception.getEmsg());
                    }
                }
            });
        }


    }


    //去支付
    private void goToPay(MyOrderListBean.DataBean.ListBean listBean) {
        // The pay dialog constructor depends on the order: type 6 with pay_type 4 passes mode 4
        // and the points as a string, type 7 passes true, other types with pay_type 5 pass mode 5
        // with empty points, and the remaining cases use the basic four-argument form.
        if (listBean.getOrder_type() == 6) {


            if (listBean.getPay_type() == 4) {
                PaySelectDialog paySelectDialog = new PaySelectDialog(getActivity(), listBean.getGoods().getPay_price(),
                        listBean.getTrade_id(), String.valueOf(listBean.getId()), 4,
                        "" + listBean.getPay_points());
            } else {
                PaySelectDialog paySelectDialog = new PaySelectDialog(getActivity(), listBean.getGoods().getPay_price(),
                        listBean.getTrade_id(), String.valueOf(listBean.getId()));
                paySelectDialog.showPopWindow();
            }
        } else if (listBean.getOrder_type() == 7) {
            PaySelectDialog paySelectDialog = new PaySelectDialog(getActivity(), listBean.getGoods().getPay_price(),
                    listBean.getTrade_id(), String.valueOf(listBean.getId()), true);
            paySelectDialog.showPopWindow();
        } else {
            if (listBean.getPay_type() == 5) {
                PaySelectDialog paySelectDialog = new PaySelectDialog(getActivity(), listBean.getGoods().getPay_price(),
                        listBean.getTrade_id(), String.valueOf(listBean.getId()), 5,
                        "");

            } else {
                PaySelectDialog paySelectDialog = new PaySelectDialog(getActivity(), listBean.getGoods().getPay_price(),
                        listBean.getTrade_id(), String.valueOf(listBean.getId()));
                paySelectDialog.showPopWindow();
            }

        }
    }

    //提醒发货
    private void remindDelivery(String order_no) {

        MyOrderService.getInstance(getActivity()).remindDelivery(order_no, new OnLoadListener<OrderCommonBean>() {
            @Override
            public void success(OrderCommonBean data) {
                // The server's message is shown as it is; no list refresh follows a reminder.
                ToastUtils.showCenter(getActivity(), data.getMsg());
            }

            @Override
            public void fail(Object error) {
                if (error != null) {
                    OkHttpException exception = (OkHttpException) error;
                    ToastUtils.showCenter(getActivity(), exception.getEmsg());
                }
            }
        });
    }

    //删除订单
    private void deleteOrder(String order_no) {
        MyOrderService.getInstance(getActivity()).deleteOrder(order_no, new OnLoadListener<OrderCommonBean>() {
            @Override
            public void success(OrderCommonBean data) {
                ToastUtils.showCenter(getActivity(), data.getMsg());
                // A successful delete refetches the current page so the row disappears.
                initData();
            }

            @Override
            public void fail(Object error) {
                if (error != null) {
                    OkHttpException exception = (OkHttpException) error;
                    ToastUtils.showCenter(getActivity(), exception.getEmsg());
                }
            }

        });

    }

    //确认收货
    private void orderConfirmFinish(String order_no) {
        MyOrderService.getInstance(getActivity()).orderConfirmFinish(order_no, new OnLoadListener<OrderCommonBean>() {
            @Override
            public void success(OrderCommonBean data) {
                ToastUtils.showCenter(getActivity(), data.getMsg());
                // Refetching after confirmation shows the order's new status.
                initData();

            }

            @Override
            public void fail(Object error) {
                if (error != null) {
                    OkHttpException exception = (OkHttpException) error;
                    ToastUtils.showCenter(getActivity(), exception.getEmsg());
                }
            }
        });
    }

    /**
     * 获取取消订单原因
     */
    private void getOrderCancelReasonList(final String order_no, final int position) {
        MyOrderService.getInstance(getActivity()).getMyOrderCancelReasonList(order_no, new OnLoadListener<OrderCancelReasonBean>() {
            @Override
            public void success(OrderCancelReasonBean data) {
                // The cancel dialog opens only when the server returns at least one reason; an
                // empty or missing list silently does nothing.
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    List<String> list = data.getData();
                    OrderCancelDialog orderCancelDialog = new OrderCancelDialog(getActivity(), list);
                    orderCancelDialog.setOnSubmitClickListener(new OrderCancelDialog.OnSubmitClickListener() {
                        @Override
                        public void submit(String reason) {
                            // The order number and position captured when the button was tapped
                            // travel with the chosen reason.
                            gotoCancelOrder(order_no, reason, position);
                        }
                    });
                    orderCancelDialog.showPopWindow();
                }
            }

            @Override
            public void fail(Object error) {
                if (error != null) {
                    OkHttpException exception = (OkHttpException) error;
                    ToastUtils.showCenter(getActivity(), exception.getEmsg());
                }
            }

        });

    }

    /**
     * 去取消订单
     */
    private void gotoCancelOrder(String order_no, String cancel_reason, final int position) {
        MyOrderService.getInstance(getActivity()).goToCancelOrder(order_no, cancel_reason, new OnLoadListener<CancelOrderBean>() {
            @Override
            public void success(CancelOrderBean data) {
                ToastUtils.showCenter(getActivity(), data.getMsg());
                // A successful cancel refetches the current page so the row shows its new status.
                initData();
            }

            @Override
            public void fail(Object error) {
                if (error != null) {
                    OkHttpException exception = (OkHttpException) error;
                    ToastUtils.showCenter(getActivity(), exception.getEmsg());
                }
            }

        });


    }

    @Override
    public void onReLoad(int position) {
        // The given position is treated as a page number and reloaded through the same path as
        // paging.
        loadNextPage(position);
    }

    @Override
    public void loadNextPage(int nextPageNum) {
        // The requested page is stored before fetching, so every later refresh from onResume or an
        // order action reloads this page.
        page = nextPageNum;
        initData();
    }

}

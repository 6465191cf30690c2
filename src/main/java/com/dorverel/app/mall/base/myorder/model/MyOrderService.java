/*
 * Single client for the order endpoints: each method builds a string-to-string form map, posts it
 * to one api/order path through HttpClient and hands the parsed reply type to the caller's
 * listener. Most actions send only the order number through the shared order() helper; the list,
 * batch add and pay params calls build their own maps. Nothing is kept between calls, so they can
 * be made in any order.
 */
package com.dorverel.app.mall.base.myorder.model;

import android.content.Context;

import com.dorverel.app.lib_network.HttpClient;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.base.myorder.bean.CancelOrderBean;
import com.dorverel.app.mall.base.myorder.bean.MyOrderListBean;
import com.dorverel.app.mall.base.myorder.bean.OrderCancelReasonBean;
import com.dorverel.app.mall.base.myorder.bean.OrderCommonBean;
import com.dorverel.app.mall.base.myorder.bean.OrderGoodsListBean;
import com.dorverel.app.mall.base.myorder.bean.OrderTrackingBean;
import com.dorverel.app.mall.base.pay.PayParamsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单接口
 */
public class MyOrderService {
    private static final MyOrderService instance = new MyOrderService();

    /**
     * The context argument is ignored; every caller shares one instance, and it holds no state.
     */
    public static MyOrderService getInstance(Context context) {
        return instance;
    }

    // 订单列表，orderStatus 0 为全部
    public void getMyOrderList(int orderStatus, int page, int pageSize, OnLoadListener<MyOrderListBean> l) {
        Map<String, String> p = new HashMap<>();
        // Numbers are sent as decimal strings: status 0, page 2, size 10 post order_status=0,
        // page=2, page_size=10.
        p.put("order_status", "" + orderStatus);
        p.put("page", "" + page);
        p.put("page_size", "" + pageSize);
        HttpClient.post("api/order/list", p, MyOrderListBean.class, l);
    }

    // 批量加入购物车，goods 为 [{number, spid, sku_id}] 的 JSON
    public void orderBatchAddGoods(String goods, OnLoadListener<OrderCommonBean> l) {
        Map<String, String> p = new HashMap<>();
        // goods is posted as given, so the caller must serialize the rows first, for example
        // [{"number":1,"spid":3,"sku_id":7}].
        p.put("goods", goods);
        HttpClient.post("api/order/batch_add_cart", p, OrderCommonBean.class, l);
    }

    public void remindDelivery(String orderNo, OnLoadListener<OrderCommonBean> l) {
        HttpClient.post("api/order/remind", order(orderNo), OrderCommonBean.class, l);
    }

    public void deleteOrder(String orderNo, OnLoadListener<OrderCommonBean> l) {
        HttpClient.post("api/order/delete", order(orderNo), OrderCommonBean.class, l);
    }

    public void orderConfirmFinish(String orderNo, OnLoadListener<OrderCommonBean> l) {
        HttpClient.post("api/order/confirm", order(orderNo), OrderCommonBean.class, l);
    }

    public void getMyOrderCancelReasonList(String orderNo, OnLoadListener<OrderCancelReasonBean> l) {
        HttpClient.post("api/order/cancel_reasons", order(orderNo), OrderCancelReasonBean.class, l);
    }

    public void goToCancelOrder(String orderNo, String cancelReason, OnLoadListener<CancelOrderBean> l) {
        // order() returns a new mutable HashMap each time, so adding cancel_reason here affects
        // only this request.
        Map<String, String> p = order(orderNo);
        p.put("cancel_reason", cancelReason);
        HttpClient.post("api/order/cancel", p, CancelOrderBean.class, l);
    }

    // 物流轨迹
    public void getOrderTracking(String orderNo, OnLoadListener<OrderTrackingBean> l) {
        HttpClient.post("api/order/tracking", order(orderNo), OrderTrackingBean.class, l);
    }

    // 订单的商品
    public void getOrderGoods(String orderNo, OnLoadListener<OrderGoodsListBean> l) {
        HttpClient.post("api/order/goods", order(orderNo), OrderGoodsListBean.class, l);
    }

    // 订单的微信支付参数
    public void getPayParams(String orderId, String tradeId, OnLoadListener<PayParamsBean> l) {
        Map<String, String> p = new HashMap<>();
        // Keyed by order_id and trade_id rather than order_no, unlike the other order actions.
        p.put("order_id", orderId);
        p.put("trade_id", tradeId);
        HttpClient.post("api/order/pay_params", p, PayParamsBean.class, l);
    }

    /**
     * Builds a fresh one-entry map per call; a null orderNo is stored as a null value, which
     * HashMap accepts.
     */
    private static Map<String, String> order(String orderNo) {
        Map<String, String> p = new HashMap<>();
        p.put("order_no", orderNo);
        return p;
    }
}

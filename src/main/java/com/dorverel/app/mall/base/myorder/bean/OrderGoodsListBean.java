/*
 * Reply of getOrderGoods; data is one GoodsBean whose goods_list the comment page shows.
 */
package com.dorverel.app.mall.base.myorder.bean;

/**
 * 订单的商品 (api/order/goods)
 */
public class OrderGoodsListBean {
    private GoodsBean data;

    public GoodsBean getData() {
        return data;
    }
}

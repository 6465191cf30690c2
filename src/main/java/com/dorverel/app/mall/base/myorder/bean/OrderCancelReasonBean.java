/*
 * Reply of getMyOrderCancelReasonList: data is the list of reason strings that OrderCancelDialog
 * turns into radio buttons.
 */
package com.dorverel.app.mall.base.myorder.bean;

import java.util.List;

/**
 * 取消订单的原因
 */
public class OrderCancelReasonBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}

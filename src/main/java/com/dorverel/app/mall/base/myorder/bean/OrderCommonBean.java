/*
 * Shared reply type for order actions that return only a msg text: remind, delete, confirm and
 * batch add to cart.
 */
package com.dorverel.app.mall.base.myorder.bean;

public class OrderCommonBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}

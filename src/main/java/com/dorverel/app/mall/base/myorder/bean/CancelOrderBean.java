/*
 * Reply of goToCancelOrder as MyOrderService parses it, exposing only its msg text.
 */
package com.dorverel.app.mall.base.myorder.bean;

public class CancelOrderBean {
    private String msg;

    public String getMsg() {
        return msg;
    }
}

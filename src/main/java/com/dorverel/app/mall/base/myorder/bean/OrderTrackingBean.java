/*
 * Reply of getOrderTracking: a list of tracking entries, each a time string and a content text,
 * kept in the order the server sends them.
 */
package com.dorverel.app.mall.base.myorder.bean;

import java.util.List;

/**
 * 物流轨迹 (api/order/tracking)
 */
public class OrderTrackingBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private String content;

        public String getTime() {
            return time;
        }

        public String getContent() {
            return content;
        }
    }
}

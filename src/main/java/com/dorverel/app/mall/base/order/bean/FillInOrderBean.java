/*
 * Holds only the nested DateListBean, one row of an order's amount breakdown: a field key, a
 * display alias, a value string and a type code that picks how the row is drawn.
 */
package com.dorverel.app.mall.base.order.bean;

/**
 * 填写订单；这里只用到金额明细的一行 DateListBean
 */
public class FillInOrderBean {

    public static class DataBean {

        public static class DateListBean {
            private String field;
            private String alias;
            private String value;
            /** 2 红色 ¥, 3 合计行, 4 红色 -¥ */
            private int type;

            public String getField() {
                return field;
            }

            public String getAlias() {
                return alias;
            }

            public String getValue() {
                return value;
            }

            public int getType() {
                return type;
            }
        }
    }
}

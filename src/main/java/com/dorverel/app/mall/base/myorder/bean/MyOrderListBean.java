/*
 * Reply of the paged order list request made by MyOrderService.getMyOrderList. data holds one page
 * of orders plus the page number and a total. Each ListBean is one order with its status, payment,
 * merchant and delivery fields and a nested GoodsBean for its goods lines.
 */
package com.dorverel.app.mall.base.myorder.bean;

import java.util.List;

/**
 * 订单列表 (api/order/list)
 */
public class MyOrderListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * Page number and total count as the server reports them; a caller can compare rows loaded
         * so far with total to decide whether to ask for page + 1.
         */
        private int page;
        private int total;

        public List<ListBean> getList() {
            return list;
        }

        public int getPage() {
            return page;
        }

        public int getTotal() {
            return total;
        }

        public static class ListBean {
            /**
             * Numeric id kept apart from order_no: most order actions in MyOrderService key on
             * order_no, while getPayParams takes an order_id.
             */
            private int id;
            private String order_no;
            /**
             * Numeric status code; the list request filters on a field of the same name, where 0
             * asks for all orders.
             */
            private int order_status;
            private int order_type;
            private int pay_type;
            /**
             * Same name as the trade_id parameter that getPayParams sends alongside the order id.
             */
            private String trade_id;
            /**
             * Kept as a String, like PaySelectDialog's payPoints, where an empty value shows the
             * price as money only.
             */
            private String pay_points;
            private int spid;
            private int is_self;
            private String info_url;
            private String prefecture_url;
            private String merchant_logo;
            private String merchant_name;
            private String express_no;
            private String express_price;
            private String estimated_earnings;
            private String is_evaluate;
            /**
             * Goods lines of this order, in the same form as the data of the api/order/goods
             * reply.
             */
            private GoodsBean goods;

            public int getId() {
                return id;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getOrder_type() {
                return order_type;
            }

            public int getPay_type() {
                return pay_type;
            }

            public String getTrade_id() {
                return trade_id;
            }

            public String getPay_points() {
                return pay_points;
            }

            public int getSpid() {
                return spid;
            }

            public int getIs_self() {
                return is_self;
            }

            public String getInfo_url() {
                return info_url;
            }

            public String getPrefecture_url() {
                return prefecture_url;
            }

            public String getMerchant_logo() {
                return merchant_logo;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getExpress_no() {
                return express_no;
            }

            public String getExpress_price() {
                return express_price;
            }

            public String getEstimated_earnings() {
                return estimated_earnings;
            }

            public String getIs_evaluate() {
                return is_evaluate;
            }

            public GoodsBean getGoods() {
                return goods;
            }
        }
    }
}

/*
 * Goods part of an order, parsed from server JSON: a list of goods lines plus the order's pay
 * price, total count and an all-virtual flag. The same type sits inside each MyOrderListBean order
 * and forms the data of OrderGoodsListBean. OrderCommentGoodsListActivity shows goods_list and
 * builds a review request from each line's ids and spec values.
 */
package com.dorverel.app.mall.base.myorder.bean;

import java.util.List;

/**
 * 订单的商品
 */
public class GoodsBean {
    private List<GoodsListBean> goods_list;
    private boolean is_all_virtual;
    private String pay_price;
    private int total_number;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public boolean isIs_all_virtual() {
        return is_all_virtual;
    }

    public String getPay_price() {
        return pay_price;
    }

    public int getTotal_number() {
        return total_number;
    }

    /**
     * One goods line of an order: which goods and SKU, how many, its title and image, and its
     * return-protection status.
     */
    public static class GoodsListBean {
        private int goods_id;
        private int goods_sku_id;
        private String title;
        private String main_img;
        private int number;
        private int protect_status;
        /** 有效退货时间 Unix 时间戳（秒） */
        private String protect_limit_time;
        /**
         * Spec pairs of the chosen SKU, in server order; the comment page joins their spec_value
         * with '+', so values Red and XL become Red+XL.
         */
        private List<SpecParamBean> spec_param;

        public int getGoods_id() {
            return goods_id;
        }

        public int getGoods_sku_id() {
            return goods_sku_id;
        }

        public String getTitle() {
            return title;
        }

        public String getMain_img() {
            return main_img;
        }

        public int getNumber() {
            return number;
        }

        public int getProtect_status() {
            return protect_status;
        }

        public String getProtect_limit_time() {
            return protect_limit_time;
        }

        public List<SpecParamBean> getSpec_param() {
            return spec_param;
        }

        public static class SpecParamBean {
            private String spec_name;
            private String spec_value;

            public String getSpec_name() {
                return spec_name;
            }

            public String getSpec_value() {
                return spec_value;
            }
        }
    }
}

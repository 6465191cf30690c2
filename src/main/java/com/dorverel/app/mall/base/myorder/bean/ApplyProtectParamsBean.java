/*
 * Holds the order fields that the refund application needs, filled in one by one through setters.
 * There are no getters, so the values are read back by field, for example by JSON serialization.
 * Field names then become the JSON keys and must match what the server expects.
 */
package com.dorverel.app.mall.base.myorder.bean;

/**
 * 申请退款页的参数，以 JSON 传给 /mall/apply_protect
 */
public class ApplyProtectParamsBean {
    private int id;
    private String is_evaluate;
    private String order_no;
    private int order_status;
    private String refund_point;
    private int order_type;
    /**
     * The nested goods bean becomes a JSON object inside this one.
     */
    private GoodsBean goods;
    private String merchant_logo;
    private String merchant_name;
    private String express_price;
    /** 0 首次申请, 1 再次申请 */
    private int is_repeat;

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_evaluate(String is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public void setRefund_point(String refund_point) {
        this.refund_point = refund_point;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public void setMerchant_logo(String merchant_logo) {
        this.merchant_logo = merchant_logo;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setExpress_price(String express_price) {
        this.express_price = express_price;
    }

    public void setIs_repeat(int is_repeat) {
        this.is_repeat = is_repeat;
    }
}

/*
 * Reply of getPayParams: data carries the fields PaySelectDialog copies one to one into a WeChat
 * PayReq before sending it.
 */
package com.dorverel.app.mall.base.pay;

import com.google.gson.annotations.SerializedName;

/**
 * 订单的微信支付参数 (api/order/pay_params)
 */
public class PayParamsBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * The JSON key is package, a Java keyword, so Gson maps it onto packageValue through this
         * annotation; without it the field would stay null.
         */
        @SerializedName("package")
        private String packageValue;
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageValue() {
            return packageValue;
        }

        public String getSign() {
            return sign;
        }
    }
}

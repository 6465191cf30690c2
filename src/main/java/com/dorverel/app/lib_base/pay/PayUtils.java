package com.dorverel.app.lib_base.pay;

/** State of the last WeChat payment, read by the order list when it comes back to the front. */
public class PayUtils {
    /** WeChat's errCode of the last pay result; -10 = no result pending. */
    public static int ERR_CODE = -10;
    /** Amount of the payment sent to WeChat. */
    public static String WX_PAY_MONEY = "";
}

/*
 * Wraps the two privacy endpoints in one shared instance. getPrivacyInfo posts with no parameters.
 * setPrivacyInfo posts a key and a value. Both hand the reply, parsed into its bean class, to the
 * caller's listener.
 */
package com.dorverel.lib_mine.set.module;

import android.content.Context;

import com.dorverel.app.lib_network.HttpClient;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.lib_mine.set.bean.GetPrivacyInfoBean;
import com.dorverel.lib_mine.set.bean.SetPrivacyInfoBean;

import java.util.HashMap;
import java.util.Map;

public class MineService {
    /**
     * Created when the class loads, so getInstance never returns null and each caller gets the
     * same object.
     */
    private static final MineService INSTANCE = new MineService();

    /** The context is not needed: HttpClient holds its own. */
    public static MineService getInstance(Context context) {
        return INSTANCE;
    }

    public void getPrivacyInfo(OnLoadListener<GetPrivacyInfoBean> listener) {
        HttpClient.post("api/privacy/info", null, GetPrivacyInfoBean.class, listener);
    }

    /** value "1" turns the switch key on, "0" off. */
    public void setPrivacyInfo(String key, String value, OnLoadListener<SetPrivacyInfoBean> listener) {
        // Sends the two form fields "key" and "value"; for example, key "k" with value "0" asks
        // the server to turn switch k off.
        Map<String, String> params = new HashMap<>();
        params.put("key", key);
        params.put("value", value);
        HttpClient.post("api/privacy/set", params, SetPrivacyInfoBean.class, listener);
    }
}

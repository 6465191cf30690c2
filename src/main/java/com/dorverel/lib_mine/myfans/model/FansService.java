/*
 * Posts the two fans requests, both tagged with the current user's uid, and hands each parsed
 * MyFansBean reply to the listener.
 */
package com.dorverel.lib_mine.myfans.model;

import com.dorverel.app.lib_base.global.ApplicationGlobals;
import com.dorverel.app.lib_base.util.SharedPreferencesUtils;
import com.dorverel.app.lib_network.HttpClient;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.lib_mine.myfans.bean.MyFansBean;

import java.util.HashMap;
import java.util.Map;

/** The fans of the logged-in user (SharedPreferences "UID"). */
public class FansService {
    /**
     * Stateless shared instance; every request builds its own parameters.
     */
    private static final FansService INSTANCE = new FansService();

    public static FansService getInstance() {
        return INSTANCE;
    }

    public void getMyFans(OnLoadListener<MyFansBean> listener) {
        HttpClient.post("api/fans/info", userParams(), MyFansBean.class, listener);
    }

    /** The new fans of each kind in a period: index 1 today, 2 yesterday, 3 last 7 days, 4 last 30 days. */
    public void getFansAnalysis(int index, OnLoadListener<MyFansBean> listener) {
        Map<String, String> params = userParams();
        // Sent as a decimal string, so 3 becomes index=3 for the last 7 days; values outside 1 to
        // 4 are passed on unchecked.
        params.put("index", String.valueOf(index));
        HttpClient.post("api/fans/analysis", params, MyFansBean.class, listener);
    }

    private Map<String, String> userParams() {
        Map<String, String> params = new HashMap<>();
        // Read again on each call, so a change of login is picked up; needs ApplicationGlobals set
        // by AppApplication.onCreate, and a missing UID posts the default value turned into a
        // string.
        params.put("uid", String.valueOf(SharedPreferencesUtils.get(ApplicationGlobals.getApplication(), "UID", "")));
        return params;
    }
}

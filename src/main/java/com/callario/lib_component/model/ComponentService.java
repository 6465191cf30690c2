/*
 * Requests a page template from the server and hands the parsed reply to the caller's listener.
 */
package com.callario.lib_component.model;

import android.content.Context;

import com.callario.lib_component.bean.CallBackBean;
import com.dorverel.app.lib_network.HttpClient;
import com.dorverel.app.lib_network.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

public class ComponentService {
    private static final ComponentService INSTANCE = new ComponentService();

    /**
     * The context is not used; every call returns the same instance.
     */
    public static ComponentService getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * 获取页面模板
     */
    public void getTemplateInfo(String templateId, String categoryId, OnLoadListener<CallBackBean> listener) {
        Map<String, String> p = new HashMap<>();
        p.put("template_id", templateId);
        p.put("category_id", categoryId);
        // Sends both ids as the request's parameters; HttpClient delivers the reply, parsed as
        // CallBackBean, to the listener.
        HttpClient.post("api/template/info", p, CallBackBean.class, listener);
    }
}

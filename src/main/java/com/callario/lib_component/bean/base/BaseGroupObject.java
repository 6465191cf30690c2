package com.callario.lib_component.bean.base;

import com.google.gson.JsonObject;

/**
 * 模板中的一个组件: 类型 key (见 ViewType) 和它的配置 data
 */
public class BaseGroupObject {
    private String key;
    private JsonObject data;

    public String getKey() {
        return key;
    }

    public JsonObject getData() {
        return data;
    }
}

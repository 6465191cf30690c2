/*
 * Gson fills only data from the reply; code and msg have no field here.
 */
package com.callario.lib_component.bean;

import com.callario.lib_component.bean.base.TemplateObject;

/**
 * 模板接口的回复 {"code":1,"msg":"...","data":{模板}}
 */
public class CallBackBean {
    private TemplateObject data;

    public TemplateObject getData() {
        return data;
    }
}

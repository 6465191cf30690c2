/*
 * Holds a page template as Gson parses it from the template reply: the component elements plus a
 * global block whose settings stay raw JSON text.
 */
package com.callario.lib_component.bean.base;

import java.util.ArrayList;

/**
 * 页面模板: 组件列表 elements 和页面全局配置 global
 */
public class TemplateObject {
    /**
     * TablePageFragment builds views in this list's order, so it is also the on-screen order.
     */
    private ArrayList<BaseGroupObject> elements;
    private PageGlobalBean global;

    public ArrayList<BaseGroupObject> getElements() {
        return elements;
    }

    public PageGlobalBean getGlobal() {
        return global;
    }

    public static class PageGlobalBean {
        // JSON text: {"content_style":{"bg_color":"#..","bg_image":{"bg_image_arr":[{"bg_image":{"url":".."}}]}}}
        private String data;

        public String getData() {
            return data;
        }
    }
}

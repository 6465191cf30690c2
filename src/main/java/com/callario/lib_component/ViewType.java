/*
 * Lists the component types a template can contain; an element's key must equal one of these value
 * strings exactly to be built.
 */
package com.callario.lib_component;

/**
 * 模板组件的类型及其 key
 */
public enum ViewType {
    HEADVIEW1("head_view1"),          //标题1
    HEADVIEW2("head_view2"),          //标题2
    CATEGORYMENU("category_menu");    //分类菜单

    private final String value;

    ViewType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

package com.callario.lib_component.bean.base;

/**
 * 组件配置的基类
 */
public class BaseViewObject {
}

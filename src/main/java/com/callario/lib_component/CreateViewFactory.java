/*
 * Turns one template element into a component view. The element's key selects a bean class, Gson
 * parses the element's JSON data into that bean, a view is built from the bean, and the view and
 * bean go straight to the listener. The callback runs before the call returns. A caller that
 * collects views in the callback therefore has all of them once its loop over the elements ends.
 */
package com.callario.lib_component;

import android.content.Context;

import com.callario.lib_component.bean.base.BaseGroupObject;
import com.callario.lib_component.bean.base.BaseViewObject;
import com.callario.lib_component.bean.template.HeadView1Bean;
import com.callario.lib_component.bean.template.HeadView2Bean;
import com.callario.lib_component.bean.template.TableLayoutBean;
import com.callario.lib_component.view.HeadView1View;
import com.callario.lib_component.view.HeadView2View;
import com.callario.lib_component.view.TableLayoutView;
import com.callario.lib_component.view.base.BaseVewLinearlayout;
import com.google.gson.Gson;

/**
 * 按组件的 key 创建配置和视图, 创建后立即回调; 未知的 key 不回调
 */
public class CreateViewFactory {
    private static final CreateViewFactory INSTANCE = new CreateViewFactory();
    private final Gson gson = new Gson();

    public static CreateViewFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Keys are compared with equals against each ViewType value. A null key, or any other string,
     * matches no branch, and then the listener is never called.
     */
    public void getAutoCreateView(Context context, BaseGroupObject element, OnCreateViewListener listener) {
        String key = element.getKey();
        if (ViewType.HEADVIEW1.getValue().equals(key)) {
            HeadView1Bean bean = gson.fromJson(element.getData(), HeadView1Bean.class);
            listener.createCallback(new HeadView1View(context, bean), bean);
        } else if (ViewType.HEADVIEW2.getValue().equals(key)) {
            HeadView2Bean bean = gson.fromJson(element.getData(), HeadView2Bean.class);
            listener.createCallback(new HeadView2View(context, bean), bean);
        } else if (ViewType.CATEGORYMENU.getValue().equals(key)) {
            // The category_menu key builds the tab menu view, not a single block.
            TableLayoutBean bean = gson.fromJson(element.getData(), TableLayoutBean.class);
            listener.createCallback(new TableLayoutView(context, bean), bean);
        }
    }

    public interface OnCreateViewListener {
        void createCallback(BaseVewLinearlayout linearlayout, BaseViewObject onlineConfigBeanBase);
    }
}

/*
 * Base for component views: a LinearLayout that stacks its children vertically and offers a
 * background colour setter.
 */
package com.callario.lib_component.view.base;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * 模板组件视图的基类
 */
public class BaseVewLinearlayout extends LinearLayout {

    public BaseVewLinearlayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setViewBackGroundColor(int color) {
        setBackgroundColor(color);
    }
}

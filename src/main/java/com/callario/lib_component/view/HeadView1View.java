/*
 * Shows the first heading component: inflates its layout into this vertical container and puts the
 * bean's title into the heading text.
 */
package com.callario.lib_component.view;

import android.content.Context;
import android.widget.TextView;

import com.callario.lib_component.R;
import com.callario.lib_component.bean.template.HeadView1Bean;
import com.callario.lib_component.view.base.BaseVewLinearlayout;

/**
 * 标题1
 */
public class HeadView1View extends BaseVewLinearlayout {

    public HeadView1View(Context context, HeadView1Bean bean) {
        super(context);
        // The three-argument inflate attaches the layout's views to this view itself.
        inflate(context, R.layout.home_head_view1, this);
        ((TextView) findViewById(R.id.home_head_title)).setText(bean.getTitle());
    }
}

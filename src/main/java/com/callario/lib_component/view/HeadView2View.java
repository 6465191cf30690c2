/*
 * Shows the search-bar heading: inflates its layout into this container and puts the bean's title
 * into the search text view rather than a separate heading.
 */
package com.callario.lib_component.view;

import android.content.Context;
import android.widget.TextView;

import com.callario.lib_component.R;
import com.callario.lib_component.bean.template.HeadView2Bean;
import com.callario.lib_component.view.base.BaseVewLinearlayout;

/**
 * 标题2 (搜索栏)
 */
public class HeadView2View extends BaseVewLinearlayout {

    public HeadView2View(Context context, HeadView2Bean bean) {
        super(context);
        inflate(context, R.layout.home_head_view2, this);
        ((TextView) findViewById(R.id.home_search_text)).setText(bean.getTitle());
    }
}

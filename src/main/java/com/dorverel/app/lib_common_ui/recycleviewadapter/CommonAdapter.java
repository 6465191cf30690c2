package com.dorverel.app.lib_common_ui.recycleviewadapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 单一布局的列表适配器，convert 多带一个位置参数
 */
public abstract class CommonAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public CommonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, T item) {
        // The holder's position is set before binding, so it is the row being bound.
        convert(helper, item, helper.getLayoutPosition());
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);
}

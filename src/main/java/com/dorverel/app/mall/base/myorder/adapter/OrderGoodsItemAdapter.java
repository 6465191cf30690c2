/*
 * Binds each goods item of an order to one image row, loading its main image cropped with rounded
 * corners. The position argument is not used.
 */
package com.dorverel.app.mall.base.myorder.adapter;

import android.widget.ImageView;

import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.myorder.bean.GoodsBean;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 多商品订单的横向商品图片条
 */
public class OrderGoodsItemAdapter extends CommonAdapter<GoodsBean.GoodsListBean> {

    public OrderGoodsItemAdapter() {
        super(R.layout.order_goods_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsBean.GoodsListBean item, int position) {
        ImageView icon = helper.getView(R.id.order_goods_item_item_icon);
        // 15 is the corner radius in pixels, passed to RoundedCorners after a CenterCrop.
        ImageLoaderManager.getInstance().displayImageForCircleAll(icon, item.getMain_img(), 15);
    }
}

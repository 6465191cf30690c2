/*
 * Lists the goods of one order and lets the user open the review page for any one of them.
 * initView reads the order number from the intent, builds the adapter and registers the button
 * click. initData fetches that order's goods by the same number and fills the adapter, so orderNo
 * must already be set when it runs. A button click turns the chosen line into a JSON payload and
 * routes to /mall/gotocomment.
 */
package com.dorverel.app.mall.base.myorder.comments;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorverel.app.lib_base.arouter.RouterManger;
import com.dorverel.app.lib_base.util.ToastUtils;
import com.dorverel.app.lib_base.view.titlebar_view.TitleBarView;
import com.dorverel.app.lib_common_ui.base.activity.NewBaseActivity;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;
import com.dorverel.app.lib_imageLoader.glideImageView.ImageLoaderManager;
import com.dorverel.app.lib_network.OkHttpException;
import com.dorverel.app.lib_network.OnLoadListener;
import com.dorverel.app.mall.R;
import com.dorverel.app.mall.base.myorder.bean.GoodsBean;
import com.dorverel.app.mall.base.myorder.bean.OrderGoodsListBean;
import com.dorverel.app.mall.base.myorder.model.MyOrderService;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 多商品订单的评价：列出订单的商品，点一件去评价。extra "order_no"
 */
public class OrderCommentGoodsListActivity extends NewBaseActivity {
    /**
     * Set once in initView and shared by the goods request and every review payload.
     */
    private String orderNo;
    /**
     * Holds the rows the click listener indexes into; filled only by the goods reply.
     */
    private CommonAdapter<GoodsBean.GoodsListBean> adapter;

    @Override
    public int getContentViewId() {
        return R.layout.activity_order_comment_goods_list;
    }

    @Override
    protected void initView() {
        // Null when the extra is missing; it is then sent as null in both the goods request and
        // the review payload.
        orderNo = getIntent().getStringExtra("order_no");
        TitleBarView titleBarView = findViewById(R.id.comment_goods_title);
        titleBarView.getTitleText().setText("评价商品");
        adapter = new CommonAdapter<GoodsBean.GoodsListBean>(R.layout.order_comment_goods_item) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsBean.GoodsListBean item, int position) {
                ImageView img = helper.getView(R.id.comment_goods_img);
                ImageLoaderManager.getInstance().displayImageForCircleAll(img, item.getMain_img(), 15);
                helper.setText(R.id.comment_goods_title, item.getTitle());
            }
        };
        RecyclerView recyclerView = findViewById(R.id.comment_goods_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Only clicks on the comment button reach the child click listener below; a tap elsewhere
        // on the row does nothing.
        adapter.addChildClickViewIds(R.id.comment_goods_btn);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter a, @NonNull View view, int position) {
                // Reads the outer adapter field rather than the parameter a; the listener is set
                // on that same adapter, so position indexes the rows as shown.
                GoodsBean.GoodsListBean goods = adapter.getData().get(position);
                // 与订单列表评价单件商品时相同的数据
                StringBuilder builder = new StringBuilder();
                for (GoodsBean.GoodsListBean.SpecParamBean spec : goods.getSpec_param()) {
                    builder.append(spec.getSpec_value()).append("+");
                }
                // Drops the trailing '+': values Red and XL build "Red+XL+" and become "Red+XL";
                // with no specs the builder stays empty and sku_spec is "".
                String sku_spec = TextUtils.isEmpty(builder) ? "" : builder.substring(0, builder.length() - 1);
                HashMap<String, Object> map = new HashMap<>();
                map.put("order_no", orderNo);
                map.put("sku_id", goods.getGoods_sku_id());
                map.put("sku_spec", sku_spec);
                // The key is good_id as written; renaming it changes the JSON the review page
                // receives.
                map.put("good_id", goods.getGoods_id());
                // Gson serializes the map, for example
                // {"order_no":"…","sku_id":12,"sku_spec":"Red+XL","good_id":5}; HashMap gives the
                // keys no fixed order.
                RouterManger.startActivity(OrderCommentGoodsListActivity.this, "/mall/gotocomment", true, new Gson().toJson(map), "评价商品");
            }
        });
    }

    @Override
    public void initData() {
        MyOrderService.getInstance(this).getOrderGoods(orderNo, new OnLoadListener<OrderGoodsListBean>() {
            @Override
            public void success(OrderGoodsListBean result) {
                // setList replaces any rows already shown, so running initData again does not
                // duplicate them.
                adapter.setList(result.getData().getGoods_list());
            }

            @Override
            public void fail(Object error) {
                // Only a non-null error is shown; it is cast to OkHttpException for its message.
                if (error != null) {
                    ToastUtils.showCenter(OrderCommentGoodsListActivity.this, ((OkHttpException) error).getEmsg());
                }
            }
        });
    }
}

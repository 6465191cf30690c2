/*
 * One page of the category menu. newInstance stores a template id, when given, as JSON text under
 * the "data" argument. Each load then does one of two things: with no params it shows a copy of
 * HomeFragment.HOME_CHILD_DATA, otherwise it fetches that template. Either way, showElements turns
 * the elements into views in order and puts them into a RecyclerView whose adapter never rebinds.
 */
package com.callario.lib_component.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callario.lib_component.CreateViewFactory;
import com.callario.lib_component.R;
import com.callario.lib_component.activity.index.HomeFragment;
import com.callario.lib_component.bean.CallBackBean;
import com.callario.lib_component.bean.base.BaseGroupObject;
import com.callario.lib_component.bean.base.BaseViewObject;
import com.callario.lib_component.model.ComponentService;
import com.callario.lib_component.view.base.BaseVewLinearlayout;
import com.dorverel.app.lib_common_ui.base.fragment.NewBasePageFragment;
import com.dorverel.app.lib_network.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类菜单的一个页面: 没有 template_id 时显示 HomeFragment.HOME_CHILD_DATA, 否则显示该模板的组件
 */
public class TablePageFragment extends NewBasePageFragment {
    private RecyclerView recyclerView;

    public static TablePageFragment newInstance(String templateId) {
        TablePageFragment fragment = new TablePageFragment();
        if (templateId != null) {
            Bundle bundle = new Bundle();
            try {
                // For template id "7" the argument is {"template_id":"7"}; a null id leaves the
                // fragment with no arguments at all.
                bundle.putString("data", new JSONObject().put("template_id", templateId).toString());
            } catch (JSONException e) {
            }
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected boolean needHeard() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.home_table_page;
    }

    @Override
    protected void initView(View view) {
        recyclerView = mView.findViewById(R.id.home_page_recycler);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        initRefreshLayout(recyclerView, layoutManager, R.id.home_page_refresh);
    }

    @Override
    protected void initData() {
        loadNextPage(1);
    }

    @Override
    public void onReLoad(int position) {
        // Both the first load and any reload go to page 1; the position argument is ignored.
        loadNextPage(1);
    }

    /**
     * 模板只有一页
     */
    @Override
    public void loadNextPage(int nextPageNum) {
        // This is set on every load, before either branch, since a template is shown whole from
        // one request.
        setNoMoreData(true);
        HashMap params = getParams();
        // A null result from getParams takes the local-data branch, and no request is made.
        if (params == null) {
            showElements(new ArrayList<>(HomeFragment.HOME_CHILD_DATA));
            return;
        }
        // String.valueOf turns a missing template_id entry into the text "null"; the category id
        // sent is always empty.
        ComponentService.getInstance(mContext).getTemplateInfo(String.valueOf(params.get("template_id")), "", new OnLoadListener<CallBackBean>() {
            @Override
            public void success(CallBackBean result) {
                // The reply is dropped once the fragment's view is gone, because recyclerView
                // belongs to that old view. It is also dropped when the reply or its data is
                // missing.
                if (getView() != null && result != null && result.getData() != null) {
                    showElements(result.getData().getElements());
                }
            }

            @Override
            public void fail(Object error) {
            }
        });
    }

    private void showElements(List<BaseGroupObject> elements) {
        ArrayList<View> views = new ArrayList<>();
        // The factory calls back before it returns, so views holds every built view when the loop
        // ends. Elements with an unknown key add nothing, so views can be shorter than elements.
        for (BaseGroupObject element : elements) {
            CreateViewFactory.getInstance().getAutoCreateView(mContext, element, new CreateViewFactory.OnCreateViewListener() {
                @Override
                public void createCallback(BaseVewLinearlayout linearlayout, BaseViewObject onlineConfigBeanBase) {
                    views.add(linearlayout);
                }
            });
        }
        // 每个组件视图单独一种类型, 不被复用到别的位置
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemViewType(int position) {
                // Each position is its own view type, and onCreateViewHolder uses that type as the
                // index into views. The holder for row n therefore always wraps views[n].
                return position;
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View view = views.get(viewType);
                // The component views have no layout params of their own; these give each row the
                // list's full width and its content's height.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(view) {
                };
            }

            // There is nothing to bind: each view was filled from its bean when the factory built
            // it.
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return views.size();
            }
        });
    }
}

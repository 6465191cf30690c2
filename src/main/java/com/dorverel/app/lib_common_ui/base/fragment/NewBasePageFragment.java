/*
 * Adds paging to NewBaseFragment. A pull on the SwipeRefreshLayout requests page 1, and scrolling
 * down to the last row requests currentPage + 1, both through the subclass's loadNextPage. The
 * subclass calls initRefreshLayout once mView exists and must answer each request with setListData
 * or setNoMoreData, which clear the loading flag. Until then no further load-more fires.
 * setListData merges each page into the adapter by its page number and records whether the last
 * page has been reached.
 */
package com.dorverel.app.lib_common_ui.base.fragment;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorverel.app.lib_common_ui.activity.bean.Pages;

import java.util.ArrayList;

/**
 * 分页列表页：下拉刷新加载第 1 页，滑到底部加载下一页
 */
public abstract class NewBasePageFragment extends NewBaseFragment {
    private SwipeRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    /**
     * The page last placed by setListData. It starts at 1, so the first load-more asks for page 2.
     */
    private int currentPage = 1;
    /**
     * Blocks load-more once set. Each setListData sets it again, so a refresh of page 1 can clear
     * it.
     */
    private boolean noMoreData;
    /** True from a pull or load-more request until its page (or the end) arrives. */
    private boolean loading;

    /** 重新加载某一页（如错误页的重试） */
    public abstract void onReLoad(int position);

    /** 加载第 nextPageNum 页，页码从 1 开始 */
    public abstract void loadNextPage(int nextPageNum);

    /**
     * @param recyclerView    列表；为 null 时取刷新布局里的 RecyclerView
     * @param refreshLayoutId mView 里的 SwipeRefreshLayout
     */
    protected void initRefreshLayout(RecyclerView recyclerView, LinearLayoutManager layoutManager, int refreshLayoutId) {
        // mView must already exist, so this is called after inflation, for example from initView.
        refreshLayout = mView.findViewById(refreshLayoutId);
        this.layoutManager = layoutManager;
        // When several children are RecyclerViews, the last one found is used.
        if (recyclerView == null) {
            for (int i = 0; i < refreshLayout.getChildCount(); i++) {
                if (refreshLayout.getChildAt(i) instanceof RecyclerView) {
                    recyclerView = (RecyclerView) refreshLayout.getChildAt(i);
                }
            }
        }
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Blocks load-more until the reply for page 1 arrives.
                loading = true;
                loadNextPage(1);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // Only a scroll down that shows the last row loads more, once per request.
                if (dy <= 0 || loading || noMoreData) return;
                // Uses the layout manager passed in, which must be the one set on this
                // RecyclerView. With 20 rows, a last visible index of 19 >= 19 triggers the load.
                if (NewBasePageFragment.this.layoutManager.findLastVisibleItemPosition()
                        >= NewBasePageFragment.this.layoutManager.getItemCount() - 1) {
                    loading = true;
                    loadNextPage(currentPage + 1);
                }
            }
        });
    }

    /**
     * 第 n 页的数据放在第 (n-1)*pageSize 行起：第 1 页替换列表，下一页追加，重新加载已显示的页时替换该页；
     * 当前页不小于最后一页时标记没有更多数据
     */
    protected void setListData(Pages pages, BaseQuickAdapter adapter, ArrayList<Object> list) {
        currentPage = pages.getCurrentPage();
        // With pageSize 10 and 20 rows shown, page 3 gives start min(20, 20) = 20, so the new page
        // is appended. Reloading page 2 gives start 10, so row 10 onward is replaced. Page 1 gives
        // start 0 and replaces everything. The clamp keeps subList in range if a page arrives
        // before the pages ahead of it.
        int start = Math.max(0, Math.min((currentPage - 1) * pages.getPageSize(), adapter.getData().size()));
        // A new list, because subList is only a view of the adapter's current data.
        ArrayList<Object> rows = new ArrayList<Object>(adapter.getData().subList(0, start));
        rows.addAll(list);
        adapter.setList(rows);
        // Page 5 of lastPage 5 stops load-more. A lastPage left at 0 stops it after any page.
        setNoMoreData(currentPage >= pages.getLastPage());
    }

    /**
     * 标记是否已没有更多数据，并结束刷新/加载（失败时也调用）
     */
    protected void setNoMoreData(boolean noMore) {
        noMoreData = noMore;
        loading = false;
        // Ends the pull spinner, whichever request this call answers.
        refreshLayout.setRefreshing(false);
    }

    /** 列表回到顶部 */
    public void scroLlToTop() {
        // Null until initRefreshLayout runs.
        if (layoutManager != null) {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
}

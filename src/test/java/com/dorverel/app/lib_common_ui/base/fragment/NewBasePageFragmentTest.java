/*
 * Drives NewBasePageFragment's paging logic without a fragment manager: setUp builds a
 * SwipeRefreshLayout holding a RecyclerView, assigns it to mView and calls initRefreshLayout with
 * the refresh layout's id. deliver feeds setListData a 20-row page plus its Pages numbers, and
 * Page records every page number asked for through loadNextPage. The tests check when a reply
 * replaces or appends rows, when scrolling asks for more, and how a pull refresh and load-more
 * interact.
 */
package com.dorverel.app.lib_common_ui.base.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorverel.app.lib_common_ui.activity.bean.Pages;
import com.dorverel.app.lib_common_ui.recycleviewadapter.CommonAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewBasePageFragmentTest {
    /**
     * Only loadNextPage does anything; the other hooks are empty so the test controls every reply.
     */
    static class Page extends NewBasePageFragment {
        final List<Integer> asked = new ArrayList<>();
        @Override protected int getContentViewId() { return 0; }
        @Override protected void initView(View view) {}
        @Override protected void initData() {}
        @Override public void onReLoad(int position) {}
        /**
         * Records the request only; nothing answers it until a test calls deliver.
         */
        @Override public void loadNextPage(int nextPageNum) { asked.add(nextPageNum); }
    }

    private final Page page = new Page();
    private final CommonAdapter<Object> adapter = new CommonAdapter<Object>(android.R.layout.simple_list_item_1) {
        @Override protected void convert(BaseViewHolder helper, Object item, int position) {
            ((TextView) helper.itemView).setText(item + "@" + position);
        }
    };
    private SwipeRefreshLayout refresh;
    private RecyclerView list;

    @Before
    public void setUp() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        refresh = new SwipeRefreshLayout(activity);
        // The same id is passed to initRefreshLayout below, which finds the refresh layout through
        // mView.
        refresh.setId(7);
        list = new RecyclerView(activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
        refresh.addView(list);
        activity.setContentView(refresh);
        page.mView = refresh;
        // Passes the list's own layout manager, so end-of-list checks read the positions of the
        // list that actually scrolls.
        page.initRefreshLayout(null, manager, 7);
    }

    /**
     * Each row text is the tag plus its index, for example tag b gives b0..b19, so assertions can
     * tell which reply filled which position.
     */
    private void deliver(int current, int last, String tag) {
        ArrayList<Object> rows = new ArrayList<>();
        for (int i = 0; i < 20; i++) rows.add(tag + i);
        Pages pages = new Pages();
        pages.setCurrentPage(current);
        pages.setLastPage(last);
        pages.setPageSize(20);
        page.setListData(pages, adapter, rows);
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moving up first and then far down produces a fresh downward scroll even when the list
     * already sits at its end.
     */
    private void scrollToEnd() { // a little up, then down to the end
        idle();
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        idle();
    }

    @Test
    public void firstPageReplacesLaterPagesAppendAndAReloadedPageReplacesItsRows() {
        deliver(1, 3, "a");
        // Page 2 appends after page 1: 40 rows, with b0 at index 20.
        deliver(2, 3, "b");
        assertEquals(40, adapter.getItemCount());
        assertEquals("b0", adapter.getData().get(20));
        // Delivering page 2 again replaces rows 20..39 instead of appending a third block.
        deliver(2, 3, "e");
        assertEquals(40, adapter.getItemCount());
        assertEquals("e0", adapter.getData().get(20));
        // A first page drops all other rows, back to 20.
        deliver(1, 3, "c");
        assertEquals(20, adapter.getItemCount());
        // A first page also stops the refresh spinner.
        refresh.setRefreshing(true);
        deliver(1, 3, "d");
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void scrollingToTheEndLoadsNextPageOnceUntilTheLast() {
        deliver(1, 2, "a");
        assertEquals("a0@0", ((TextView) list.getChildAt(0)).getText().toString());
        // Two scrolls to the end ask for page 2 only once, because the request stays outstanding
        // until its reply arrives.
        scrollToEnd();
        scrollToEnd();
        assertEquals(List.of(2), page.asked);
        // Once the last page (2 of 2) is in, further scrolling asks for nothing.
        deliver(2, 2, "b");
        scrollToEnd();
        assertEquals(List.of(2), page.asked);
        // scroLlToTop brings position 0 back as the first laid-out child.
        page.scroLlToTop();
        idle();
        assertEquals("a0@0", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void pullLoadsFirstPageAndHoldsLoadMoreUntilItArrives() throws Exception {
        deliver(1, 3, "a");
        // the pull's listener (called when the spinner settles)
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is private in SwipeRefreshLayout, so reflection fetches the installed listener
        // and calls it as a finished pull would.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The pull asks for page 1, and scrolling while that reply is pending asks for nothing
        // more.
        scrollToEnd();
        assertEquals(List.of(1), page.asked);
        deliver(1, 3, "b");
        // After page 1 arrives, load-more resumes and asks for page 2.
        scrollToEnd();
        assertEquals(List.of(1, 2), page.asked);
    }
}

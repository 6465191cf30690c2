/*
 * Exercises two shared widgets inside a live FragmentActivity: SlidingTabLayout bound to a
 * ViewPager2, and CommonDialog with its close listener. The tab test changes the selection from
 * all three sides (a tab tap, a pager change and setCurrentTab) and checks that the other side
 * follows each time. The dialog test records every listener answer in one list, so the order of
 * the cancel and confirm callbacks is asserted at once.
 */
package com.dorverel.app.lib_common_ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.dorverel.app.lib_common_ui.dialog.CommonDialog;
import com.dorverel.app.lib_common_ui.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * One activity per test instance supplies both the context and the fragment host that the
     * pager adapter needs.
     */
    private final FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);

    @Test
    public void tabsFollowPagerTitlesTapsAndSetCurrentTab() {
        ViewPager2 pager = new ViewPager2(activity);
        SlidingTabLayout tabs = new SlidingTabLayout(activity, null);
        pager.setAdapter(new SlidingTabLayout.InnerPagerAdapter(activity,
                new ArrayList<>(Arrays.<Fragment>asList(new Fragment(), new Fragment(), new Fragment())),
                new String[]{"今日", "昨日", "近7日"}));
        tabs.setViewPager(pager);
        // Tabs are direct children of the layout in pager order, so child 2 carries the third
        // title; the first tab starts out selected.
        assertEquals("近7日", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(2).performClick();
        // The page change caused by the click is only visible after the main looper runs its
        // pending tasks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getCurrentTab());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // Without smooth scrolling, the pager change reaches the tabs at once, and the reverse
        // call moves the pager with no looper idle.
        pager.setCurrentItem(1, false);
        assertEquals(1, tabs.getCurrentTab());
        tabs.setCurrentTab(0);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void cancelClosesWithFalseConfirmLeavesClosingToTheListener() {
        final List<Boolean> answers = new ArrayList<>();
        CommonDialog.OnCloseListener listener = (d, confirm) -> answers.add(confirm);
        CommonDialog cancel = new CommonDialog(activity, R.style.dialog, "删除订单?", listener);
        // Setters chain on the dialog, and an empty title hides the title view entirely.
        cancel.setNegativeButton("再想想", "#343434").setTitle("");
        assertEquals(View.GONE, cancel.findViewById(R.id.common_ui_dialog_title).getVisibility());
        cancel.show();
        cancel.findViewById(R.id.common_ui_dialog_negative).performClick();
        // The negative button both reports false and dismisses the dialog.
        assertFalse(cancel.isShowing());

        CommonDialog confirm = new CommonDialog(activity, R.style.dialog, "确认收货?", listener);
        confirm.show();
        confirm.findViewById(R.id.common_ui_dialog_positive).performClick();
        // The positive button reports true but leaves the dialog showing; dismissing it is up to
        // the listener, which here only records the answer.
        assertTrue(confirm.isShowing());
        assertEquals(Arrays.asList(false, true), answers);
    }
}

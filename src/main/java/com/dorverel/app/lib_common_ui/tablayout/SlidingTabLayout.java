/*
 * Turns a ViewPager2's pages into a row of equal-width text tabs and keeps the highlight in step
 * in both directions. setViewPager builds one TextView per page from the InnerPagerAdapter titles
 * and registers a page-change callback. A tab click goes through setCurrentTab, which highlights
 * the tab and moves the pager. When the page changes, the pager's callback highlights the tab
 * again through selectTab. currentTab holds the index that was highlighted last.
 */
package com.dorverel.app.lib_common_ui.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/**
 * 横向标签栏：标签取自 ViewPager2 的 InnerPagerAdapter 的标题，当前页的标签高亮，点击标签切换页面
 */
public class SlidingTabLayout extends LinearLayout {
    private static final int SELECTED_COLOR = Color.parseColor("#FF0101");
    private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

    /**
     * Null until setViewPager is called. Until then, setCurrentTab only changes the highlight.
     */
    private ViewPager2 viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * 按适配器（须是 InnerPagerAdapter）的标题建标签，并跟随页面切换
     */
    public void setViewPager(ViewPager2 viewPager) {
        this.viewPager = viewPager;
        // The pager's adapter must already be set and must be an InnerPagerAdapter; any other
        // adapter throws ClassCastException here.
        InnerPagerAdapter adapter = (InnerPagerAdapter) viewPager.getAdapter();
        // Clears the tabs from an earlier call so that tab indexes match page positions.
        removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A final copy, so each click handler keeps its own index.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            // setPadding takes pixels, not dp.
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // Width 0 with weight 1 splits the row equally, so 4 tabs get a quarter each.
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Highlights the page already shown, so the highlight is right before any page change.
        selectTab(viewPager.getCurrentItem());
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** 选中标签并切换到对应页面 */
    public void setCurrentTab(int tab) {
        selectTab(tab);
        if (viewPager != null) {
            // When the page changes, onPageSelected calls selectTab again with the same index.
            viewPager.setCurrentItem(tab);
        }
    }

    private void selectTab(int tab) {
        currentTab = tab;
        // Every child must be a TextView. An index outside the tabs leaves no tab highlighted.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tabView = (TextView) getChildAt(i);
            tabView.setSelected(i == tab);
            tabView.setTextColor(i == tab ? SELECTED_COLOR : UNSELECTED_COLOR);
            tabView.setTypeface(Typeface.defaultFromStyle(i == tab ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    /**
     * 页面适配器，带每页的标题
     */
    public static class InnerPagerAdapter extends FragmentStateAdapter {
        /**
         * createFragment returns these same instances from the list every time.
         */
        private final ArrayList<Fragment> fragments;
        /**
         * Needs at least as many entries as there are fragments, or getPageTitle throws
         * ArrayIndexOutOfBoundsException.
         */
        private final String[] titles;

        public InnerPagerAdapter(FragmentActivity fa, ArrayList<Fragment> fragments, String[] titles) {
            super(fa);
            this.fragments = fragments;
            this.titles = titles;
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            // Both the page count and the tab count come from the fragment list.
            return fragments.size();
        }

        public String getPageTitle(int position) {
            return titles[position];
        }
    }
}

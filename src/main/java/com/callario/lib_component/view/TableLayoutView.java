/*
 * Builds the category menu as one title and one TablePageFragment per category, kept in two
 * parallel lists at the same index. setViewpager hands both lists to a ViewPager2 adapter and,
 * when the menu layout was inflated, binds the tab strip to it. The context-only constructor
 * inflates nothing, so tabLayout stays null there and createOnTab supplies the single untitled
 * page.
 */
package com.callario.lib_component.view;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.callario.lib_component.R;
import com.callario.lib_component.bean.template.TableLayoutBean;
import com.callario.lib_component.view.base.BaseVewLinearlayout;
import com.dorverel.app.lib_common_ui.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 分类菜单: 每个分类一个页面 (TablePageFragment); 没有菜单时 createOnTab 建一个默认页面, 不显示标签
 */
public class TableLayoutView extends BaseVewLinearlayout {
    private SlidingTabLayout tabLayout;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    public TableLayoutView(Context context) {
        super(context);
    }

    public TableLayoutView(Context context, TableLayoutBean bean) {
        super(context);
        inflate(context, R.layout.home_table_layout_view, this);
        tabLayout = findViewById(R.id.home_tab_layout);
        // For example, categories [A(template 5), B(template 7)] give titles [A, B] and pages
        // [null, "7"]. The first page shows the home child data instead of template 5.
        titles = new String[bean.getCategories().size()];
        for (int i = 0; i < titles.length; i++) {
            TableLayoutBean.Category category = bean.getCategories().get(i);
            titles[i] = category.getName();
            // 第一个分类显示菜单后的组件
            fragments.add(TablePageFragment.newInstance(i == 0 ? null : category.getTemplate_id()));
        }
    }

    /**
     * 默认的一个页面
     */
    public void createOnTab() {
        // Call this only on an instance made with the context-only constructor. On a menu
        // instance, titles would be replaced by one entry while fragments keeps its category
        // pages.
        titles = new String[]{""};
        fragments.add(TablePageFragment.newInstance(null));
    }

    public void setViewpager(ViewPager2 viewPager) {
        // getContext() must be a FragmentActivity, or this cast throws.
        viewPager.setAdapter(new SlidingTabLayout.InnerPagerAdapter((FragmentActivity) getContext(), fragments, titles));
        if (tabLayout != null) {
            tabLayout.setViewPager(viewPager);
        }
    }

    public SlidingTabLayout getTabLayoutView() {
        return tabLayout;
    }

    public Fragment getChildFragmentAt(int index) {
        // Indexes match tab positions; an index outside the page count throws.
        return fragments.get(index);
    }
}

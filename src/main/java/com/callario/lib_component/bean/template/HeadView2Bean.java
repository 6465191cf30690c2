/*
 * Gson-parsed configuration of the search-bar heading; HeadView2View shows its title as the search
 * text.
 */
package com.callario.lib_component.bean.template;

import com.callario.lib_component.bean.base.BaseViewObject;

/**
 * 标题2 (搜索栏)
 */
public class HeadView2Bean extends BaseViewObject {
    private String title;
    private SearchStyle search_style;

    public String getTitle() {
        return title;
    }

    public SearchStyle getSearch_style() {
        return search_style;
    }

    public static class SearchStyle {
        /**
         * This is a primitive int, so it reads 0 when the JSON omits it, which falls under the
         * not-1 case.
         */
        private int slide_absorb; // 1: 固定, 其它: 悬浮在页面上

        public int getSlide_absorb() {
            return slide_absorb;
        }
    }
}

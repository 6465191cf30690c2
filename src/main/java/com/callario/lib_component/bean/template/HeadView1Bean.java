/*
 * Gson-parsed configuration of the first heading component; HeadView1View shows its title.
 */
package com.callario.lib_component.bean.template;

import com.callario.lib_component.bean.base.BaseViewObject;

/**
 * 标题1
 */
public class HeadView1Bean extends BaseViewObject {
    private String title;
    private ElementStyle element_style;

    public String getTitle() {
        return title;
    }

    public ElementStyle getElement_style() {
        return element_style;
    }

    public static class ElementStyle {
        /**
         * Kept as text, so compare it with "1" as a string, unlike HeadView2Bean's int field.
         */
        private String slide_absorb; // "1": 随内容滚动, 其它: 固定

        public String getSlide_absorb() {
            return slide_absorb;
        }
    }
}

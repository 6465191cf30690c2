/*
 * Gson-parsed configuration of the category menu; TableLayoutView builds one tab and one page per
 * category from it.
 */
package com.callario.lib_component.bean.template;

import com.callario.lib_component.bean.base.BaseViewObject;

import java.util.ArrayList;

/**
 * 分类菜单: 第一个分类显示菜单后的组件, 其它分类显示 template_id 指定的模板
 */
public class TableLayoutBean extends BaseViewObject {
    /**
     * List order is tab order.
     */
    private ArrayList<Category> categories;

    public ArrayList<Category> getCategories() {
        return categories;
    }

    public static class Category {
        private String name;
        /**
         * Ignored for the first category, whose page always gets a null template id.
         */
        private String template_id;

        public String getName() {
            return name;
        }

        public String getTemplate_id() {
            return template_id;
        }
    }
}

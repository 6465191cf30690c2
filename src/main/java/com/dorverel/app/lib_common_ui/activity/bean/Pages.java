/*
 * Paging data for one list reply. NewBasePageFragment.setListData reads currentPage and pageSize
 * to place the rows, and lastPage to detect the end. Every field is 0 until it is set.
 */
package com.dorverel.app.lib_common_ui.activity.bean;

/**
 * 分页信息，页码从 1 开始
 */
public class Pages {
    private int currentPage;
    private int lastPage;
    private int total;
    /**
     * Rows per page. With currentPage it gives the first row index: page 3 with a pageSize of 20
     * starts at row (3 - 1) * 20 = 40.
     */
    private int pageSize;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getLastPage() {
        return lastPage;
    }

    public void setLastPage(int lastPage) {
        this.lastPage = lastPage;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

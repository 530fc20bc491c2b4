package com.lorvevik.scapi.rs.v2.domain;

import java.util.List;

/**
 * One page of results: the items of page pageNum, of at most numItems each, out of totalItems.
 */
public class PaginatedList<T> {
    
    /**
     * The last page can hold fewer than numItems: 3 matches at 2 per page give 1 item on page 2.
     */
    private List<T> items;
    private int pageNum;
    private int numItems;
    /**
     * Counts every match, not only this page's items.
     */
    private int totalItems;
    
    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> items) {
        this.items = items;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getNumItems() {
        return numItems;
    }

    public void setNumItems(int numItems) {
        this.numItems = numItems;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }
}

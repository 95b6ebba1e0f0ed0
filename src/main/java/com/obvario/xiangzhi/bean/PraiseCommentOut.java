/*
 * Wraps one page of PraiseComment records with paging counters: current page, page size, total and
 * page count. Only the page count and the record list have getters.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class PraiseCommentOut {
    public int current;

    public boolean hitCount;

    public int pages;

    public List<PraiseComment> records;

    public boolean searchCount;

    public int size;

    public int total;

    public int getPages() {
        return pages;
    }

    public List<PraiseComment> getRecords() {
        return records;
    }
}

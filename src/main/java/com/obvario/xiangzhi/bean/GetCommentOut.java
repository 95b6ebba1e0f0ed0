/*
 * One page of CommentItem records with page index, page count, size, total and paging flags; only
 * page, pages and records have getters.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class GetCommentOut {

    public int page;
    public int pages;
    public int size;
    public int total;
    public int countId;
    public int maxLimit;
    public boolean optimizeCountSql;
    public boolean hitCount;
    public boolean searchCount;
    public List<CommentItem> records;

    public int getPage() {
        return page;
    }

    public int getPages() {
        return pages;
    }

    public List<CommentItem> getRecords() {
        return records;
    }
}

/*
 * One page of Course records with size, current page, page count, total and paging flags; only
 * pages and records have getters.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class GetMyCourseList {
    public List<Course> records;

    public int size;
    public int current;
    public int pages;
    public int total;

    public boolean hitCount;
    public boolean searchCount;

    public int getPages() {
        return pages;
    }

    public List<Course> getRecords() {
        return records;
    }
}

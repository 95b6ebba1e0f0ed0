/*
 * One page of CourseExtends records with page count, total, size and paging flags; only pages and
 * records have getters.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class GetCourseExtendsOut {
    public List<CourseExtends> records;
    public int pages;
    public int total;
    public int size;
    public int countId;
    public int maxLimit;
    public boolean hitCount;
    public boolean searchCount;
    public boolean optimizeCountSql;

    public int getPages() {
        return pages;
    }

    public List<CourseExtends> getRecords() {
        return records;
    }
}

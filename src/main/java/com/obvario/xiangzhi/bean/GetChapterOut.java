/*
 * One page of Chapter records with page count, page size, current page, total and paging flags.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

/**
 * 章节列表实体
 */
public class GetChapterOut {

    public int pages;
    public List<Chapter> records;
    public int size;
    public int current;
    public int total;
    public boolean searchCount;
    public boolean hitCount;

    public int getPages() {
        return pages;
    }

    public List<Chapter> getRecords() {
        return records;
    }

}

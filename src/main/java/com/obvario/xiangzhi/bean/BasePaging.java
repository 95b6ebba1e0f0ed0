/*
 * Generic holder for one page of results of element type T, with its page number, page size,
 * overall total and next page number.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

/**
 * 分页查询反回实体
 */
public class BasePaging<T> {
    public int pageNum;
    public int pageSize;
    public int total;
    public List<T> list;
    public int nextPage;

    public List<T> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }
}

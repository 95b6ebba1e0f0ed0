/*
 * Wraps one page of CommentReply records with paging counters. Only the record list has a getter,
 * so the counters are read as public fields.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class PublishCommentReplyOut {
    public int countId;

    public boolean hitCount;

    public int maxLimit;

    public boolean optimizeCountSql;

    public int page;

    public int pages;

    public List<CommentReply> records;

    public boolean searchCount;

    public int size;

    public int total;

    public List<CommentReply> getRecords() {
        return records;
    }
}

/*
 * One page of the top-level CommentReply records, not CommentReplyOut's nested type, with paging
 * numbers; only the records have a getter.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class GetCommentReplyOut {

    public int total;
    public int size;
    public int current;
    public boolean searchCount;
    public int pages;
    public boolean hitCount;
    public List<CommentReply> records;

    public List<CommentReply> getRecords() {
        return records;
    }
}

/*
 * One page of replies, each carrying its reply text, time and replier, plus the text of the
 * comment it answers and that comment's course and chapter. current is the page index and pages is
 * the page count.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

public class CommentReplyOut {
    public int current;
    public boolean hitCount;
    public int pages;
    public List<CommentReply> records;
    public boolean searchCount;
    public int size;
    public int total;

    /**
     * Inside this class the name CommentReply means this nested type, not the top-level
     * CommentReply in the same package; code elsewhere must write CommentReplyOut.CommentReply to
     * reach it.
     */
    public static class CommentReply {
        public String commentContent;
        public int commentId;
        public String replyContent;
        public int replyId;
        public String replyTime;
        public String replyUserImg;
        public String replyUsername;
        public Integer chapterId; // 章节ID
        public Integer courseId; // 课程ID

        public Integer getChapterId() {
            return chapterId;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public Integer getCourseId() {
            return courseId;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public String getReplyTime() {
            return replyTime;
        }

        public String getReplyUserImg() {
            return replyUserImg;
        }

        public String getReplyUsername() {
            return replyUsername;
        }
    }

    public int getPages() {
        return pages;
    }

    public List<CommentReply> getRecords() {
        return records;
    }
}

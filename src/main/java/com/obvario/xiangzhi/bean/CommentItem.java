/*
 * Holds one top-level comment on a course chapter with its author, like fields, reply count and an
 * embedded list of CommentReply entries. Setters let the reply count, the reply list and the like
 * fields be updated in place.
 */
package com.obvario.xiangzhi.bean;

import java.util.List;

/**
 * 评论
 */
public class CommentItem {
    public String commentContent;  //评论内容
    public int commentId;  //评论Id
    public int commentNumber;  //评论回复数量
    /**
     * commentTime is a String here, while CommentInfo keeps its comment time as a long.
     */
    public String commentTime;  //评论时间
    public int courseId;   //课程id
    public int chapterId;  //章节id
    public int userId;  //用户Id
    public int giveLike;   //是否点赞 0-否  1-是
    public int likeState;  //点赞数量
    public String userImg;    //用户头像
    public String userName;   //用户姓名
    /**
     * May be null or empty. Nothing here ties its size to commentNumber, so after adding a reply
     * both setReplyList and setCommentNumber are needed to keep the two consistent.
     */
    public List<CommentReply> replyList;  //回复列表


    public String getCommentContent() {
        return commentContent;
    }

    public int getCommentId() {
        return commentId;
    }

    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public int getCourseId() {
        return courseId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public List<CommentReply> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentReply> replyList) {
        this.replyList = replyList;
    }

    public int getUserId() {
        return userId;
    }

    public int getGiveLike() {
        return giveLike;
    }

    public void setGiveLike(int giveLike) {
        this.giveLike = giveLike;
    }

    public int getLikeState() {
        return likeState;
    }

    public void setLikeState(int likeState) {
        this.likeState = likeState;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }
}

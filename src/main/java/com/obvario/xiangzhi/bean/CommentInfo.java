/*
 * Holds one comment or reply with its author, the replied-to user, time, type and like state.
 * setGiveLike and setGiveLikeNumber let the like flag and count be changed in place after the
 * object is built.
 */
package com.obvario.xiangzhi.bean;

public class CommentInfo {
    public String userName;
    public int userId;
    public int userCommentId; // 评论id usercommentId
    public String userImg;
    public String content; // 评论内容
    public int byReplyUserId;
    public String byReplyUserName; // 被回复人name 评论就是null
    public int chapterId;
    public long commentTime; // 评论时间
    public int replyType; // 评论类型 0-表示课程下评论 1-表示影视下评论
    public int giveLike;
    public int giveLikeNumber; // 评论点赞次数



    public String getByReplyUserName() {
        return byReplyUserName;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }


    public int getGiveLike() {
        return giveLike;
    }

    public int getGiveLikeNumber() {
        return giveLikeNumber;
    }


    public int getReplyType() {
        return replyType;
    }

    public int getUserCommentId() {
        return userCommentId;
    }

    /**
     * Changing the like flag leaves giveLikeNumber as it is, so a toggle has to call both setters
     * to keep the flag and the count in step.
     */
    public void setGiveLike(int giveLike) {
        this.giveLike = giveLike;
    }

    public void setGiveLikeNumber(int giveLikeNumber) {
        this.giveLikeNumber = giveLikeNumber;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }
}

/*
 * Serializable comment on a post with its author, time, like state, reply count and a short
 * embedded reply list held as UserCommentSimpleRespListBean entries. Setters let the like flag and
 * count change in place.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 动态评论
 */
public class DynamicComment implements Serializable {

    /**
     * A boxed Long, so it may be null, and unboxing it to a long then throws NullPointerException.
     */
    public Long commentTime;
    public String content;
    public int giveLikeNumber;
    public int isGiveALike;
    public int replyNumber;
    public int userCommentId;
    public int userId;
    public String userImg;
    public String userName;
    /**
     * Nothing here links its size to replyNumber, so the list may hold fewer entries than
     * replyNumber counts.
     */
    public List<UserCommentSimpleRespListBean> userCommentSimpleRespList;

    public Long getCommentTime() {
        return commentTime;
    }

    public String getContent() {
        return content;
    }

    public int getGiveLikeNumber() {
        return giveLikeNumber;
    }

    public int getIsGiveALike() {
        return isGiveALike;
    }

    public int getReplyNumber() {
        return replyNumber;
    }

    public int getUserCommentId() {
        return userCommentId;
    }

    public List<UserCommentSimpleRespListBean> getUserCommentSimpleRespList() {
        return userCommentSimpleRespList;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Neither this setter nor setIsGiveALike touches the other field. For example, a like that
     * raises giveLikeNumber from 5 to 6 also needs setIsGiveALike to record the new flag.
     */
    public void setGiveLikeNumber(int giveLikeNumber) {
        this.giveLikeNumber = giveLikeNumber;
    }

    public void setIsGiveALike(int isGiveALike) {
        this.isGiveALike = isGiveALike;
    }

    /**
     * Also Serializable, which is required to serialize a comment together with its reply list.
     */
    public static class UserCommentSimpleRespListBean implements Serializable{

        public int byReplyUserId;
        public String byReplyUserName;
        public String content;
        public int replyType;
        public int userCommentId;
        public int userId;
        public String userName;

        public String getByReplyUserName() {
            return byReplyUserName;
        }

        public String getContent() {
            return content;
        }

        public int getReplyType() {
            return replyType;
        }

        public String getUserName() {
            return userName;
        }
    }
}

/*
 * Holds one entry of a follow or fan list: the user's id, image, name, signature and title, the
 * follow state, the follow record id and whether the target is a host or a user. setAttention lets
 * the follow state change in place.
 */
package com.obvario.xiangzhi.bean;

/**
 * 我的关注 和 粉丝
 */
public class FollowAndFans {
    public int attention;
    public int attentionId;
    public int userId;
    public String userImg;
    public String userName;
    public String userSignature;
    public String userTitle;
    public int targetType;  // 关注的对象类型 0-主播（默认） 1-用户

    public int getAttention() {
        return attention;
    }

    public int getTargetType() {
        return targetType;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setAttention(int attention) {
        this.attention = attention;
    }

    /**
     * The output is labelled Follow and leaves out userTitle and targetType, so log lines show
     * only the listed fields.
     */
    @Override
    public String toString() {
        return "Follow{" +
                "attention=" + attention +
                ", attentionId=" + attentionId +
                ", userId=" + userId +
                ", userImg='" + userImg + '\'' +
                ", userName='" + userName + '\'' +
                ", userSignature='" + userSignature + '\'' +
                '}';
    }
}

/*
 * Holds one user who liked a post, with their image, name, the like or follow time and their
 * follow flag.
 */
package com.obvario.xiangzhi.bean;

/**
 * 动态点赞
 */
public class DynamicPraise {
    public int attention; // 关注， 1-已关注  0-未关注 （默认）
    /**
     * A boxed Long, so null is possible and must be checked before unboxing.
     */
    public Long createTime; // 点赞时间、关注时间
    public int userId;
    public String userImg;
    public String userName;

    public int getAttention() {
        return attention;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }
}

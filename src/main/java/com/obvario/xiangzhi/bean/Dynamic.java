/*
 * Serializable record of one post with its title, text, image, style and owner, plus its author,
 * release time, comment, like and share counts, and its like and collect flags held as ints.
 */
package com.obvario.xiangzhi.bean;

import java.io.Serializable;

public class Dynamic implements Serializable {

    public int commentNumber;
    public int dynamicBelong;
    public String dynamicContent;
    public int dynamicId;
    public String dynamicImg;
    public int dynamicStyle;
    public String dynamicTitle;
    /**
     * There are no setters here, so the like and collect fields change only through the public
     * fields, unlike DynamicComment, which has setters for its like state.
     */
    public int giveALikeNumber;  // 点赞数量
    public int isCollection; // 是否收藏
    public int isLike; // 是否点赞
    public long releaseTime;
    public int shareNumber;
    public int userId;
    public String userImg;
    public String userName;

    public int getCommentNumber() {
        return commentNumber;
    }

    public int getDynamicBelong() {
        return dynamicBelong;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public int getDynamicId() {
        return dynamicId;
    }

    public String getDynamicImg() {
        return dynamicImg;
    }

    public String getDynamicTitle() {
        return dynamicTitle;
    }

    public int getGiveALikeNumber() {
        return giveALikeNumber;
    }

    public int getIsCollection() {
        return isCollection;
    }

    public int getIsLike() {
        return isLike;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public int getShareNumber() {
        return shareNumber;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }
}

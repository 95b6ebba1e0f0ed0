/*
 * Holds one reply under a comment: its text, chapter and comment ids, replying user, target user
 * and a String type; only the text and the user name have getters.
 */
package com.obvario.xiangzhi.bean;

/**
 * 回复(也是评论)
 */
public class CommentReply {
    public String replyContent;  //回复内容
    public int chapterId;   //章节id
    public int commentId;   //评论id
    public int userId;  //用户Id
    public String userImg;    //用户头像
    public String userName;   //用户姓名
    public String replyType;
    public int sendUserId;
    public String sendUserName;

    public String getReplyContent() {
        return replyContent;
    }

    public String getUserName() {
        return userName;
    }
}

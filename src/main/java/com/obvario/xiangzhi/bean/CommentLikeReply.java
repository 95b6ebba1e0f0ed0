/*
 * Carries a comment id together with its like count.
 */
package com.obvario.xiangzhi.bean;

/**
 * 点赞成功实体类
 */
public class CommentLikeReply {
    public int commentId; // 评论Id
    public int likeCount; // 点赞数量

    public int getLikeCount() {
        return likeCount;
    }
}

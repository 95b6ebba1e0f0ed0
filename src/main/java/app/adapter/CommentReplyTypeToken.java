package app.adapter;

import com.obvario.xiangzhi.bean.GetCommentReplyOut;

import d.e.c.w.a_2;

/**
 * Its e() result is the Type handed to CommentReplyPageCallback.
 */
public class CommentReplyTypeToken extends a_2<GetCommentReplyOut> {

    public CommentReplyTypeToken(CommentAdapter2 host) {
    }
}

package app.adapter;

import com.obvario.xiangzhi.bean.GetCommentReplyOut;

import com.google.gson.reflect.TypeToken;

/**
 * Its getType() result is the Type handed to CommentReplyPageCallback.
 */
public class CommentReplyTypeToken extends TypeToken<GetCommentReplyOut> {

    public CommentReplyTypeToken(ChapterCommentAdapter host) {
    }
}

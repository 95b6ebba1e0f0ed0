package app.adapter;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.bean.GetCommentReplyOut;

/**
 * A TypeToken subclass whose getType() yields GetCommentReplyOut, the type JsonCallback parses
 * into.
 */
public class CommentReplyType extends TypeToken<GetCommentReplyOut> {
    public CommentReplyType(CommentAdapter adapter) {
    }
}

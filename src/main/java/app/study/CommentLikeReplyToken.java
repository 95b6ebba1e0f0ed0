/*
 * Gson type token that captures CommentLikeReply as the generic type for parsing like-toggle
 * answers.
 */
package app.study;

import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.CommentLikeReply;

import com.google.gson.reflect.TypeToken;

public class CommentLikeReplyToken extends TypeToken<CommentLikeReply> {

    public CommentLikeReplyToken(CourseInfoActivity activity) {
        super();
    }
}

package app.study;

import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.CommentLikeReply;

import d.e.c.w.a_2;

public class CommentLikeReplyToken extends a_2<CommentLikeReply> {

    public CommentLikeReplyToken(CourseInfoActivity activity) {
        super();
    }
}

package app.study;

import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.CommentItem;
import com.obvario.xiangzhi.bean.CommentLikeReply;

import app.base.JsonCallback;
import d.g.a.k.d_2;

import java.lang.reflect.Type;

public class CommentLikeCallback extends JsonCallback<CommentLikeReply> {

    public final CourseInfoActivity activity;
    public final int position;

    public CommentLikeCallback(CourseInfoActivity activity, Type type, int position) {
        super(type);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void handleSuccess(String s, d_2<CommentLikeReply> response) {
        ((CommentItem) CourseInfoActivity.getComments(activity).get(position)).setGiveLike(response.a().getLikeCount());
        if (((CommentItem) CourseInfoActivity.getComments(activity).get(position)).getLikeState() == 0) {
            ((CommentItem) CourseInfoActivity.getComments(activity).get(position)).setLikeState(1);
        } else {
            ((CommentItem) CourseInfoActivity.getComments(activity).get(position)).setLikeState(0);
        }

        CourseInfoActivity.getCommentAdapter(activity).notifyDataSetChanged();
    }
}

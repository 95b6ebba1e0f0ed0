/*
 * Applies the answer to a like toggle made from the course info screen: it writes the new like
 * count into the comment at the stored position, flips its like state between 0 and 1, and
 * refreshes that activity's comment adapter.
 */
package app.study;

import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.CommentLikeReply;

import app.base.JsonCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Type;

public class CommentLikeCallback extends JsonCallback<CommentLikeReply> {

    public final CourseInfoActivity activity;
    /**
     * Index into the activity's comments at request time; the answer is applied at that same
     * index.
     */
    public final int position;

    public CommentLikeCallback(CourseInfoActivity activity, Type type, int position) {
        super(type);
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void handleSuccess(String s, Response<CommentLikeReply> response) {
        activity.getComments().get(position).setGiveLike(response.body().getLikeCount());
        if (activity.getComments().get(position).getLikeState() == 0) {
            activity.getComments().get(position).setLikeState(1);
        } else {
            activity.getComments().get(position).setLikeState(0);
        }

        activity.getCommentAdapter().notifyDataSetChanged();
    }
}

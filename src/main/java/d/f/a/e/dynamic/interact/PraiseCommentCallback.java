/*
 * Handles the result of a like or unlike request for one comment. On success it flips the like
 * flag and moves the like count to match, then puts the comment back at its index in the
 * fragment's list and redraws the adapter.
 */
package d.f.a.e.dynamic.interact;

import com.obvario.xiangzhi.bean.DynamicComment;

import app.base.JsonCallback;
import com.lzy.okgo.model.Response;

public class PraiseCommentCallback extends JsonCallback<String> {

	public final CommentFragment fragment;
	public final DynamicComment comment;
	public final int position;

	public PraiseCommentCallback(CommentFragment fragment, Class responseType, DynamicComment comment,
	                             int position) {
		super(responseType);
		this.fragment = fragment;
		this.comment = comment;
		this.position = position;
	}

	@Override
	public void handleSuccess(String body, Response<String> response) {
		int praiseNumber = comment.getGiveLikeNumber();
		int giveALike = comment.getIsGiveALike();
		// For example, flag 1 with count 5 becomes flag 0 with count 4; any other flag becomes 1
		// and the count rises by one.
		if (giveALike == 1) {
			comment.setGiveLikeNumber(praiseNumber - 1);
			comment.setIsGiveALike(0);
		} else {
			comment.setGiveLikeNumber(praiseNumber + 1);
			comment.setIsGiveALike(1);
		}
		fragment.comments.remove(position);
		fragment.comments.add(position, comment);
		fragment.adapter.notifyDataSetChanged();
	}
}

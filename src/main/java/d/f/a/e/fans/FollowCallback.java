/*
 * Handles the result of a follow or unfollow request for one entry in the fans list. An error is
 * shown as a toast; success flips the entry's attention flag, reinserts the entry at its index,
 * redraws the adapter and shows the response body.
 */
package d.f.a.e.fans;

import com.obvario.xiangzhi.activity.fans_follow.FansActivity;
import com.obvario.xiangzhi.bean.FollowAndFans;

import app.base.JsonCallback;
import com.lzy.okgo.model.Response;

public class FollowCallback extends JsonCallback<String> {

	public final FansActivity activity;
	public final FollowAndFans fans;
	public final int position;

	public FollowCallback(FansActivity activity, Class responseType, FollowAndFans fans,
	                      int position) {
		super(responseType);
		this.activity = activity;
		this.fans = fans;
		this.position = position;
	}

	@Override
	public void handleError(String body, Response<String> response) {
		super.handleError(body, response);
		activity.showToast(body);
	}

	@Override
	public void handleSuccess(String body, Response<String> response) {
		int attention = fans.getAttention();
		// A flag of 1 becomes 0, and any other value becomes 1.
		fans.setAttention(attention == 1 ? 0 : 1);
		activity.getFansList().remove(position);
		activity.getFansList().add(position, fans);
		activity.getAdapter().notifyDataSetChanged();
		activity.showToast(body);
	}
}

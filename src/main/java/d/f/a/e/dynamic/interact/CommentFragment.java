/*
 * Shows a paged, pull-to-refresh list of the comments on one dynamic and lets the user post a
 * comment or like one. onCreateView reads the dynamic from the arguments, builds the list and then
 * loads page 1. Refresh reloads page 1, and load-more asks for the next page of ten until the
 * server total is reached. The comments list is shared with the adapter and with
 * PraiseCommentCallback, which edits entries in place after a like request succeeds.
 */
package d.f.a.e.dynamic.interact;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.dynamic.CommentInfoActivity;
import com.obvario.xiangzhi.bean.BasePaging;
import com.obvario.xiangzhi.bean.Dynamic;
import com.obvario.xiangzhi.bean.DynamicComment;

import app.adapter.DynamicCommentAdapter;
import app.base.BaseFragment;
import app.base.JsonCallback;
import app.databinding.FragmentDynamicCommentBinding;
import app.util.ApiRequests;
import app.util.ParamsEncoder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CommentFragment extends BaseFragment implements View.OnClickListener {

	public FragmentDynamicCommentBinding binding;
	/**
	 * Total comment count reported by the server; load-more compares it with the pages fetched so
	 * far.
	 */
	public int totalCount = 0;
	/**
	 * Page number the server returned for the last successful load, starting at 1.
	 */
	public int currentPage = 1;
	public FragmentActivity context;
	/**
	 * Backing list handed to the adapter, so changes made here show after notifyDataSetChanged.
	 */
	public final List<DynamicComment> comments = new ArrayList<>();
	public Dynamic dynamic;
	public DynamicCommentAdapter adapter;

	/**
	 * Fetches one page of ten comments for the current dynamic. With refresh true the list is
	 * replaced and the refresh spinner is closed; otherwise the page is appended through the
	 * adapter. On failure, only the indicator that started the request is reset.
	 */
	public final void loadComments(final int pageNum, final boolean refresh) {
		Map<String, Object> params = new HashMap<>();
		params.put("pageNum", pageNum);
		params.put("pageSize", 10);
		params.put("commentType", 1);
		params.put("targetId", dynamic.getDynamicId());

		BodyRequest request = OkGo.post("http://api.example/user/comment/getTargetComments");
		request.upJson(ParamsEncoder.toJson(params));
		request.execute(new JsonCallback<BasePaging<DynamicComment>>(
				new TypeToken<BasePaging<DynamicComment>>() {
				}.getType()) {
			@Override
			public void handleError(String body, Response<BasePaging<DynamicComment>> response) {
				super.handleError(body, response);
				if (refresh) {
					binding.refreshLayout.finishRefresh(false);
				} else {
					adapter.getLoadMoreModule().loadMoreFail();
				}
			}

			@Override
			public void handleSuccess(String body, Response<BasePaging<DynamicComment>> response) {
				BasePaging<DynamicComment> basePaging = response.body();
				// Page and total come from the response rather than the request, so the load-more
				// check uses what the server confirmed.
				currentPage = basePaging.getPageNum();
				totalCount = basePaging.getTotal();
				if (refresh) {
					comments.clear();
					comments.addAll(basePaging.getList());
					binding.refreshLayout.finishRefresh();
					// Also closes any pending load-more state, since the list has just been
					// replaced.
					adapter.getLoadMoreModule().loadMoreComplete();
				} else {
					adapter.getLoadMoreModule().loadMoreComplete();
					adapter.addData(basePaging.getList());
				}
				adapter.notifyDataSetChanged();
			}
		});
	}

	public final void initRecyclerView() {
		final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
		layoutManager.setOrientation(RecyclerView.VERTICAL);
		binding.recyclerView.setLayoutManager(layoutManager);
		DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
		dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(context,
				R.drawable.shape_rv_divider_item)));
		binding.recyclerView.addItemDecoration(dividerItemDecoration);

		adapter = new DynamicCommentAdapter(R.layout.item_recycle_dynamic_comment, comments, context);
		binding.recyclerView.setAdapter(adapter);

		// Only these child views report child clicks; the listener below acts only on the praise
		// area.
		adapter.addChildClickViewIds(R.id.ll_praise, R.id.iv_more, R.id.tv_name, R.id.iv_head);
		adapter.setOnItemChildClickListener((baseAdapter, view, position) -> {
			final DynamicComment comment = comments.get(position);
			if (view.getId() == R.id.ll_praise) {
				// Sends a like or an unlike depending on the comment's current flag; the callback
				// flips the local flag and count on success.
				ApiRequests.likeOrCancel(comment.getUserCommentId(), 4, 1, comment.getIsGiveALike())
						.execute(new PraiseCommentCallback(CommentFragment.this, String.class, comment, position));
			}
		});
		adapter.setOnItemClickListener((baseAdapter, view, position) -> {
			Intent intent = new Intent(context, CommentInfoActivity.class);
			final DynamicComment comment = comments.get(position);
			intent.putExtra("dynamicComment", comment);
			intent.putExtra("dynamicId", dynamic.getDynamicId());
			startActivity(intent);
		});
	}

	@Override
	public void onClick(View v) {
		// A successful post clears the input and triggers a refresh, which reloads page 1 so the
		// new comment appears.
		if (v.getId() == R.id.tv_comment_publish) {
			String comment = binding.commentInput.getText().toString();
			ApiRequests.postComment(dynamic.getDynamicId(), 1, comment, -1)
					.execute(new JsonCallback<String>(String.class) {
						@Override
						public void handleError(String body, Response<String> response) {
							super.handleError(body, response);
							showToast(body);
						}

						@Override
						public void handleSuccess(String body, Response<String> response) {
							showToast(body);
							binding.commentInput.setText("");
							binding.refreshLayout.autoRefresh();
						}
					});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_comment, container, false);
		binding.setClickListener(this);

		context = getHostActivity();
		dynamic = (Dynamic) getArgs().getSerializable("dynamic");

		initRecyclerView();

		// The first load needs initRecyclerView to have run, because the callback uses the
		// adapter.
		loadComments(1, true);
		binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadComments(1, true));
		adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
			// Example: with a total of 25 at page 2, 25 <= 20 is false, so page 3 is requested; at
			// page 3, 25 <= 30 ends paging.
			if (totalCount <= currentPage * 10) {
				adapter.getLoadMoreModule().loadMoreEnd();
			} else {
				loadComments(currentPage + 1, false);
			}
		});

		return binding.getRoot();
	}
}

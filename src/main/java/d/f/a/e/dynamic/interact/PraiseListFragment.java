/*
 * Shows a paged, pull-to-refresh list of the likes on one dynamic, which is read from the fragment
 * arguments. Page 1 loads when the view is created and on each refresh; load-more requests the
 * next page of ten until the server total is covered. The praises list is the adapter's backing
 * list, so loaded pages show after notifyDataSetChanged.
 */
package d.f.a.e.dynamic.interact;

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
import com.obvario.xiangzhi.bean.BasePaging;
import com.obvario.xiangzhi.bean.Dynamic;
import com.obvario.xiangzhi.bean.DynamicPraise;

import app.adapter.DynamicPraiseAdapter;
import app.base.BaseFragment;
import app.base.JsonCallback;
import app.databinding.PraiseListBinding;
import app.util.ParamsEncoder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.BodyRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PraiseListFragment extends BaseFragment {

	public PraiseListBinding binding;
	public int totalCount = 0;
	public int currentPage = 1;
	public FragmentActivity context;
	public final List<DynamicPraise> praises = new ArrayList<>();
	public Dynamic dynamic;
	public DynamicPraiseAdapter adapter;

	/**
	 * Requests one page of ten likes for the dynamic. With refresh true the list is replaced and
	 * the refresh spinner is closed; with false the page is appended through the adapter and the
	 * load-more indicator is closed.
	 */
	public final void loadPraises(final int pageNum, final boolean refresh) {
		Map<String, Object> map = new HashMap<>();
		map.put("pageNum", pageNum);
		map.put("pageSize", 10);
		map.put("targetType", 1);
		map.put("targetId", dynamic.getDynamicId());

		BodyRequest request = OkGo.post("http://api.example/user/likeCollection/getTargetLikes");
		request.upJson(ParamsEncoder.toJson(map));
		request.execute(new JsonCallback<BasePaging<DynamicPraise>>(new TypeToken<BasePaging<DynamicPraise>>() {
		}.getType()) {
			@Override
			public void handleSuccess(String body, Response<BasePaging<DynamicPraise>> response) {
				BasePaging<DynamicPraise> basePaging = response.body();
				// Paging state comes from the response, so the next load-more asks for the page
				// after the one the server actually returned.
				currentPage = basePaging.getPageNum();
				totalCount = basePaging.getTotal();
				if (refresh) {
					praises.clear();
					praises.addAll(basePaging.getList());
					binding.refreshLayout.finishRefresh();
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

		// The adapter is given the praises list, which loadPraises clears and refills on refresh.
		adapter = new DynamicPraiseAdapter(R.layout.item_recycle_dynamic_praise, praises, context);
		binding.recyclerView.setAdapter(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_dynamic_praise, container, false);

		context = getHostActivity();
		dynamic = (Dynamic) getArgs().getSerializable("dynamic");

		// Must run before adapter.getLoadMoreModule() below, which would otherwise hit a null adapter.
		initRecyclerView();

		loadPraises(1, true);
		// Pull-to-refresh always starts again from page 1.
		binding.refreshLayout.setOnRefreshListener(refreshLayout -> loadPraises(1, true));
		adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
			// Paging ends once pages times ten reaches the total: with a total of 10 at page 1, 10
			// <= 10 holds, so no second request is made; with a total of 11, page 2 is fetched.
			if (totalCount <= currentPage * 10) {
				adapter.getLoadMoreModule().loadMoreEnd();
			} else {
				loadPraises(currentPage + 1, false);
			}
		});

		return binding.getRoot();
	}
}

/*
 * Shows a vertical list with dividers; the "type" argument set by newInstance picks the row layout
 * and click behavior. Type 1 uses the post layout and opens DynamicActivity on any row tap. Any
 * other type uses the collect-course layout with no click handler. Both cases build a
 * FoldableAdapter over a fresh list from ItemListFactory.createItems(), inside the professor list
 * layout and binding.
 */
package app.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.dynamic.DynamicActivity;

import app.adapter.FoldableAdapter;
import app.base.BaseFragment;
import app.data.ItemListFactory;
import app.databinding.ProfessorListBinding;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.Objects;

public class CollectListFragment extends BaseFragment {
    public ProfessorListBinding binding;
    public FragmentActivity activity;

    /**
     * Stores type in the arguments Bundle, not a field. Android restores the arguments when it
     * recreates the fragment through its no-argument constructor, so the type survives recreation.
     */
    public static CollectListFragment newInstance(int type) {
        CollectListFragment f = new CollectListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_professor, container, false);
        // The host activity serves as the context for the layout manager, the divider and the
        // launch intent.
        activity = getHostActivity();
        Bundle bundle = getArgs();

        // A missing "type" reads as 0, which takes the non-1 branch.
        int type = bundle.getInt("type", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.professorList.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, RecyclerView.VERTICAL);
        // requireNonNull throws at once if the divider drawable cannot be resolved, rather than
        // handing null to the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity, R.drawable.shape_rv_divider_item)));
        binding.professorList.addItemDecoration(dividerItemDecoration);
        BaseQuickAdapter<?, ?> adapter;
        if (type == 1) {
            adapter = new FoldableAdapter(R.layout.item_recycle_post_1, ItemListFactory.createItems(), false);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The position is ignored: every row opens the same screen, with no extras.
                    startActivity(new Intent(activity, DynamicActivity.class));
                }
            });
        } else {
            adapter = new FoldableAdapter(R.layout.item_recycle_collect_course, ItemListFactory.createItems(), false);
        }
        binding.professorList.setAdapter(adapter);
        // The binding's root view becomes the fragment's view. The binding is kept in a field for
        // later access.
        return binding.getRoot();
    }

}

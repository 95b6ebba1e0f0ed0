/*
 * Binds the top navigation entries into one vlayout DelegateAdapter section. Each row shows an
 * entry's title and image, and a tap opens one of two list screens depending on the title. The
 * caller supplies the context, layout helper, row layout and list. The list is held by reference
 * and read on every count and bind, so changes to it show after the adapter is notified.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.home.CourseListActivity;
import com.obvario.xiangzhi.activity.professor.ProfessorListActivity;
import com.obvario.xiangzhi.bean.SysHomeTopNavi;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

import java.util.List;

/**
 * Adapter for the top navigation entries. onCreateLayoutHelper() returns the layout helper given at construction.
 */
public class BannerNaviAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    /**
     * Used to inflate rows, load images and start the target activity.
     */
    public final Context context;
    public final int layoutId;
    public final LayoutHelper layoutHelper;
    /**
     * Not final, so the list can be replaced; each count and bind reads whichever list the field
     * holds at that moment.
     */
    public List<SysHomeTopNavi> navis;

    public BannerNaviAdapter(Context context, LayoutHelper layoutHelper, int layout, List<SysHomeTopNavi> navis) {
        this.layoutHelper = layoutHelper;
        this.navis = navis;
        this.layoutId = layout;
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder viewHolder, int position) {
        // The position indexes navis directly, so it must stay below the size getItemCount
        // reported.
        final SysHomeTopNavi banner = navis.get(position);
        TextView textView = viewHolder.getView(R.id.tv_type_title);
        textView.setText(banner.getProjectTitle());
        Glide.with(context).load(banner.getProjectImg()).into((QMUIRadiusImageView) viewHolder.getView(R.id.iv_type_icon));
        viewHolder.itemView.setOnClickListener(v -> {
            Intent intent;

            // The title alone picks the target. Only the entry titled "更多名师" (more teachers) opens
            // the professor list, with no extras. Every other entry opens the course list with its
            // title and id as extras. With the literal first, a null title takes the course branch
            // instead of throwing.
            if ("更多名师".equals(banner.getProjectTitle())) {
                //更多名师
                intent = new Intent(context, ProfessorListActivity.class);
            } else {
                //更多课程
                intent = new Intent(context, CourseListActivity.class);
                intent.putExtra("projectTitle", banner.getProjectTitle());
                intent.putExtra("courseTypeId", banner.getProjectId());
            }
            context.startActivity(intent);
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // layout params.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return navis.size();
    }
}

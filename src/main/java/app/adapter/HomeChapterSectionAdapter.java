/*
 * Gives a vlayout DelegateAdapter one outer row for each chapter subtype, arranged by the helper
 * passed in. Each bind fills the header texts and attaches a new vertical list of that subtype's
 * courses. Tapping a course opens CourseInfoActivity with that course's id. The section list is
 * held as given, so the host must notify this adapter after changing it.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.activity.CourseInfoActivity;
import com.obvario.xiangzhi.bean.HomeChapter;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * One row per chapter section: the subtype name and title above a nested vertical list of
 * SubTypeHomeCourseAdapter items.
 */
public class HomeChapterSectionAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    public final LayoutHelper layoutHelper;
    public final List<HomeChapter.HomeTypeCourse> sections;
    public final int layoutId;
    public final Context context;


    public HomeChapterSectionAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<HomeChapter.HomeTypeCourse> sections) {
        super();
        this.layoutHelper = layoutHelper;
        this.sections = sections;
        this.layoutId = layoutId;
        this.context = context;
    }

    /**
     * Returns the constructor's helper, so the host alone decides how this section is arranged
     * among the other delegates.
     */
    @Override public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override public void onBindViewHolder(BaseViewHolder view, final int position) {
        final HomeChapter.HomeTypeCourse section = this.sections.get(position);
        ((TextView) view.getView(R.id.tv_course)).setText(section.getSubTypeName());
        ((TextView) view.getView(R.id.tv_more_course)).setText(section.getSubTypeTitle());
        RecyclerView recyclerView = view.getView(R.id.rv_category_course);
        // A new nested adapter and layout manager are made on each bind, so a recycled row shows
        // only the current section's courses.
        BaseQuickAdapter<HomeChapter.HomeCourse, BaseViewHolder> adapter = new SubTypeHomeCourseAdapter(R.layout.item_recycle_sub_type_home_course, section.getCourseList(), context);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position indexes the same list the nested adapter was built on. For
                // example, tapping the third course sends getCourseList().get(2)'s id under the
                // "id" extra.
                Intent intent = new Intent(context, CourseInfoActivity.class);
                intent.putExtra("id", section.getCourseList().get(position).getCourseId());
                context.startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflates with the parent only for layout params and does not attach, since RecyclerView
        // adds the view itself. viewType is ignored because all rows share one layout.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(this.layoutId, parent, false));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}

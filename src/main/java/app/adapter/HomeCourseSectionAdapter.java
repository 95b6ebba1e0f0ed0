/*
 * Gives a vlayout DelegateAdapter one outer row for each home course type. The header shows the
 * type and subtype titles, and a nested SubTypeCourseAdapter lists that type's courses. A course
 * tap starts CourseInfoActivity with the course id as the "id" extra. Sections come straight from
 * the list passed in, so the host must notify this adapter after changing it.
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
import com.obvario.xiangzhi.bean.Course;
import com.obvario.xiangzhi.bean.GetHomeCourseOut;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class HomeCourseSectionAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    public final LayoutHelper layoutHelper;
    public final List<GetHomeCourseOut.HomeTypeCourse> sections;
    public final int layoutId;
    public final Context context;


    public HomeCourseSectionAdapter(Context context, LayoutHelper layoutHelper, int layoutId, List<GetHomeCourseOut.HomeTypeCourse> sections) {
        super();
        this.layoutHelper = layoutHelper;
        this.sections = sections;
        this.layoutId = layoutId;
        this.context = context;
    }

    /**
     * Returns the helper from the constructor, leaving the arrangement of this section to the
     * host.
     */
    @Override public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    /**
     * A new SubTypeCourseAdapter and click listener are built on every bind, so a recycled row never
     * keeps the previous section's courses.
     */
    @Override public void onBindViewHolder(BaseViewHolder view, final int position) {
        // The header uses the section's type title, and its subtype title fills the "more" text.
        final GetHomeCourseOut.HomeTypeCourse section = this.sections.get(position);
        ((TextView) view.getView(R.id.tv_course)).setText(section.getTypeTitle());
        ((TextView) view.getView(R.id.tv_more_course)).setText(section.getSubTypeTitle());
        RecyclerView recyclerView = view.getView(R.id.rv_category_course);
        BaseQuickAdapter<Course, BaseViewHolder> adapter = new SubTypeCourseAdapter(R.layout.item_recycle_sub_type_home_course, section.getCourseList(), context);
        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(context, CourseInfoActivity.class);
                // position is the index in the nested list, which matches section.getCourseList()
                // because the nested adapter wraps that same list. Tapping the first course sends
                // getCourseList().get(0)'s id.
                intent.putExtra("id", section.getCourseList().get(position).getCourseId());
                context.startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The inner list may change size with its content, and nested scrolling is off, so
        // scrolling is left to the outer list.
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }

    @Override public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Every row inflates the same layoutId without attaching to the parent; viewType is not
        // consulted.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(this.layoutId, parent, false));
    }

    /**
     * One row per section; an empty list gives no rows at all.
     */
    @Override public int getItemCount() {
        return sections.size();
    }
}

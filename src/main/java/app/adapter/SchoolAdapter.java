/*
 * Shows one school name per row; the row layout is the resource id passed in, and LoadMoreModule
 * adds load-more paging support.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.School;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class SchoolAdapter extends BaseQuickAdapter<School, BaseViewHolder> implements LoadMoreModule {

    public SchoolAdapter(int layoutResId, List<School> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, School item) {
        holder.setText(R.id.tv_schoolName, item.getSchoolName());
    }
}

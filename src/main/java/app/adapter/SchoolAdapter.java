package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.School;

import d.b.a.d.a.a_2;
import d.b.a.d.a.f.d_2;

import java.util.List;

public class SchoolAdapter extends a_2<School, BaseViewHolder> implements d_2 {

    public SchoolAdapter(int layoutResId, List<School> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void l(BaseViewHolder holder, School item) {
        // Each row shows only the school name. No image or click handling is set up here.
        holder.setText(R.id.tv_schoolName, item.getSchoolName());
    }
}

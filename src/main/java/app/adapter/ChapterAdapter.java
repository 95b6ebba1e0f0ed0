package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Chapter;

import d.b.a.d.a.a_2;
import d.b.a.d.a.f.d_2;

import java.util.List;

public class ChapterAdapter extends a_2<Chapter, BaseViewHolder> implements d_2 {

    public ChapterAdapter(int layoutResId, List<Chapter> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void l(BaseViewHolder holder, Chapter item) {
        // Each row shows only the chapter name. No image or click handling is set up here.
        holder.setText(R.id.tv_name, item.getChapterName());
    }
}

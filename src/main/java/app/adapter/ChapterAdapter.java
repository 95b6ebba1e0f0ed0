/*
 * Shows chapters one row each, filling only the name; the row layout is the resource id passed in,
 * and LoadMoreModule adds the library's load-more paging support.
 */
package app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Chapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ChapterAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> implements LoadMoreModule {

    public ChapterAdapter(int layoutResId, List<Chapter> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Chapter item) {
        holder.setText(R.id.tv_name, item.getChapterName());
    }
}

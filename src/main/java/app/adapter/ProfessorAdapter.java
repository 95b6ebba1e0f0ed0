/*
 * Binds professor rows with name, reputation text and head image. A failed image load shows the
 * touxiang mipmap, and no placeholder is set.
 */
package app.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Professor;
import com.obvario.xiangzhi.widget.BaseImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ProfessorAdapter extends BaseQuickAdapter<Professor, BaseViewHolder> implements LoadMoreModule {
    public final Context context;

    public ProfessorAdapter(int layoutResId, List<Professor> data, Context mCtx) {
        super(layoutResId, data);
        context = mCtx;
    }

    @Override
    public void convert(BaseViewHolder helper, Professor item) {
        helper.setText(R.id.tv_professor_name, item.getProfessorName())
                .setText(R.id.tv_professor_grade, item.getProfessorReputation());
        BaseImageView imageView = helper.getView(R.id.iv_professor_head);
        // With no placeholder, the view keeps whatever it showed before until the load finishes or
        // fails.
        Glide.with(context).load(item.getProfessorImg())
                .error(R.mipmap.touxiang)
                .into(imageView);
    }
}

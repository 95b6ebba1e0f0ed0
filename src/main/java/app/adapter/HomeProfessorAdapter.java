/*
 * Binds professor cards sized so that two fit across the screen, each with a name, a reputation, a
 * follow button and a head image loaded by Glide. The button's colour and text follow isFocused.
 * Every bind recomputes the width and replaces the item's layout params.
 */
package app.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Professor;
import com.obvario.xiangzhi.widget.BaseImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import app.util.ScreenUtils;

import java.util.List;

public class HomeProfessorAdapter extends BaseQuickAdapter<Professor, BaseViewHolder> implements LoadMoreModule {

    public final Context context;

    public HomeProfessorAdapter(int layoutResId, List<Professor> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, Professor item) {
        // The width is read again on each bind, so each row uses whatever ScreenUtils returns at
        // that moment.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Each item is half the screen width minus UIUtil.dip2px(context, 8.0), so two items fit across
        // one screen. For example, a 1080 px screen gives 540 minus that value.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(screenWidth / 2 - UIUtil.dip2px(context, 8.0), ViewGroup.LayoutParams.WRAP_CONTENT);
        // New params on every bind override any width set in the item layout. The height wraps the
        // content.
        holder.itemView.setLayoutParams(params);
        holder.setText(R.id.tv_professor_name, item.getProfessorName())
                .setText(R.id.tv_professor_grade, item.getProfessorReputation());

        // Colour and text are set together, so the button's look and label always agree.
        QMUIRoundButton bt_is_follow = holder.getView(R.id.bt_is_follow);
        // Only 1 counts as followed; any other value shows "+关注". Both branches set colour and
        // text because a reused holder keeps the previous professor's button state.
        if (item.getIsFocused() == 1) {
            bt_is_follow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorTheme));
            bt_is_follow.setText("已关注");
        } else {
            bt_is_follow.setBackgroundColor(ContextCompat.getColor(context, R.color.colorF20837));
            bt_is_follow.setText("+关注");
        }
        holder.getView(R.id.fl_is_follow).setOnClickListener(v -> {
            //点击关注
        });
        // No fallback is set, so Glide also shows the error image when the image URL is null.
        BaseImageView iv_professor_head = holder.getView(R.id.iv_professor_head);
        // If the head image fails to load, ic_launcher_round is shown.
        Glide.with(context).load(item.getProfessorImg()).error(R.mipmap.ic_launcher_round).into(iv_professor_head);
    }
}

/*
 * Renders exam questions as a title plus a RadioGroup filled at bind time with one RadioButton per
 * option, inflated from layout_rb.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.Examination;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ExaminationAdapter extends BaseQuickAdapter<Examination, BaseViewHolder> {
    public final Context context;

    public ExaminationAdapter(int layoutResId, List<Examination> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void convert(BaseViewHolder holder, Examination item) {
        // With recycling off, a holder is never handed to another question, which matters because
        // the loop below only adds buttons to the group and never removes any.
        holder.setIsRecyclable(false);
        // The prefix is the holder's layout position, so a row at position 2 reads "2." followed
        // by the title.
        holder.setText(R.id.tv_title, holder.getLayoutPosition() + "." + item.getProblemTitle());

        RadioGroup rg = holder.getView(R.id.examRg);
        List<Examination.OptionRespListBean> optionData = item.getOptionRespList();
        for (int i = 0; i < optionData.size(); i++) {
            // Each option gets its own button inflated without a parent and added at wrap-content
            // size; the RadioGroup then keeps at most one of them checked.
            RadioButton rb = (RadioButton) LayoutInflater.from(context).inflate(R.layout.layout_rb, null);
            rb.setText(optionData.get(i).getOptionContent());
            rg.addView(rb, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }
}

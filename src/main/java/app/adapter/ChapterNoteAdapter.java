/*
 * Shows each chapter note as a name plus a collapsible note body. Both the button and the whole
 * row toggle the body between hidden and shown, switching the button's label and color to match.
 * The open or closed state lives only in the text view's visibility, not in the item.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.MyChapterNoteItem;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class ChapterNoteAdapter extends BaseQuickAdapter<MyChapterNoteItem, BaseViewHolder> implements LoadMoreModule {

    public ChapterNoteAdapter(int layoutResId, List<MyChapterNoteItem> data, Context mCtx) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, MyChapterNoteItem item) {


        helper.setText(R.id.tv_chapter_name, item.getChapterName())
                .setText(R.id.tv_note_content, item.getNote());

        QMUIRoundButton button = helper.getView(R.id.btn_expand);
        TextView textView = helper.getView(R.id.tv_note_content);
        // Each bind collapses the note again, button included, so a recycled row never shows
        // another item's expanded text. An expanded note collapses once its row is rebound.
        textView.setVisibility(View.GONE);
        button.setText("展开");
        button.setBackgroundColor(Color.parseColor("#2e87ff"));
        // The toggle reads the visibility at click time rather than a stored flag, so the label
        // and color always follow what the text view shows. "展开" (expand) goes with a hidden body
        // and "收起" (collapse) with a shown one, each with its own color.
        View.OnClickListener onClickListener = v -> {
            if (textView.getVisibility() == View.VISIBLE) {
                textView.setVisibility(View.GONE);
                button.setText("展开");
                button.setBackgroundColor(Color.parseColor("#2e87ff"));
            } else {
                textView.setVisibility(View.VISIBLE);
                button.setText("收起");
                button.setBackgroundColor(Color.parseColor("#1E4B4B"));

            }
        };
        button.setOnClickListener(onClickListener);
        // The same listener is set on the row container, so a tap anywhere on the row toggles
        // exactly like the button.
        helper.getView(R.id.ll_notes_chapter).setOnClickListener(onClickListener);
    }
}

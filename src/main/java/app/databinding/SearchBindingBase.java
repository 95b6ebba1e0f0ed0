/*
 * Abstract base for the search binding that only stores the twelve views a subclass passes in,
 * exposing the keyword input, history and hot-search float layouts, result list and empty-state
 * layout as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;

public abstract class SearchBindingBase extends ViewDataBinding {
    /**
     * Slot 2 in SearchBinding, from R.id.et_keyword.
     */
    public final EditText keywordInput;
    /**
     * Hot search and history share the QMUIFloatLayout type: hot search is slot 9 and history slot
     * 7 in SearchBinding, so swapping the arguments would still compile.
     */
    public final QMUIFloatLayout hotSearchLayout;
    public final FrameLayout searchResultLayout;
    public final ImageView backIcon;
    public final ImageView clearHistoryIcon;
    public final BaseTextView hotSearchTitle;
    public final LinearLayout historyTitleLayout;
    public final LinearLayout keywordsLayout;
    /**
     * Slot 12 in SearchBinding, from R.id.ll_search_no_data.
     */
    public final LinearLayout noDataLayout;
    public final QMUIFloatLayout searchHistoryLayout;
    public final RecyclerView searchResultList;
    /**
     * Slot 3, from R.id.tv_search; despite the name its type is a text view.
     */
    public final BaseTextView searchButton;

    public SearchBindingBase(Object bindingComponent, View root, int localFieldCount, EditText keywordInput, QMUIFloatLayout hotSearchLayout, FrameLayout searchResultLayout, ImageView backIcon, ImageView clearHistoryIcon, BaseTextView hotSearchTitle, LinearLayout historyTitleLayout, LinearLayout keywordsLayout, LinearLayout noDataLayout, QMUIFloatLayout searchHistoryLayout, RecyclerView searchResultList, BaseTextView searchButton) {
        super(bindingComponent, root, localFieldCount);
        this.keywordInput = keywordInput;
        this.hotSearchLayout = hotSearchLayout;
        this.searchResultLayout = searchResultLayout;
        this.backIcon = backIcon;
        this.clearHistoryIcon = clearHistoryIcon;
        this.hotSearchTitle = hotSearchTitle;
        this.historyTitleLayout = historyTitleLayout;
        this.keywordsLayout = keywordsLayout;
        this.noDataLayout = noDataLayout;
        this.searchHistoryLayout = searchHistoryLayout;
        this.searchResultList = searchResultList;
        this.searchButton = searchButton;
    }
}

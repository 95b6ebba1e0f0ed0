/*
 * Abstract data-binding base for a publish form. It stores six final references, set once in the
 * constructor: the publish button, a details EditText, a clearable title field, a photo
 * RecyclerView, a float layout and a count text.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class PublishBaseBinding extends ViewDataBinding {

    public final QMUIRoundButton publishButton;

    public final EditText detailsEdit;

    public final ClearEditText titleEdit;

    public final RecyclerView photoList;

    public final QMUIFloatLayout floatLayout;

    public final BaseTextView countText;


    /**
     * The arguments are stored under new names, with button becoming publishButton, details
     * becoming detailsEdit, title becoming titleEdit, gridview becoming photoList, qmuiFloatLayout
     * becoming floatLayout and tvCount becoming countText.
     */
    public PublishBaseBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton button, EditText details,
                                 ClearEditText title, RecyclerView gridview, LinearLayout llayout, QMUIFloatLayout qmuiFloatLayout,View
                                         titleBar, BaseTextView tvCount) {
        super(bindingComponent, root, localFieldCount);
        this.publishButton = button;
        this.detailsEdit = details;
        this.titleEdit = title;
        this.photoList = gridview;
        this.floatLayout = qmuiFloatLayout;
        this.countText = tvCount;
    }
}

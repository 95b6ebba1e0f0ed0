/*
 * Base binding for a MyReadActivity screen. It keeps the list's RecyclerView as a public final
 * field and declares setActivity, which a subclass implements to receive the MyReadActivity for
 * its bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.my.MyReadActivity;
import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class AbstractMyReadBinding extends ViewDataBinding {
    // views
    public final RecyclerView recyclerView;

    public AbstractMyReadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BaseTextView tvSelect
        , RecyclerView recyclerView
        , QMUIRoundButton button
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    public abstract void setActivity(MyReadActivity Activity);

}

/*
 * Abstract binding that keeps the comment input, list, refresh layout and publish text of a
 * comment screen as final fields, plus an activity reference that subclasses store through
 * setActivity. The constructor hands the binding component, root and local field count straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.dynamic.CommentInfoActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommentInfoActivityBinding extends ViewDataBinding {
    public final EditText commentEdit;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView publishText;

    /**
     * Stays null until a subclass's setActivity assigns it.
     */
    public CommentInfoActivity mActivity;
    public CommentInfoActivityBinding(Object bindingComponent, View root, int localFieldCount
        , EditText commentEdit
        , LinearLayout llComment
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , View statusBar
        , TextView publishText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.commentEdit = commentEdit;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.publishText = publishText;
    }
    public abstract void setActivity(CommentInfoActivity activity);
}

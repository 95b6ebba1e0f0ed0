/*
 * Declares the comment-fragment binding base. It passes the first three arguments to
 * ViewDataBinding and keeps the comment input, list, refresh layout and publish text in public
 * final fields. The presenter reference is left for a subclass's setClickListener and stays null
 * until that call.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import d.f.a.e.dynamic.interact.CommentFragment;

/**
 * Holds the comment list views, the comment input and its publish text. The input row layout is
 * passed in but not kept.
 */
public abstract class FragmentDynamicCommentBinding extends ViewDataBinding {
    public final EditText commentInput;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView publishText;

    /**
     * Written by setClickListener in a subclass; null until then.
     */
    public CommentFragment mPresenter;

    /**
     * A concrete subclass decides which views fill these positions. Each stored parameter goes to
     * the field with the same name, so the argument order must match exactly.
     */
    public FragmentDynamicCommentBinding(Object bindingComponent, View root, int localFieldCount
        , EditText commentInput
        , LinearLayout inputLayout
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView publishText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.commentInput = commentInput;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.publishText = publishText;
    }

    public abstract void setClickListener(CommentFragment presenter);
}

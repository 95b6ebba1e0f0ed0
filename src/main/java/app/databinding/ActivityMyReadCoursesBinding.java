/*
 * Abstract holder for a list page. It passes the binding component, root and local field count to
 * ViewDataBinding and keeps the action button, empty-state layout, RecyclerView and
 * SmartRefreshLayout in final fields. The actionButton argument is stored as chooseCourseButton,
 * and the two trailing View arguments are not stored, so only these four views can be reached from
 * a binding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * List page with a refresh layout, an empty-state layout and an action button. All four fields are
 * set once, here.
 */
public abstract class ActivityMyReadCoursesBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRoundButton chooseCourseButton;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Order matters: button, empty layout, list, refresh layout, then two spacer views.
     */
    public ActivityMyReadCoursesBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUIRoundButton actionButton, LinearLayout emptyLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View space, View space2) {
        // The base fields are set only after this call returns, so nothing in ViewDataBinding's
        // constructor can read them.
        super(_bindingComponent, _root, _localFieldCount);
        this.chooseCourseButton = actionButton;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

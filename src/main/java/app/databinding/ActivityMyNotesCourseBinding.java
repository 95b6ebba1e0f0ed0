/*
 * Abstract holder for a list layout with an action button, an empty-state layout, a RecyclerView
 * and a SmartRefreshLayout, stored in final fields after ViewDataBinding's constructor runs. The
 * title bar and status bar arrive as plain View and are dropped, so only the four typed views can
 * be reached through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the study screen's button, empty-state layout, list and refresh layout. ActivityMyNotesCourseBindingImpl
 * passes views by slot index, so its casts must match this parameter order.
 */
public abstract class ActivityMyNotesCourseBinding extends ViewDataBinding {
    // views
    public final QMUIRoundButton button;
    public final LinearLayout llNoCourse;
    public final RecyclerView rvStudy;
    public final SmartRefreshLayout smartRefreshLayout;

    public ActivityMyNotesCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , QMUIRoundButton button
        , LinearLayout llNoCourse
        , RecyclerView rvStudy
        , SmartRefreshLayout smartRefreshLayout
        , View titleBar
        , View vStatusBar
    ) {
        // ActivityMyNotesCourseBindingImpl passes 0 here, so no observed fields are tracked.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.llNoCourse = llNoCourse;
        this.rvStudy = rvStudy;
        this.smartRefreshLayout = smartRefreshLayout;
    }
}

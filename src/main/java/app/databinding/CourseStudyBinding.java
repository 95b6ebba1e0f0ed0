/*
 * Declares the course-study binding. It keeps the refresh layout, the study recycler view, the
 * empty-state layout and the study button for screen code to fill and wire. The title bar and
 * status bar views are passed to the constructor only and are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CourseStudyBinding extends ViewDataBinding {

    public final QMUIRoundButton studyButton;

    public final LinearLayout emptyLayout;

    public final RecyclerView studyList;

    public final SmartRefreshLayout refreshLayout;

    public CourseStudyBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton studyButton, LinearLayout emptyLayout, RecyclerView studyList, SmartRefreshLayout refreshLayout, View titleBar, View vStatusBar) {
        super(bindingComponent, root, localFieldCount);
        this.studyButton = studyButton;
        this.emptyLayout = emptyLayout;
        this.studyList = studyList;
        this.refreshLayout = refreshLayout;
    }

}

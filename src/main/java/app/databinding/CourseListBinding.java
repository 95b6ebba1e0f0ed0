/*
 * Declares the course-list binding, exposing the handpick recycler view and the layout shown for
 * no courses. The title bar view is accepted by the constructor only.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CourseListBinding extends ViewDataBinding {

    public final LinearLayout noCourseLayout;

    public final RecyclerView handpickList;

    public CourseListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout noCourseLayout, RecyclerView handpickList, View titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.noCourseLayout = noCourseLayout;
        this.handpickList = handpickList;
    }

}

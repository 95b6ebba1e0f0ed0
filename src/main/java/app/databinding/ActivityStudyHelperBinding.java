/*
 * Abstract base that forwards component, root and field count to ViewDataBinding and keeps only
 * the RecyclerView. The header LinearLayout argument is accepted but not stored, so it cannot be
 * reached through this class.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a layout's list view. Subclasses pass the header layout first, then the list.
 */
public abstract class ActivityStudyHelperBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public ActivityStudyHelperBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}

/*
 * Base binding for the column screen. The head image and the title bar arrive through the
 * constructor but are not stored, so code that needs them must get them from a subclass or by a
 * view lookup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

/**
 * Keeps only the list in a field.
 */
public abstract class ActivityColumnBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * The order is head image, list, title bar. ActivityColumnBindingImpl passes indices 2, 3 and 1.
     */
    public ActivityColumnBinding(Object bindingComponent, View root, int localFieldCount
        , QMUIRadiusImageView headImage
        , RecyclerView recyclerView
        , View titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}

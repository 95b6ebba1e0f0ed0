/*
 * Base binding for a layout with a list and a no-course container. The constructor accepts both
 * views but stores neither, so no field here exposes them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HandpickBinding extends ViewDataBinding {

    public HandpickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout noCourse
        , RecyclerView handpickList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}

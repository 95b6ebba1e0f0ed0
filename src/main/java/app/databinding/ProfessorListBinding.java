/*
 * Declares the professor-list binding, which exposes only the recycler view for professors for
 * screen code to fill.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProfessorListBinding extends ViewDataBinding {

    public final RecyclerView professorList;

    public ProfessorListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvProfessorList) {
        super(bindingComponent, root, localFieldCount);
        this.professorList = rvProfessorList;
    }

}

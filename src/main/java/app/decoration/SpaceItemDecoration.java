/*
 * Gives every list item the same fixed insets, whatever its position.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the same space around every item: horizontal on the left and right, vertical above and
 * below, in px.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    public final int horizontalSpace;
    public final int verticalSpace;

    public SpaceItemDecoration(int horizontalSpace, int verticalSpace) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbours each add their own inset. With verticalSpace 10, the gap between two items is
        // 20 px, while the first item's top and the last item's bottom get 10.
        outRect.set(horizontalSpace, verticalSpace, horizontalSpace, verticalSpace);
    }
}

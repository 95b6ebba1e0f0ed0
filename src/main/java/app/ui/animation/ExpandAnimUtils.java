/*
 * Builds a height animator that takes a RecyclerView item from its current measured height to the
 * height it measures now. Whether that expands or collapses the item depends on what the caller
 * changed before the call. Two listeners go with it. One keeps the ViewHolder out of recycling
 * while the animation runs, and the other restores wrap-content layout params when it ends.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper methods for animating {@link RecyclerView.ViewHolder} items in a {@link RecyclerView}.
 */
public class ExpandAnimUtils {

    public static Animator createExpandAnimator(RecyclerView.ViewHolder holder) {
        final View view = holder.itemView;
        final View parent = (View) view.getParent();
        // Measuring needs the parent's width, so a detached item cannot be animated.
        if (parent == null) {
            throw new IllegalStateException("Cannot animate the layout of a view that has no "
                    + "parent");
        }

        final int heightFrom = view.getMeasuredHeight();
        // Width is capped at the parent's and height is left unbounded, which gives the natural
        // height. For example, an item at 120 px whose revealed child adds 80 px gives heightFrom
        // 120 and heightTo 200.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(),
                        View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0 /* size */,
                        View.MeasureSpec.UNSPECIFIED));
        final int heightTo = view.getMeasuredHeight();

        final Animator expandAnimator =
                HeightAnimUtils.createHeightAnimator(view, heightFrom, heightTo);
        expandAnimator.addListener(new RecyclableToggleListener(holder));
        expandAnimator.addListener(new LayoutParamsListener(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return expandAnimator;
    }

    /**
     * Keeps the ViewHolder from being recycled while the animation runs.
     */
    public static class RecyclableToggleListener extends AnimatorListenerAdapter {
        public final RecyclerView.ViewHolder holder;

        public RecyclableToggleListener(RecyclerView.ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Otherwise the RecyclerView could reuse the holder mid-animation, and the height
            // updates would land on another item.
            holder.setIsRecyclable(false);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            holder.setIsRecyclable(true);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            holder.setIsRecyclable(true);
        }
    }

    public static class LayoutParamsListener extends AnimatorListenerAdapter {
        public final View view;
        public final int width;
        public final int height;

        public LayoutParamsListener(View view, int width, int height) {
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // The animator leaves a fixed pixel height in the params; switching back to wrap
            // content lets the item size itself again.
            final ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}

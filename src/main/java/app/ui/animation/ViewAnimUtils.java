package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper methods for performing animations on {@link RecyclerView.ViewHolder} items in a
 * {@link RecyclerView}.
 */
public class ViewAnimUtils {

    /**
     * Expand a child view of a {@link RecyclerView.ViewHolder} item that is hidden (i.e. has a height of 0
     * or GONE). The item view of the ViewHolder will be expanded to accommodate the additional
     * height of the child.
     *
     * @param holder The ViewHolder that contains the view to expand.
     * @param view The view to expand or collapse.
     * @param animate Whether or not to animate the expansion.
     */
    public static void expandItem(
            final RecyclerView.ViewHolder holder,
            final View view,
            final boolean animate) {
        // The view is made visible before any measuring, so the item's new height includes it.
        view.setVisibility(View.VISIBLE);

        if (!animate) {
            // Forced to 1 because a collapse leaves alpha at 0.
            view.setAlpha(1f);
            return;
        }

        // First animate the height
        final Animator expandAnimator = ExpandAnimUtils.createExpandAnimator(holder);

        // Fade in the view once the expansion has finished
        expandAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Alpha stays where it was, often 0 after a collapse, while the height grows, then
                // fades to 1.
                ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1f);
                // The holder stays non-recyclable through the fade as well, not just the height
                // change.
                fadeAnimator.addListener(new ExpandAnimUtils.RecyclableToggleListener(holder));
                fadeAnimator.start();
            }
        });

        expandAnimator.start();
    }

    /**
     * Collapse a child view of a {@link RecyclerView.ViewHolder} item so that it is hidden. The item view of
     * expanded ViewHolder will be collapsed by the height of the view to collapse.
     *
     * @param holder The ViewHolder that contains the view to collapse.
     * @param view The view to expand or collapse.
     * @param animate Whether or not to animate the collapse.
     */
    public static void collapseItem(
            final RecyclerView.ViewHolder holder,
            final View view,
            final boolean animate) {
        if (!animate) {
            view.setVisibility(View.GONE);
            // Alpha 0 lets a later animated expand fade the view in.
            view.setAlpha(0f);
            return;
        }

        // Measure the target height with the view gone, then show it again while the item shrinks
        view.setVisibility(View.GONE);
        final Animator collapseAnimator = ExpandAnimUtils.createExpandAnimator(holder);
        // The item is measured with the view gone, then the view is shown again. It stays on
        // screen while the item shrinks around it.
        view.setVisibility(View.VISIBLE);

        collapseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // End and cancel leave the same state, gone with alpha 0, so the next expand
                // always starts from it.
                view.setVisibility(View.GONE);
                view.setAlpha(0f);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setVisibility(View.GONE);
                view.setAlpha(0f);
            }
        });
        collapseAnimator.start();
    }
}

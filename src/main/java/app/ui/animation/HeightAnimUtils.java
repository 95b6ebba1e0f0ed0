package app.ui.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * Helper method for animating changes to the layout height.
 */
public class HeightAnimUtils {

    /**
     * Animate changes to the height of view.
     * @param view The View whose height to animate.
     * @param heightFrom Initial height of the view.
     * @param heightTo Final height of the view.
     * @return Animator.
     */
    public static Animator createHeightAnimator(View view, int heightFrom, int heightTo) {
        // ofInt produces Integer values, which the cast in the update listener depends on. For
        // example, 120 to 300 px passes through values like 210.
        final ValueAnimator valueAnim = ValueAnimator.ofInt(heightFrom, heightTo);
        valueAnim.addUpdateListener(new HeightUpdateListener(view));
        return valueAnim;
    }

    public static class HeightUpdateListener
            implements ValueAnimator.AnimatorUpdateListener {

        public final View view;

        public HeightUpdateListener(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // The view must already have layout params. Calling setLayoutParams is what triggers a
            // new layout with the changed height.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = (Integer) valueAnimator.getAnimatedValue();
            view.setLayoutParams(params);
        }
    }
}

/*
 * Static, stateless helpers for the screen size and for fitting views below a translucent status
 * bar, whose height getStatusBarHeight reads from the system.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Screen sizes and the status-bar placeholder views of the translucent screens.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The system status bar height in px, or 0 when the system gives none.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform has no such dimension, and the next line maps
        // that to a height of 0.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public static void setHeight(View view, int height) {
        // The view must already have layout params, for example from being inflated into a parent.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Pads the view's top by the status bar height; a view of fixed height grows by the same
     * amount so its content stays visible below the status bar.
     */
    public static void setStatusBarPadding(View view, int statusBarHeight) {
        view.setPadding(view.getPaddingLeft(), statusBarHeight, view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative and stay as they are. A fixed 150px bar under
        // a 72px status bar becomes 222px, and each further call adds the height again.
        if (params != null && params.height >= 0) {
            params.height += statusBarHeight;
            view.setLayoutParams(params);
        }
    }
}

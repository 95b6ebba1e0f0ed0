/*
 * Keeps an activity's content view sized to the area that stays visible when the soft keyboard
 * opens. attach builds an instance that registers a global layout listener on the first child of
 * android.R.id.content, so it must run after setContentView; the listener lives with the view
 * tree, so no reference needs to be kept. The first layout records the full height. Each later
 * layout compares the visible window frame with the root view height and rewrites the child's
 * layout height, but only when the visible height has changed.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * <pre>
 *     desc   : 软键盘弹出时调整内容布局高度
 * </pre>
 */
public class SoftKeyboardWorkaround {
    public final View contentView;
    /**
     * Starts at 0, so the first layout always counts as a change.
     */
    public int visibleHeightPrevious;

    //标记状态栏高度
    public final int statusBarHeight;
    //第一次布局完整
    public boolean firstLayout = true;
    public int fullHeight;
    public final FrameLayout.LayoutParams contentParams;

    public static void attach(Activity activity){
        new SoftKeyboardWorkaround(activity);
    }

    public SoftKeyboardWorkaround(Activity activity){
        // 获取状态栏高度
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        FrameLayout frameLayout = activity.findViewById(android.R.id.content);
        contentView = frameLayout.getChildAt(0);

        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (firstLayout){
                    fullHeight = contentView.getHeight();//获取原始的布局高度
                    firstLayout = false;
                }
                onLayoutChanged();
            }
        });

        // The child sits inside a FrameLayout, so the cast holds. The params object is changed in
        // place, and requestLayout applies the change.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public final int getVisibleHeight(){
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return (r.bottom - r.top);
    }

    public final void onLayoutChanged() {
        // 从可见高度计算现在输入法选择框是否显示
        int visibleHeight = getVisibleHeight();
        if (visibleHeight != visibleHeightPrevious) {
            int rootViewHeight = contentView.getRootView().getHeight();
            int heightDifference = rootViewHeight - visibleHeight;
            // Example: root 2000 and visible 1100 give a difference of 900, which is more than
            // 500, so the keyboard counts as open; with a 60 px status bar the height becomes 1160
            // on API 19 and up. A difference of a quarter or less restores fullHeight.
            if (heightDifference > (rootViewHeight / 4)) {
                // 根据差值是不是大于屏幕高度四分之一，来确定输入法卡片是不是显示
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    contentParams.height = rootViewHeight - heightDifference + statusBarHeight;
                }
                else {
                    contentParams.height = rootViewHeight - heightDifference;
                }

            } else {
                contentParams.height = fullHeight;
            }

            contentView.requestLayout();
            // Remembering the visible height stops the requestLayout from the next pass from
            // triggering yet another resize.
            visibleHeightPrevious = visibleHeight;
        }
    }

}

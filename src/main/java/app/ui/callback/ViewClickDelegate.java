/*
 * Turns a click on any view into an ItemClickCallback call that also carries the position fixed at
 * construction, so each list item needs its own instance.
 */
package app.ui.callback;

import android.view.View;

/**
 * <pre>
 *     desc   : view 点击实现类
 * </pre>
 */

public final class ViewClickDelegate
        implements View.OnClickListener{
    public final ItemClickCallback mCallback;
    public final int mPosition;

    public ViewClickDelegate(ItemClickCallback callback, int position) {
        mCallback = callback;
        mPosition = position;
    }

    @Override
    public void onClick(View v) {
        mCallback.onItemClick(mPosition, v);
    }

    public interface ItemClickCallback {
        void onItemClick(int position, View v);
    }
}

/*
 * Dialog base whose subclasses answer two abstract questions that onStart reads each time the
 * dialog starts. The first decides whether the window shrinks to its content on a transparent
 * background. The second decides whether touching outside dismisses it.
 */
package app.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseDialogFragment extends DialogFragment {


    /**
     * 是否需要弹窗完全包裹内容
     *
     * @return
     */
    public abstract boolean isWrapContent();

    /**
     * 触摸边缘是否消失
     *
     * @return true为可以消失 false为不可以
     */
    public abstract boolean isCanceledOnOutsideTouch();


    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    @Override
    public void onStart() {
        // The window changes come after super.onStart, which shows the dialog, and are applied
        // again on every start.
        super.onStart();



        if (isWrapContent()) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // A transparent background keeps the default dialog frame from showing around wrapped
            // content.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color
                    .TRANSPARENT));
            getDialog().getWindow().setLayout(ViewGroup
                    .LayoutParams.WRAP_CONTENT, ViewGroup
                    .LayoutParams.WRAP_CONTENT);
        }


        getDialog().setCanceledOnTouchOutside(isCanceledOnOutsideTouch());
    }

    public Bundle getArgs() {
        return getArguments();
    }

}

/*
 * Base binding for the course info screen. It takes every view of the layout by position but
 * exposes only two fields. contentLayout holds the view passed as rlTitle, and the view passed as
 * contentLayout is not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps only topLayout and the header (rlTitle, as contentLayout). Every other view passed in is
 * dropped.
 */
public abstract class ActivityCourseInfoBinding extends ViewDataBinding {

    /**
     * Comes from the parameter of the same name, the eleventh view after localFieldCount.
     */
    public final LinearLayout topLayout;

    /**
     * Holds the rlTitle argument, the sixteenth view, so code that reads this field gets the title
     * row and not the seventeenth parameter named contentLayout.
     */
    public final RelativeLayout contentLayout;

    /**
     * Parameters are positional. Only topLayout and rlTitle are stored, so a subclass that needs
     * any other view must keep it itself.
     */
    public ActivityCourseInfoBinding(Object bindingComponent, View root, int localFieldCount, BaseTextView tvTitle, RecyclerView rvCourse,
                              FrameLayout flBar, FrameLayout flAvatar, ImageView ivSelectClass, ImageView ivNoNet,
                              QMUIRadiusImageView ivAvatar, BaseTextView tvMore, View vStatusBar, LinearLayout llCourse, LinearLayout topLayout,
                              LinearLayout llClass, MagicIndicator indicator, BaseTextView tvSchoolHome, BaseTextView tvClass, RelativeLayout rlTitle,
                              RelativeLayout contentLayout, SmartRefreshLayout srlHome, TextView tvXzk, BaseTextView tvSchoolName, BaseTextView tvJzdk,
                              BaseTextView tvOtherName, TextView tvOtherId, BaseTextView tvOtherClass, QMUIRoundButton bvBuy) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.contentLayout = rlTitle;
    }
}

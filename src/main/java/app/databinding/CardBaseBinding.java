package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.BaseTextView;

/**
 * Stores all five views passed in, each set once.
 */
public abstract class CardBaseBinding extends ViewDataBinding {

    public final FrameLayout flRight;

    public final ImageView ivLeft;

    public final LinearLayout llLeft;

    public final LinearLayout llRight;

    public final BaseTextView tvTitle;


    /**
     * Parameters are positional, so subclasses must pass views in exactly this order.
     */
    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flRight, ImageView ivLeft,
                              LinearLayout llLeft, LinearLayout llRight, BaseTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.flRight = flRight;
        this.ivLeft = ivLeft;
        this.llLeft = llLeft;
        this.llRight = llRight;
        this.tvTitle = tvTitle;
    }
}

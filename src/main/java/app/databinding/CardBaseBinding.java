/*
 * Abstract data-binding base for a card layout that keeps typed references to five views: a frame
 * container, an icon image, left and right linear layouts and a title text, all fixed once by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.BaseTextView;

public abstract class CardBaseBinding extends ViewDataBinding {

    public final FrameLayout containerLayout;

    public final ImageView iconImage;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final BaseTextView titleText;


    /**
     * The binding component, root and local field count go up to ViewDataBinding first, and then
     * each view argument is stored in order; note that flRight becomes containerLayout and ivLeft
     * becomes iconImage.
     */
    public CardBaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout flRight, ImageView ivLeft,
                              LinearLayout llLeft, LinearLayout llRight, BaseTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = flRight;
        this.iconImage = ivLeft;
        this.leftLayout = llLeft;
        this.rightLayout = llRight;
        this.titleText = tvTitle;
    }
}

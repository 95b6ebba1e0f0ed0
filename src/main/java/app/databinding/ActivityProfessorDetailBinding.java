/*
 * Abstract holder for a detail layout. After ViewDataBinding's constructor runs, it copies a
 * follow button, an icon, a list and three BaseTextView arguments into final fields. titleBar and
 * footer are accepted in position but not stored, so subclasses must still pass them even though
 * nothing here reads them.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Holds a follow button, an icon, a list and three text views in final fields.
 */
public abstract class ActivityProfessorDetailBinding extends ViewDataBinding {
    public final QMUIRoundButton followButton;
    public final ImageView iconImage;
    public final RecyclerView recyclerView;
    /**
     * firstText, secondText and thirdText come from the fifth, sixth and seventh view arguments,
     * in that order.
     */
    public final BaseTextView firstText;
    public final BaseTextView secondText;
    public final BaseTextView thirdText;
    /**
     * The arguments are positional. The three BaseTextView arguments share a type, so swapping
     * them still compiles but shows text in the wrong place.
     */
    public ActivityProfessorDetailBinding(Object bindingComponent, View root, int localFieldCount
        , QMUIRoundButton followButton
        , ImageView iconImage
        , RecyclerView recyclerView
        , View titleBar
        , BaseTextView firstText
        , BaseTextView secondText
        , BaseTextView thirdText
        , View footer
    ) {
        // Must run first, as Java requires; the field assignments below follow it.
        super(bindingComponent, root, localFieldCount);
        this.followButton = followButton;
        this.iconImage = iconImage;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}

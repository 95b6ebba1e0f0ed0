/*
 * Exposes a feed layout's views (text views, image views, an image container, and a pager with its
 * indicator) as public final fields, so callers reach them without lookups. A subclass maps the
 * inflated layout, casts each view out of its slot and passes them here in parameter order. The
 * base stores them once and hands the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.obvario.xiangzhi.widget.BaseTextView;
import com.obvario.xiangzhi.widget.NoScrollViewPager;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AbstractFeedBinding extends ViewDataBinding {
    // views
    public final ImageView ivCollect;
    public final QMUIRadiusImageView ivHead;
    public final ImageView ivPraise;
    public final LinearLayout llImages;
    public final MagicIndicator magicIndicator;
    public final BaseTextView tvComment;
    public final BaseTextView tvContent;
    public final BaseTextView tvName;
    public final BaseTextView tvPraise;
    public final BaseTextView tvTime;
    public final BaseTextView tvTitle;
    public final BaseTextView tvTranspond;
    public final NoScrollViewPager viewPager;

    /**
     * Parameters are positional, and each is stored into the field of the same name. A subclass
     * must pass views in exactly this order: a view in the wrong position lands in the wrong field
     * or fails its cast at the call site.
     */
    public AbstractFeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCollect
        , QMUIRadiusImageView ivHead
        , ImageView ivPraise
        , LinearLayout llImages
        , LinearLayout llPraise
        , MagicIndicator magicIndicator
        , BaseTextView tvComment
        , BaseTextView tvContent
        , BaseTextView tvName
        , BaseTextView tvPraise
        , BaseTextView tvTime
        , BaseTextView tvTitle
        , BaseTextView tvTranspond
        , NoScrollViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.ivHead = ivHead;
        this.ivPraise = ivPraise;
        this.llImages = llImages;
        this.magicIndicator = magicIndicator;
        this.tvComment = tvComment;
        this.tvContent = tvContent;
        this.tvName = tvName;
        this.tvPraise = tvPraise;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTranspond = tvTranspond;
        this.viewPager = viewPager;
    }
}

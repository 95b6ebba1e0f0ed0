/*
 * Lets a QMUI list item be set up from XML: both constructors read title and detail text, their
 * sizes, a background color and an icon from the attributes, apply them to the item and lay it out
 * horizontally.
 */
package com.obvario.xiangzhi.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.obvario.xiangzhi.R;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;

import app.Attrs;

/**
 * 列表项，可以通过xml设置标题和其他一些属性
 */

public class QMUICommonItemView extends QMUICommonListItemView {

    public QMUICommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public QMUICommonItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Attrs.QMUICommonItemView);
        String detailText = array.getString(R.styleable.QMUICommonItemView_detailText);
        String text = array.getString(R.styleable.QMUICommonItemView_text);
        // Sizes are read as pixels and applied with COMPLEX_UNIT_PX, so the fallbacks of 12 and 14
        // are pixels, not sp; the float is truncated, so 14.7 becomes 14.
        int detailTextSize = (int) array.getDimension(R.styleable.QMUICommonItemView_detailTextSize,12);
        int textSize = (int) array.getDimension(R.styleable.QMUICommonItemView_textSize,14);
        // Without the attribute the background is the colorWhite resource.
        int backgroundColor = array.getColor(R.styleable.QMUICommonItemView_background, getResources().getColor(R.color.colorWhite));
        Drawable image = array.getDrawable(R.styleable.QMUICommonItemView_image);
        // Every value is read before recycle, since the array must not be used after it.
        array.recycle();
        setText(text);
        getTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        setDetailText(detailText);
        getDetailTextView().setTextSize(TypedValue.COMPLEX_UNIT_PX,detailTextSize);
        setImageDrawable(image);
        setBackgroundColor(backgroundColor);
        setOrientation(HORIZONTAL);

    }
}

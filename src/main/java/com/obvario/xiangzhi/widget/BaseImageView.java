/*
 * Adds no behaviour to AppCompatImageView. The three constructors pass straight through, so the
 * view can be built in code or inflated from XML, with or without a style attribute.
 */
package com.obvario.xiangzhi.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's plain image view, used in the layouts in place of ImageView; Glide loads into it.
 */
public class BaseImageView extends AppCompatImageView {

    public BaseImageView(Context context) {
        super(context);
    }

    public BaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

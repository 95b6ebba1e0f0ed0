/*
 * Keeps a ViewPager from paging by touch while noScroll is true. Both touch hooks then return
 * false, so the pager neither intercepts swipes from its children nor handles them itself, and
 * pages can change only from code. The flag is read from XML or set with setNoScroll.
 */
package com.obvario.xiangzhi.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.obvario.xiangzhi.R;

import app.Attrs;

/**
 * 用于控制是否允许滑动
 */
public class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to true, which the one-argument constructor keeps.
     */
    public boolean noScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * A missing noScroll attribute also falls back to true; the array is recycled once read.
     */
    public final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, Attrs.NoScrollViewPager);
        noScroll = array.getBoolean(R.styleable.NoScrollViewPager_noScroll, true);
        array.recycle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (noScroll)
            return false;
        else
            return super.onTouchEvent(ev);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }
}

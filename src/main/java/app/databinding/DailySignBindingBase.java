/*
 * Abstract base for the daily sign-in binding holding the icons, calendar list and sign-day and
 * year-month texts passed by a subclass, plus an activity field that setActivity implementations
 * fill.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obvario.xiangzhi.activity.my.DailySignActivity;

import www.linwg.org.lib.LCardView;

public abstract class DailySignBindingBase extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RecyclerView calendarList;
    public final TextView signDayText;
    public final TextView yearMonthText;

    /**
     * Read at tap time by DailySignBinding.onItemClick, so it may stay null; taps are then
     * ignored.
     */
    public DailySignActivity activity;

    public DailySignBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView leftIcon, ImageView rightIcon, LCardView integralCard, RecyclerView calendarList, View titleBar, TextView signDayText, TextView yearMonthText) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.calendarList = calendarList;
        this.signDayText = signDayText;
        this.yearMonthText = yearMonthText;
    }

    public abstract void setActivity(DailySignActivity activity);
}

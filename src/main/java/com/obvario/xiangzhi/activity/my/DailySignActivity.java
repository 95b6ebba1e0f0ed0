/*
 * Shows a month calendar of sign-in days and records today's sign-in. onCreate builds a 7-column
 * grid, renders the current month, then posts the sign-in. Either outcome leads to a history
 * fetch, whose dates go into signedDates before the grid is rendered again with those days marked.
 * The calendar field holds the month on view, and myClick moves it before re-rendering.
 * showSignDialog carries the sign-in outcome to the history callback, so it is set before
 * fetchSignHistory runs.
 */
package com.obvario.xiangzhi.activity.my;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.SignHistoryOut;
import com.obvario.xiangzhi.bean.SignItem;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import app.adapter.SignItemAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.databinding.DailySignBindingBase;
import app.dialog.SignInDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DailySignActivity extends BaseActivity {

    /**
     * Refilled in place by renderCalendar rather than replaced, then the adapter is notified.
     */
    public final List<SignItem> signItems = new ArrayList<>();
    /**
     * A cell is marked only when its date, formatted with dateFormat, equals one of these strings
     * exactly.
     */
    public final List<String> signedDates = new ArrayList<>();
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Month on view; renderCalendar pins it to day 1, so the month steps in myClick never spill
     * over from a long month.
     */
    public Calendar calendar;
    public DailySignBindingBase binding;
    public SignItemAdapter adapter;
    public boolean showSignDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_daily_sign);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setStatusBarColor(R.color.transparent);
        titleBar.setTitleText("每日签到");
        titleBar.setDividerVisibility(View.GONE);
        titleBar.getTitleBarLayout().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        titleBar.getTitleView().setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        QMUIStatusBarHelper.setStatusBarDarkMode(this);
        // 初始化数据列表
        adapter = new SignItemAdapter(R.layout.item_recycle_calendar_date, signItems, this);
        binding.calendarList.setLayoutManager(new GridLayoutManager(this, 7));
        binding.calendarList.setAdapter(adapter);
        // 初始化当前时间
        calendar = Calendar.getInstance();
        // signedDates is still empty here, so no day is marked until the history response arrives.
        renderCalendar();
        // 绑定事件
        binding.setActivity(this);
        // Runs on every creation of the screen; history is only requested from its callbacks.
        submitSignIn();
    }

    public final void renderCalendar() {
        signItems.clear();
        // 获取给定月份1号的日期
        calendar.set(Calendar.DATE, 1);
        binding.yearMonthText.setText(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
        // 1号是本月的第几个同名星期
        int weekCount = calendar.get(Calendar.DAY_OF_WEEK_IN_MONTH);
        // 填充该月1号前面的日期
        int leadingDays = (calendar.get(Calendar.DAY_OF_WEEK) - 1) + (weekCount - 1) * 7;
        for (int i = 0; i < leadingDays; i++) {
            Calendar calendarItem = Calendar.getInstance();
            calendarItem.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Offset i - leadingDays runs from -leadingDays to -1, stepping back from the 1st.
            calendarItem.add(Calendar.DAY_OF_MONTH, i - leadingDays);
            SignItem signItem = new SignItem();
            signItem.setDate(calendarItem.get(Calendar.DAY_OF_MONTH) + "");
            String date = dateFormat.format(new Date(calendarItem.getTimeInMillis()));
            signItem.setSigned(signedDates.contains(date));
            signItems.add(signItem);
        }
        // 从1号起填满剩余的格子
        for (int i = leadingDays; i < 6 * 7; i++) {
            Calendar calendarItem = Calendar.getInstance();
            calendarItem.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            calendarItem.add(Calendar.DAY_OF_MONTH, i - leadingDays);
            SignItem signItem = new SignItem();
            signItem.setDate(calendarItem.get(Calendar.DAY_OF_MONTH) + "");
            String date = dateFormat.format(new Date(calendarItem.getTimeInMillis()));
            signItem.setSigned(signedDates.contains(date));
            signItems.add(signItem);
        }
        // 更新数据
        adapter.notifyDataSetChanged();
    }

    public final void fetchSignHistory() {
        OkGo.<SignHistoryOut>get("http://api.service.example/api/my/sign")
                .execute(new JsonCallback<SignHistoryOut>(SignHistoryOut.class) {

                    @Override
                    public void handleSuccess(String msg, Response<SignHistoryOut> response) {
                        SignHistoryOut bean = response.body();
                        binding.signDayText.setText("已连续签到" + bean.getContinuousDays() + "天，继续加油！");
                        // Cleared first so repeated fetches do not keep dates from an older
                        // response.
                        signedDates.clear();
                        signedDates.addAll(bean.getSignDateList());
                        renderCalendar();
                        if (showSignDialog) {
                            // Shown only when this screen's sign-in POST succeeded.
                            new SignInDialog(bean).show(getSupportFragmentManager(), "15155");
                        }
                    }
                });
    }

    /**
     * Steps the calendar by one month for the previous and next arrows; other view ids do nothing.
     */
    public void myClick(View view) {
        switch (view.getId()) {
            case R.id.iv_last_month:
                // 上一月
                calendar.add(Calendar.MONTH, -1);
                renderCalendar();
                break;
            case R.id.iv_next_month:
                // 下一月
                calendar.add(Calendar.MONTH, +1);
                renderCalendar();
                break;
            default:
                break;
        }
    }

    public final void submitSignIn() {
        OkGo.<Object>post("http://api.service.example/api/my/sign")
                .execute(new JsonCallback<Object>(Object.class) {
                    @Override
                    public void handleError(String msg, Response<Object> response) {
                        super.handleError(msg, response);
                        // An error still loads the history so the streak and calendar appear, only
                        // without the dialog.
                        showSignDialog = false;
                        fetchSignHistory();
                    }

                    @Override
                    public void handleSuccess(String msg, Response<Object> response) {
                        showSignDialog = true;
                        fetchSignHistory();
                    }
                });
    }
}

/*
 * Shows a course detail screen as three swipeable tabs, for notes, exercises and exams, with a tab
 * strip above them. The courseId from the launching intent goes to the exercise and exam fragments
 * as an argument; the notes fragment gets none. A CommonNavigator builds the strip from tabTitles.
 * ViewPagerHelper ties that strip to the ViewPager, so swipes move the indicator and title taps
 * select pages.
 */
package com.obvario.xiangzhi.activity.my;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.widget.ScaleTransitionPagerTitleView;

import com.app.core.study.ExamFragment;
import com.app.core.study.ExerciseFragment;
import com.app.core.study.NoteFragment;
import app.adapter.ListFragmentPagerAdapter;
import app.base.BaseActivity;
import app.data.TitleBar;


import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyCourseInfoActivity extends BaseActivity {

    public final List<Fragment> fragments = new ArrayList<>();
    /**
     * Order must match the fragments list, since getCount uses this length and a title's index
     * goes straight to setCurrentItem.
     */
    public final String[] tabTitles = new String[]{"笔记", "习题", "考试"};
    public ViewPager viewPager;
    public MagicIndicator magicIndicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course_info);
        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.view_pager);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("课程名称");
        titleBar.setStatusBarColor(R.color.colorWhite);
        titleBar.setDividerVisibility(View.GONE);
        // A missing extra yields 0, which is passed on to the fragments as is.
        int courseId = getIntent().getIntExtra("courseId", 0);
        fragments.add(new NoteFragment());
        Fragment fragment = new ExerciseFragment();
        // Each fragment gets its own new Bundle.
        Bundle bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        fragment = new ExamFragment();
        bundle = new Bundle();
        bundle.putInt("courseId", courseId);
        fragment.setArguments(bundle);
        fragments.add(fragment);
        viewPager.setAdapter(new ListFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // Larger than the three pages, so no tab's fragment is destroyed while moving between
        // tabs.
        viewPager.setOffscreenPageLimit(5);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the three titles evenly across the strip width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 12dp width below, not the title's
                // width; the 2dp radius is half the 4dp height, which rounds the ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 4.0D));
                indicator.setLineWidth(UIUtil.dip2px(context, 12.0D));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0D));
                // The leading edge accelerates and the trailing edge decelerates, so the line
                // stretches and shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorTheme));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context, 18f, 16f, true);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorTheme));
                // index is captured per title, so each tap selects that title's own page.
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Bound after the navigator is set, so page scrolls and selections drive the strip.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}

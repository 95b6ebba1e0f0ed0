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

import h.a.a.a.e_2;
import h.a.a.a.g.c.a.d_2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MyCourseInfoActivity extends BaseActivity {

    public final List<Fragment> fragments = new ArrayList<>();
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
        int courseId = getIntent().getIntExtra("courseId", 0);
        fragments.add(new NoteFragment());
        Fragment fragment = new ExerciseFragment();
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
        viewPager.setOffscreenPageLimit(5);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new h.a.a.a.g.c.a.a_2() {

            @Override
            public int a() {
                return tabTitles.length;
            }

            @Override
            public h.a.a.a.g.c.a.c_2 b(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineHeight(h.a.a.a.g.b_2.a(context, 4.0D));
                indicator.setLineWidth(h.a.a.a.g.b_2.a(context, 12.0D));
                indicator.setRoundRadius(h.a.a.a.g.b_2.a(context, 2.0D));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorTheme));
                return indicator;
            }

            @Override
            public d_2 c(Context context, final int index) {
                ScaleTransitionPagerTitleView colorTransitionPagerTitleView = new ScaleTransitionPagerTitleView(context, 18f, 16f, true);
                colorTransitionPagerTitleView.setText(tabTitles[index]);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorTheme));
                colorTransitionPagerTitleView.setOnClickListener(view -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        e_2.a(magicIndicator, viewPager);
    }
}

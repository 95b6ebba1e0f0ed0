/*
 * Shows the user's chosen course types as swipeable tabs, with one course list page per type.
 * loadCourseTypes empties both lists and fetches the types from the checked endpoint. On success
 * it calls setupPager, which builds one CourseListFragment per type, a fresh pager adapter and a
 * title navigator bound to the pager. The add icon opens ChooseCourseTypeActivity with request
 * code 2000, and a RESULT_OK answer reruns the whole load so the tabs follow the new selection.
 */
package com.obvario.xiangzhi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.adapter.ListFragmentPagerAdapter;
import app.base.BaseActivity;
import app.base.JsonCallback;
import app.data.TitleBar;
import app.study.CourseListFragment;

import com.obvario.xiangzhi.R;
import com.obvario.xiangzhi.bean.CourseType;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ChooseCourseActivity extends BaseActivity {

    public MagicIndicator magicIndicator;
    public ViewPager viewPager;

    /**
     * Stays index-aligned with courseTypes: fragment i is built from type i, and both lists are
     * cleared together before every reload.
     */
    public final List<Fragment> fragments = new ArrayList<>();
    public final List<CourseType> courseTypes = new ArrayList<>();


    /**
     * Must run only after courseTypes is filled, because the fragment count, the navigator count
     * and every title read from it. Each call replaces the pager's adapter and navigator rather
     * than updating them.
     */
    public final void setupPager() {
        for (int i = 0; i < courseTypes.size(); i++) {
            Fragment fragment = new CourseListFragment(courseTypes.get(i));
            fragments.add(fragment);
        }
        // 初始化适配器
        ListFragmentPagerAdapter adapter = new ListFragmentPagerAdapter(
                getSupportFragmentManager(),
                fragments
        );
        viewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            @Override
            public int getCount() {
                return courseTypes.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setText(courseTypes.get(index).getCourseTypeName());
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorTheme));

                // index is captured per title, so tapping the third title moves the pager to page
                // 2.
                colorTransitionPagerTitleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so title colours
        // blend between normal and selected while swiping.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public final void loadCourseTypes() {
        // Clearing and notifying the old adapter first stops the pager from showing stale pages
        // while the request runs. Without the clear, a reload would append the new types after the
        // old ones.
        courseTypes.clear();
        fragments.clear();
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        OkGo.<List<CourseType>>get("http://api.learning.example/api/study/course_types/checked")
                .execute(new JsonCallback<List<CourseType>>(new TypeToken<List<CourseType>>() {
                }.getType()) {
                    @Override
                    public void handleSuccess(String s, Response<List<CourseType>> response) {
                        courseTypes.addAll(response.body());
                        setupPager();
                    }

                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2000 matches the code used to open the type picker, which answers RESULT_OK only after a
        // successful save.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            loadCourseTypes();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_course);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("全部课程");
        titleBar.setStatusBarColor(R.color.colorWhite);

        magicIndicator = findViewById(R.id.magicIndicator);
        viewPager = findViewById(R.id.course_view_pager);

        // The views must be found above this call because setupPager uses both.
        loadCourseTypes();

        findViewById(R.id.iv_add_course_type).setOnClickListener(view -> {
            startActivityForResult(
                    new Intent(this, ChooseCourseTypeActivity.class),
                    2000
            );
        });
    }
}

/*
 * Builds a two-tab profile page: a ViewPager holding two CollectListFragment pages created with
 * arguments 1 and 2, and a MagicIndicator tab strip whose labels come from titles.
 * ViewPagerHelper.bind links the strip and the pager, so swiping moves the indicator, and tapping
 * a label changes the page. titles and fragments must keep the same length and order, because
 * getCount uses titles.length and each label's index is used as the pager position.
 */
package com.obvario.xiangzhi.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.obvario.xiangzhi.R;

import app.adapter.ListFragmentPagerAdapter;
import app.base.BaseActivity;
import app.data.TitleBar;
import app.databinding.ProfileTabBinding;
import app.fragment.CollectListFragment;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class UserActivity extends BaseActivity {

    public ProfileTabBinding binding;
    public final List<Fragment> fragments = new ArrayList<>();
    public final String[] titles = {"动态", "课程"};

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user);
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("个人主页");
        titleBar.setStatusBarColor(R.color.colorWhite);
        ToastUtil.showToast(this,"功能开发中，当前数据均为测试数据");

        fragments.add(CollectListFragment.newInstance(1));
        fragments.add(CollectListFragment.newInstance(2));
        binding.viewPager.setAdapter(new ListFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        // A limit of 5 is more than the two pages, so both fragments stay alive while off screen.
        binding.viewPager.setOffscreenPageLimit(5);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65F);
        // Adjust mode makes the labels share the strip's width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, not from fragments.
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_MATCH_EDGE makes the line as wide as the label view. Height and corner
                // radius are given in dp, 3 and 2, and converted to pixels.
                indicator.setMode(LinePagerIndicator.MODE_MATCH_EDGE);
                indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2.0));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorTheme));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setTextSize(12);
                titleView.setText(titles[index]);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorTheme));
                // Tapping a label selects the page at the same index.
                titleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return titleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Without this bind, the indicator would not follow page scrolls or selection.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}

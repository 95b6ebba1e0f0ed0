/*
 * Shows one post passed in the Intent as the Serializable extra "dynamic": its images, author,
 * time, text, counters and like and collect icons, plus a two-tab pager holding a comment list and
 * a like list. onCreate fills the views straight from the post object and builds both fragments
 * with the same post as their argument. It then links a tab navigator to the pager so tab taps and
 * page swipes stay in step. The tab titles carry the comment and like counts taken at creation.
 */
package com.obvario.xiangzhi.activity.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obvario.xiangzhi.R;
import app.adapter.ListFragmentPagerAdapter;
import app.base.BaseActivity;
import com.obvario.xiangzhi.bean.Dynamic;
import app.data.TitleBar;
import app.databinding.AbstractFeedBinding;
import d.f.a.e.dynamic.interact.CommentFragment;
import d.f.a.e.dynamic.interact.PraiseListFragment;
import app.util.DateFormatter;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 名称：正文页
 */
public class DynamicActivity
        extends BaseActivity {

    public Context context;

    public AbstractFeedBinding binding;

    /**
     * Pager pages in tab order: index 0 is comments and 1 is likes. The titles array below must
     * use the same order.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_dynamic);

        context = this;
        TitleBar titleBar = TitleBar.create(this);
        titleBar.setTitleText("\u6b63\u6587");
        titleBar.setStatusBarColor(R.color.colorWhite);

        // The extra must be present, because its fields are read right away.
        Dynamic dynamic = (Dynamic) getIntent().getSerializableExtra("dynamic");
        String dynamicImg = dynamic.getDynamicImg();
        // Skips the image row when the string is empty or null; "".equals returns false for null,
        // so the null test after it still decides that case.
        if (!"".equals(dynamicImg) && dynamicImg != null) {
            // Images are comma-separated; for example "a.jpg,b.jpg" yields two ImageViews added in
            // that order.
            String[] images = dynamicImg.split(",");
            for (String image : images) {
                ImageView mImageView = new ImageView(context);
                mImageView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // CENTER_INSIDE only scales an image down to fit, never up.
                mImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                Glide.with(context).load(image)
                        .error(R.mipmap.ic_launcher_round).placeholder(R.drawable.default_img)
                        .into(mImageView);
                binding.llImages.addView(mImageView);
            }
        }
        Glide.with(context).load(dynamic.getUserImg())
                .error(R.mipmap.ic_launcher_round).placeholder(R.drawable.default_img)
                .into(binding.ivHead);

        binding.tvName.setText(dynamic.getUserName());
        binding.tvTime.setText(DateFormatter.formatTime(dynamic.getReleaseTime()));
        binding.tvTitle.setText(dynamic.getDynamicTitle());
        binding.tvContent.setText(dynamic.getDynamicContent());

        // Counters go through String.valueOf so setText does not treat the int as a resource ID.
        binding.tvPraise.setText(String.valueOf(dynamic.getGiveALikeNumber()));
        binding.tvComment.setText(String.valueOf(dynamic.getCommentNumber()));
        binding.tvTranspond.setText(String.valueOf(dynamic.getShareNumber()));

        // A like state of 0 shows the plain icon; any other value shows the red one.
        binding.ivPraise.setImageResource(dynamic.getIsLike() == 0
                ? R.mipmap.ic_post_praise : R.mipmap.ic_post_praise_red);

        binding.ivCollect.setImageResource(dynamic.getIsCollection() == 0
                ? R.mipmap.ic_collect_gray : R.mipmap.ic_collect_red);
        // The collect icon is visible only when getDynamicBelong is 0; INVISIBLE still keeps its
        // space in the layout.
        binding.ivCollect.setVisibility(dynamic.getDynamicBelong() == 0
                ? View.VISIBLE : View.INVISIBLE);

        Fragment commentFragment = new CommentFragment();
        Bundle commentArgs = new Bundle();
        // Both fragments get the same post object under the key "dynamic" through their arguments.
        commentArgs.putSerializable("dynamic", dynamic);
        commentFragment.setArguments(commentArgs);
        fragments.add(commentFragment);

        Fragment praiseListFragment = new PraiseListFragment();
        Bundle praiseListArgs = new Bundle();
        praiseListArgs.putSerializable("dynamic", dynamic);
        praiseListFragment.setArguments(praiseListArgs);
        fragments.add(praiseListFragment);

        ListFragmentPagerAdapter pagerAdapter = new ListFragmentPagerAdapter(
                getSupportFragmentManager(), fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        // A limit of 5 is more than the two pages, so both fragments stay alive after they are
        // created.
        binding.viewPager.setOffscreenPageLimit(5);

        // Each title is a label, a space, then the count at creation time; the counts do not
        // change as the fragments change.
        final String[] titles = new String[]{
                "\u8bc4\u8bba " + dynamic.getCommentNumber(), "\u70b9\u8d5e " + dynamic.getGiveALikeNumber()};
        CommonNavigator commonNavigator = new CommonNavigator(context);
        // Sets the point within the navigator, 0.65 of its width, that a selected tab scrolls
        // toward.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.colorTheme));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setTextSize(12f);
                colorTransitionPagerTitleView.setText(titles[index]);
                colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color999999));
                colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorTheme));
                // Tapping a title moves the pager to that index, which the lambda captures as a
                // final parameter.
                colorTransitionPagerTitleView.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }
        });
        binding.magicIndicator.setNavigator(commonNavigator);
        // Binding forwards pager scroll and selection events to the indicator so it follows
        // swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager);
    }
}

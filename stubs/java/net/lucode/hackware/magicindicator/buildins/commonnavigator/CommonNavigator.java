// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator); not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of tab titles built from a CommonNavigatorAdapter, with the adapter's indicator under
 * them. In adjust mode the titles share the width evenly; otherwise they keep their own width and
 * the strip scrolls so the selected title sits at scrollPivotX of the visible width.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;

    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<Rect> titleBounds = new ArrayList<>();

    private int selectedIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    /** How selected each title currently looks: 0 plain, 1 selected. */
    private float[] enterPercents = new float[0];
    private float lastScrollPosition;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            build();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (getParent() != null) {
            build();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    /** Builds the titles and the indicator from the adapter and shows the selected title. */
    private void build() {
        removeAllViews();
        scrollView = null;
        indicator = null;
        titleBounds.clear();
        int count = adapter == null ? 0 : adapter.getCount();
        FrameLayout content = new FrameLayout(getContext());
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (adapter != null) {
            indicator = adapter.getIndicator(getContext());
            if (indicator instanceof View) {
                content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                // In adjust mode every title gets weight 1 here, whereas MagicIndicator's
                // CommonNavigator takes each title's weight from the adapter's getTitleWeight.
                LinearLayout.LayoutParams params = adjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, params);
            }
        }
        if (selectedIndex >= count) {
            selectedIndex = Math.max(0, count - 1);
        }
        enterPercents = new float[count];
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = titleAt(i);
            if (i == selectedIndex) {
                title.onSelected(i, count);
                title.onEnter(i, count, 1f, true);
                enterPercents[i] = 1f;
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, true);
            }
        }
        lastScrollPosition = selectedIndex;
    }

    private IPagerTitleView titleAt(int index) {
        return (IPagerTitleView) titleContainer.getChildAt(index);
    }

    private int titleCount() {
        return titleContainer == null ? 0 : titleContainer.getChildCount();
    }

    /** Moves title index towards the selected look (percent 1) or the plain one (percent 0). */
    private void setEnterPercent(int index, float percent, boolean leftToRight) {
        float old = enterPercents[index];
        if (old == percent) {
            return;
        }
        enterPercents[index] = percent;
        if (percent > old) {
            titleAt(index).onEnter(index, titleCount(), percent, leftToRight);
        } else {
            titleAt(index).onLeave(index, titleCount(), 1f - percent, leftToRight);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titleCount();
        // Only a moving pager is followed here; once it rests, everything snaps to the selected page.
        if (count == 0 || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            return;
        }
        float scrollPosition = position + positionOffset;
        boolean leftToRight = scrollPosition >= lastScrollPosition;
        lastScrollPosition = scrollPosition;
        for (int i = 0; i < count; i++) {
            float percent = 0f;
            if (i == position) {
                percent = 1f - positionOffset;
            } else if (i == position + 1) {
                percent = positionOffset;
            }
            setEnterPercent(i, percent, leftToRight);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset, false);
    }

    @Override
    public void onPageSelected(int position) {
        int count = titleCount();
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
        if (count == 0) {
            selectedIndex = Math.max(position, 0);
            return;
        }
        if (position < 0 || position >= count) {
            return;
        }
        int old = selectedIndex;
        selectedIndex = position;
        if (old != position) {
            if (old < count) {
                titleAt(old).onDeselected(old, count);
            }
            titleAt(position).onSelected(position, count);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            settle();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            settle();
        }
    }

    /** Shows the selected title, and only it, as selected, with the indicator under it. */
    private void settle() {
        int count = titleCount();
        if (count == 0) {
            return;
        }
        boolean leftToRight = selectedIndex >= lastScrollPosition;
        lastScrollPosition = selectedIndex;
        for (int i = 0; i < count; i++) {
            setEnterPercent(i, i == selectedIndex ? 1f : 0f, leftToRight);
        }
        if (indicator != null) {
            indicator.onPageScrolled(selectedIndex, 0f, 0);
        }
        scrollToTitle(selectedIndex, 0f, true);
    }

    /** Scrolls the strip so the title at position + offset sits at scrollPivotX of the width. */
    private void scrollToTitle(int position, float offset, boolean smooth) {
        if (scrollView == null || titleBounds.isEmpty()) {
            return;
        }
        Rect from = titleBounds.get(Math.min(position, titleBounds.size() - 1));
        Rect to = titleBounds.get(Math.min(position + 1, titleBounds.size() - 1));
        float center = from.exactCenterX() + (to.exactCenterX() - from.exactCenterX()) * offset;
        int x = (int) (center - scrollView.getWidth() * scrollPivotX);
        if (smooth) {
            scrollView.smoothScrollTo(x, 0);
        } else {
            scrollView.scrollTo(x, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        titleBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            titleBounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE && !titleBounds.isEmpty()) {
            if (indicator != null) {
                indicator.onPageScrolled(selectedIndex, 0f, 0);
            }
            scrollToTitle(selectedIndex, 0f, false);
        }
    }
}

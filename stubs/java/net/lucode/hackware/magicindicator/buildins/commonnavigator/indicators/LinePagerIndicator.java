// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator); not served by any registry.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line along the bottom edge, under the selected title, sliding to the next one as the
 * pager scrolls. The start interpolator moves its left end, the end interpolator its right end.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title cell. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line is lineWidth wide, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private int mode = MODE_MATCH_EDGE;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors = new ArrayList<>();
    private final List<Rect> titleBounds = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private float lineLeft;
    private float lineRight;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    /**
     * Any value is accepted here, and every mode other than MODE_EXACTLY draws the line edge to
     * edge. MagicIndicator's setMode throws IllegalArgumentException for a mode it does not know,
     * and it also offers MODE_WRAP_CONTENT.
     */
    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
        if (!this.colors.isEmpty()) {
            paint.setColor(this.colors.get(0));
        }
        invalidate();
    }

    private float leftOf(Rect bounds) {
        return mode == MODE_EXACTLY ? bounds.exactCenterX() - lineWidth / 2 : bounds.left;
    }

    private float rightOf(Rect bounds) {
        return mode == MODE_EXACTLY ? bounds.exactCenterX() + lineWidth / 2 : bounds.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        // A position outside the titles is clamped to the first or last title here, so the line
        // stops at the ends. MagicIndicator's indicator instead builds a virtual title beyond the
        // end to slide towards.
        Rect from = titleBounds.get(Math.max(0, Math.min(position, last)));
        Rect to = titleBounds.get(Math.max(0, Math.min(position + 1, last)));
        lineLeft = leftOf(from) + (leftOf(to) - leftOf(from)) * startInterpolator.getInterpolation(positionOffset);
        lineRight = rightOf(from) + (rightOf(to) - rightOf(from)) * endInterpolator.getInterpolation(positionOffset);
        if (!colors.isEmpty()) {
            int fromColor = colors.get(Math.abs(position) % colors.size());
            int toColor = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, fromColor, toColor));
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds.clear();
        this.titleBounds.addAll(titleBounds);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (lineRight > lineLeft) {
            RectF line = new RectF(lineLeft, getHeight() - lineHeight, lineRight, getHeight());
            canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
        }
    }
}

/*
 * Base teaser layout that rounds its background drawables as the teaser expands, can draw a thin
 * separator line, and tracks an overdraw state whose look subclasses supply. Each setter ignores a
 * value equal to the current one; otherwise it updates the view and, if a controller is set, asks
 * that controller to refresh its compositor copy of the teaser.
 */
package com.yandex.browser.inside.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

import org.chromium.base.Log;

/**
 * View for teaser. Provides common functionality.
 */
public abstract class InsideTeaserView extends LinearLayout {

    /**
     * Empty until a subclass fills it, so expansion changes round nothing before then.
     */
    public GradientDrawable[] mDrawables = new GradientDrawable[0];
    public boolean mIsOverdraw;

    /**
     * GradientDrawable order: x and y radii for top-left, top-right, bottom-right, then
     * bottom-left.
     */
    public final float[] mRadii = new float[8];
    public float mTeaserExpansion;
    /**
     * Expansion at the last compositor refresh; starts at 0.
     */
    public float mLastFlushedTeaserExpansion;

    public final Rect mSeparatorRect;
    public final Paint mSeparatorPaint;
    public final int mSeparatorHeight;
    public final int mSeparatorOffset;
    public boolean mDrawSeparator;

    public final int mUpperStrokeColor;
    public final int mUpperStrokeColorOverdraw;

    public InsideTeaserController mTeaserController;


    public InsideTeaserView(Context context, AttributeSet attrs) {
        super(context, attrs);

        int separatorColor = ContextCompat.getColor(getContext(),
                R.color.bro_inside_native_teaser_separator);
        mSeparatorRect = new Rect();
        mSeparatorPaint = new Paint();
        mSeparatorPaint.setColor(separatorColor);
        // Separator sits at the bottom of the small teaser height
        float density = getResources().getDisplayMetrics().density;
        // One dp truncated to whole pixels, so a density of 2.75 gives 2.
        mSeparatorHeight = (int) (1 * density);
        // Top edge of the separator, which puts its bottom on the small teaser height: a 48 px
        // height minus a 2 px line gives 46.
        int baselineOffset = (getResources().getDimensionPixelOffset(
                R.dimen.bro_overlay_panel_small_teaser_height) - mSeparatorHeight);
        mSeparatorOffset = baselineOffset;

        mUpperStrokeColor = ContextCompat.getColor(context,
                R.color.bro_inside_bar_border_upper_stroke_singleline);
        // Alpha is halved by integer division, so 255 becomes 127, while red, green and blue are
        // kept.
        mUpperStrokeColorOverdraw = Color.argb(
                Color.alpha(mUpperStrokeColor) / 2,
                Color.red(mUpperStrokeColor),
                Color.green(mUpperStrokeColor),
                Color.blue(mUpperStrokeColor));

        mTeaserExpansion = 1f;

        // A LinearLayout skips onDraw by default, and the separator is drawn there.
        setWillNotDraw(false);
    }

    /**
     * Applies the overdraw state to the teaser.
     *
     * @param isOverdraw {@code true} denotes that teaser is currently overdrawing.
     */
    public abstract void setIsOverdrawImpl(boolean isOverdraw);

    public void setTeaserController(InsideTeaserController teaserController) {
        mTeaserController = teaserController;
    }

    public void setTeaserExpansion(float teaserExpansion) {
        if (!Log.areFloatsEqual(mTeaserExpansion, teaserExpansion)) {
            mTeaserExpansion = teaserExpansion;

            // The radius scales with expansion: an offset of 46 at expansion 0.5 gives 23.
            float radius = mSeparatorOffset * teaserExpansion;

            // Only the two top corners are rounded; the bottom ones stay at 0.
            mRadii[0] = radius;
            mRadii[1] = radius;
            mRadii[2] = radius;
            mRadii[3] = radius;

            for (GradientDrawable drawable : mDrawables) {
                drawable.setCornerRadii(mRadii);
            }

            if (mTeaserController != null && mTeaserController != null) {
                float threshold = 0.1f;
                boolean expansionDifference = false;
                // A refresh is due after a move of more than 0.1 since the last one, or on
                // reaching exactly 0 or 1: from 0.5, a step to 0.55 is skipped and 0.65 refreshes.
                if ((Math.abs(teaserExpansion - mLastFlushedTeaserExpansion) > threshold)
                        || Log.areFloatsEqual(0f, teaserExpansion)
                        || Log.areFloatsEqual(1f, teaserExpansion)) {
                    expansionDifference = true;
                }

                // The controller's last render mode must also be 3; the flushed value moves only
                // on a refresh, so skipped steps add up.
                if (expansionDifference && mTeaserController.getLastRenderMode() == 3) {
                    mTeaserController.invalidateCompositorTeaser();
                    mLastFlushedTeaserExpansion = teaserExpansion;
                }
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mDrawSeparator) {
            int width = getWidth();
            int height = mSeparatorHeight;
            int translate = mSeparatorOffset;

            // Drawn before the children, which can cover it.
            mSeparatorRect.set(0, translate, width, translate + height);
            canvas.drawRect(mSeparatorRect, mSeparatorPaint);
        }
    }

    public void setDrawSeparator(boolean drawSeparator) {
        if (mDrawSeparator != drawSeparator) {
            mDrawSeparator = drawSeparator;
            invalidate();

            if (mTeaserController != null) {
                mTeaserController.invalidateCompositorTeaser();
            }
        }
    }

    public void setIsOverdraw(boolean isOverdraw) {
        if (mIsOverdraw != isOverdraw) {
            // The subclass runs before mIsOverdraw changes, so it still sees the old state.
            setIsOverdrawImpl(isOverdraw);
            mIsOverdraw = isOverdraw;
            if (mTeaserController != null) {
                mTeaserController.invalidateCompositorTeaser();
            }
        }
    }
}

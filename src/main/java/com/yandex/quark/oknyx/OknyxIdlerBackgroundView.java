/*
 * A FrameLayout that stacks three centred flare images, purple, violet and blue. The flares start
 * fully transparent, and the layout itself starts invisible. Each flare is measured as a square
 * 70% of the layout's smaller side. mSize starts at 120 dp converted to pixels and then follows
 * the smaller side. A ChainFetchSettings is created with the view and that size at construction
 * and on each size change that alters it. Static helpers supply a 10-second AnimatorSet and
 * endlessly repeating float animators.
 */
package com.yandex.quark.oknyx;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.Property;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.yandex.yazeka.R;

import yads.ChainFetchSettings;

public final class OknyxIdlerBackgroundView extends FrameLayout {
    /**
     * These control points match the CSS "ease" timing curve.
     */
    public static final PathInterpolator DEFAULT_INTERPOLATOR =
            new PathInterpolator(0.25f, 0.1f, 0.25f,
                    1f);

    public static final long DURATION = 10000L;

    public final ImageView mFlarePurple;
    public final ImageView mFlareViolet;
    public final ImageView mFlareBlue;
    public int mSize;

    // Creates an animator set with the shared duration and interpolator
    public static AnimatorSet _$$Nest$mcreateAnimatorSet(OknyxIdlerBackgroundView view) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(DURATION);
        set.setInterpolator(DEFAULT_INTERPOLATOR);
        return set;
    }

    // Creates a float animator on the given property that repeats forever
    public static ObjectAnimator _$$Nest$mcreateInfiniteFloatAnimator(OknyxIdlerBackgroundView view, View target,
            Property property, float[] values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
        // -1 is the value of ValueAnimator.INFINITE.
        animator.setRepeatCount(-1);
        return animator;
    }

    public OknyxIdlerBackgroundView(final Context context) {
        super(context, null, 0);

        mFlarePurple = createFlare(context, R.drawable.purple_flare);
        mFlareViolet = createFlare(context, R.drawable.violet_flare);
        mFlareBlue = createFlare(context, R.drawable.blue_flare);

        setVisibility(INVISIBLE);

        // The cast truncates the pixel size; for example, density 1.5 gives 180 and density 2
        // gives 240.
        mSize = (int) (getResources().getDisplayMetrics().density * 120f);
        new ChainFetchSettings(this, mSize);
    }

    public final ImageView createFlare(Context context, @DrawableRes int flareDrawableId) {
        final ImageView flare = new ImageView(context);
        // Alpha 0 keeps each flare unseen until an animator raises it. FIT_XY stretches the
        // drawable over the square size that onMeasure assigns.
        flare.setAlpha(0f);
        flare.setImageResource(flareDrawableId);
        flare.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(flare, lp);
        return flare;
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        final int minimumWidth = getSuggestedMinimumWidth();
        final int minimumHeight = getSuggestedMinimumHeight();

        int width = getDefaultSize(minimumWidth, widthSpec);
        int height = getDefaultSize(minimumHeight, heightSpec);
        setMeasuredDimension(width, height);

        // For example, a 400x300 layout gives 210-pixel flares. EXACTLY overrides their
        // WRAP_CONTENT layout params.
        final int size = Math.round(0.7f * Math.min(getMeasuredWidth(), getMeasuredHeight()));
        int sizeSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        mFlarePurple.measure(sizeSpec, sizeSpec);
        mFlareViolet.measure(sizeSpec, sizeSpec);
        mFlareBlue.measure(sizeSpec, sizeSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        final int newSize = Math.min(w, h);
        // At density 2, a first layout of 240x300 matches the initial 240, so no new
        // ChainFetchSettings is created.
        if (newSize == mSize) {
            return;
        }
        mSize = newSize;
        new ChainFetchSettings(this, newSize);
    }
}

/*
 * Background layer holding three flare images, centred and sized to 70% of its smaller side. They
 * are animated through an AliceDeviceStateProvider built for the current size, and the view and
 * its flares start invisible. When the smaller side changes, a new provider is built for it. If
 * enabled, the old provider's flare and show sets are cancelled and its hide set is played, and
 * the new provider's flare and show sets are started.
 */
package com.yandex.alice.oknyx.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.PathInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.evraro.slab.ActionRunnable;
import com.yandex.alice.oknyx.R;

import yads.AliceDeviceStateProvider;

public class OknyxIdlerBackgroundView extends FrameLayout {
    /**
     * Ten-second duration given to every set from createAnimatorSet, together with a cubic Bezier
     * ease curve.
     */
    public static final long DURATION = 10000;
    public static final PathInterpolator DEFAULT_INTERPOLATOR = new PathInterpolator(0.25f, 0.1f,
            0.25f, 1.0f);
    public final ImageView mFlarePurple;
    public final ImageView mFlareViolet;
    public final ImageView mFlareBlue;
    public int mSize;
    /**
     * Decides whether a size change moves running animations from the old provider to the new one.
     */
    public boolean mIsEnabled;
    public AliceDeviceStateProvider mAnimationController;
    public final ActionRunnable mBackgroundHider = new ActionRunnable(this, 10);

    public OknyxIdlerBackgroundView(Context context) {
        this(context, null);
    }

    public OknyxIdlerBackgroundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OknyxIdlerBackgroundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mFlarePurple = createFlare(context, R.drawable.purple_flare);
        this.mFlareViolet = createFlare(context, R.drawable.violet_flare);
        this.mFlareBlue = createFlare(context, R.drawable.blue_flare);
        setVisibility(INVISIBLE);
        // Initial size is 120 dp in pixels, for example 360 at density 3.0. A later size change
        // rebuilds the provider only when the smaller side differs from this.
        this.mSize = (int) (getResources().getDisplayMetrics().density * 120.0f);
        this.mAnimationController = new AliceDeviceStateProvider(this, this.mSize);
    }

    public static AnimatorSet createAnimatorSet(OknyxIdlerBackgroundView view) {
        AnimatorSet set = new AnimatorSet();
        set.setDuration(DURATION);
        set.setInterpolator(DEFAULT_INTERPOLATOR);
        return set;
    }

    /**
     * Repeats without end. When added to a set from createAnimatorSet, it takes that set's
     * duration.
     */
    public static ObjectAnimator createInfiniteFloatAnimator(OknyxIdlerBackgroundView view, View target,
            Property property, float[] values) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, property, values);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        return animator;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        // Flares are measured exactly at 70% of the smaller measured side, overriding their
        // wrap-content params. A 300x400 view gives 210 px flares.
        int flareSize = Math.round(Math.min(getMeasuredWidth(), getMeasuredHeight()) * 0.7f);
        int flareSizeSpec = MeasureSpec.makeMeasureSpec(flareSize, MeasureSpec.EXACTLY);
        this.mFlarePurple.measure(flareSizeSpec, flareSizeSpec);
        this.mFlareViolet.measure(flareSizeSpec, flareSizeSpec);
        this.mFlareBlue.measure(flareSizeSpec, flareSizeSpec);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        int smallestSize = Math.min(w, h);
        // Only the smaller side matters, so going from 300x400 to 400x300 keeps 300 and leaves the
        // running provider alone.
        if (smallestSize != this.mSize) {
            if (this.mIsEnabled) {
                AliceDeviceStateProvider oldController = this.mAnimationController;
                ((AnimatorSet) oldController.showAnimators).cancel();
                ((AnimatorSet) oldController.purpleFlareAnimators).cancel();
                ((AnimatorSet) oldController.violetFlareAnimators).cancel();
                ((AnimatorSet) oldController.blueFlareAnimators).cancel();
                ((AnimatorSet) oldController.hideAnimators).start();
            }
            // The provider is rebuilt even when disabled, so mAnimationController always matches
            // mSize.
            this.mSize = smallestSize;
            AliceDeviceStateProvider newController = new AliceDeviceStateProvider(this, this.mSize);
            this.mAnimationController = newController;
            if (this.mIsEnabled) {
                ((AnimatorSet) newController.purpleFlareAnimators).start();
                ((AnimatorSet) newController.violetFlareAnimators).start();
                ((AnimatorSet) newController.blueFlareAnimators).start();
                ((AnimatorSet) newController.showAnimators).start();
            }
        }
    }

    public final ImageView createFlare(Context context, int drawable) {
        ImageView flare = new ImageView(context);
        // Flares start fully transparent and stretch to their bounds. Gravity 17, which is
        // Gravity.CENTER, centres each wrap-content flare in the frame.
        flare.setAlpha(0.0f);
        flare.setImageResource(drawable);
        flare.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(flare, new LayoutParams(-2, -2, 17));
        return flare;
    }
}

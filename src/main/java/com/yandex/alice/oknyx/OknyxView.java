/*
 * Square ViewGroup that hosts an Oknyx animation. It measures itself to the largest square its
 * spec allows. It then centres a full-size background view and a smaller animation view, or only a
 * stub view when not initialized, such as in the layout editor. The child size comes from
 * mContentSizeToViewSizeRatio, which is derived from the base ratio read from XML or set later.
 * Children are created lazily by their getters.
 */
package com.yandex.alice.oknyx;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.yandex.alice.oknyx.animation.OknyxAnimationView;
import com.yandex.alice.oknyx.animation.OknyxFillStrategy;
import com.yandex.alice.oknyx.animation.OknyxIdlerBackgroundView;
import com.yandex.alice.oknyx.animation.OknyxStubView;
import com.yandex.alice.oknyx.R;

@SuppressWarnings("unused")
public class OknyxView extends ViewGroup {
    /**
     * Default base ratio, used when the XML attribute is absent or a value outside (0, 1] is set.
     */
    private static final float BASE_SIZE_TO_VIEW_SIZE_RATIO = 0.46666667f;
    /**
     * Divisor that turns the base ratio into the content ratio: the default 0.46666667 / 0.56
     * gives about 0.8333, so a 300 px square gets a 250 px animation view.
     */
    private static final float ALICE_BOUNDS_TO_BASE_SIZE_RATIO = 0.56f;
    @Nullable
    public OknyxAnimationView mAnimationView;
    @Nullable
    public OknyxIdlerBackgroundView mIdlerBackgroundView;
    public float mBaseSizeToViewSizeRatio;
    public float mContentSizeToViewSizeRatio;
    @Nullable
    public OknyxStubView mStubView;
    public boolean mIsInitialized;
    /**
     * Set when the ratio changes after initialization, so onLayout repositions the children even
     * if the bounds did not change.
     */
    public boolean mShouldForceLayout;
    /**
     * Frame-rate limit held for the animation view while not yet initialized; applyConfig stores
     * -1 here in that case.
     */
    public int mFpsLimitToSet = -1;

    public OknyxView(Context context) {
        this(context, null);
    }

    public OknyxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OknyxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAccessibilityDelegate(new OknyxAccessibilityDelegate(0));
        setContentDescription(context.getString(R.string.alice_accessibility_oknyx));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R$styleable.OknyxView, defStyleAttr, 0);
        try {
            // Index 0 is the single attribute in R$styleable.OknyxView. The array is recycled in
            // finally even if reading throws.
            setBaseSizeToViewSizeRatio(typedArray.getFloat(0, BASE_SIZE_TO_VIEW_SIZE_RATIO));
        } finally {
            typedArray.recycle();
        }
        // The layout editor gets a stub child instead of the background and animation views.
        if (isInEditMode()) {
            mIsInitialized = false;
            removeAllViews();
            mStubView = new OknyxStubView(getContext());
            addView(mStubView);
        }
    }

    /**
     * The frame-rate limit and primary colour are both -1 here, whatever the config holds. Only
     * the fill and error strategies come from oknyxConfig, each cast to OknyxFillStrategy.
     */
    public final void applyConfig(OknyxConfig oknyxConfig) {
        if (mIsInitialized) {
            getAnimationView().setFpsLimit(-1);
        } else {
            mFpsLimitToSet = -1;
        }
        getAnimationView();
        getAnimationView().setPrimaryColor(-1);
        getAnimationView().setFillStrategy((OknyxFillStrategy) oknyxConfig.mFillStrategy);
        getAnimationView().setErrorStrategy((OknyxFillStrategy) oknyxConfig.mErrorStrategy);
    }

    public OknyxAnimationView getAnimationView() {
        if (mAnimationView == null) {
            mAnimationView = new OknyxAnimationView(getContext());
        }
        return mAnimationView;
    }

    public OknyxIdlerBackgroundView getBackgroundView() {
        if (mIdlerBackgroundView == null) {
            mIdlerBackgroundView = new OknyxIdlerBackgroundView(getContext());
        }
        return mIdlerBackgroundView;
    }

    public float getBaseSizeToViewSizeRatio() {
        return mBaseSizeToViewSizeRatio;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are repositioned only on a bounds change or a forced pass. The flag is cleared
        // first, so one request causes one relayout.
        if (changed || mShouldForceLayout) {
            mShouldForceLayout = false;
            int width = getWidth();
            int height = getHeight();
            int shorterEdge = Math.min(r - l, b - t);
            int baseSize = Math.round(mContentSizeToViewSizeRatio * shorterEdge);
            int horizOffset;
            int vertOffset;
            if (mIsInitialized) {
                View backgroundView = getBackgroundView();
                // Example: a 300x400 view with the default ratio places the background at top 50
                // and bottom 350. The 250 px animation view goes at left 25 and top 75.
                horizOffset = (width - shorterEdge) / 2;
                vertOffset = (height - shorterEdge) / 2;
                backgroundView.layout(horizOffset, vertOffset, width - horizOffset, height - vertOffset);
                View animationView = getAnimationView();
                horizOffset = (width - baseSize) / 2;
                vertOffset = (height - baseSize) / 2;
                animationView.layout(horizOffset, vertOffset, width - horizOffset, height - vertOffset);
            } else if (mStubView != null) {
                horizOffset = (width - baseSize) / 2;
                vertOffset = (height - baseSize) / 2;
                mStubView.layout(horizOffset, vertOffset, width - horizOffset, height - vertOffset);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int maxSize;
        // With no constraint on either axis, the size falls back to the smaller side of the
        // parent's current bounds, which requires the parent to be a ViewGroup.
        if (widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED) {
            ViewGroup parent = (ViewGroup) getParent();
            maxSize = Math.min(parent.getWidth(), parent.getHeight());
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            maxSize = heightSize;
        } else {
            // AT_MOST and EXACTLY sizes are both used as given. With both axes constrained, the
            // smaller one wins, so the view stays square.
            if (heightMode != MeasureSpec.UNSPECIFIED) {
                maxSize = Math.min(widthSize, heightSize);
            } else {
                maxSize = widthSize;
            }
        }
        setMeasuredDimension(maxSize, maxSize);
        // Content children get the rounded ratio share of the side and the background gets the
        // whole side, both as EXACTLY specs.
        int contentSpec = MeasureSpec.makeMeasureSpec(Math.round(mContentSizeToViewSizeRatio * maxSize),
                MeasureSpec.EXACTLY);
        int realSpec = MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY);
        if (mIsInitialized) {
            getBackgroundView().measure(realSpec, realSpec);
            getAnimationView().measure(contentSpec, contentSpec);
            return;
        }
        if (mStubView != null) {
            mStubView.measure(contentSpec, contentSpec);
        }
    }

    public void setBaseSizeToViewSizeRatio(float baseSizeToViewSizeRatio) {
        // Zero, negative or above-one ratios fall back to the default, keeping the content ratio
        // positive. For example, 0.56 makes the content fill the whole square.
        if (baseSizeToViewSizeRatio <= 0.0f || baseSizeToViewSizeRatio > 1.0f) {
            baseSizeToViewSizeRatio = BASE_SIZE_TO_VIEW_SIZE_RATIO;
        }
        mBaseSizeToViewSizeRatio = baseSizeToViewSizeRatio;
        mContentSizeToViewSizeRatio = mBaseSizeToViewSizeRatio / ALICE_BOUNDS_TO_BASE_SIZE_RATIO;
        if (mIsInitialized) {
            mShouldForceLayout = true;
            requestLayout();
        }
    }

    /**
     * Existing layout params are reused so their other fields survive. setLayoutParams then
     * requests a new layout.
     */
    public void setSize(int size) {
        LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LayoutParams(size, size);
        } else {
            layoutParams.width = size;
            layoutParams.height = size;
        }
        setLayoutParams(layoutParams);
    }
}

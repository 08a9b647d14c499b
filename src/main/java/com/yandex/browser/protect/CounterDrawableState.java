/*
 * Holds the values shared by counter drawables: pixel sizes resolved from resources, colors, the
 * current count, corner placement and a hidden flag. It also keeps a list of the drawables built
 * from it so that invalidate() can redraw all of them after a change. The copy constructor
 * duplicates the values and the drawable list, and newDrawable() creates a drawable on this state
 * and adds it to the list.
 */
package com.yandex.browser.protect;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.yandex.browser.payment.PaymentKitFactory;
import com.yandex.browser.root.CommonInitPreferences;

import java.util.ArrayList;

public final class CounterDrawableState extends Drawable.ConstantState {
    public final Context mContext;
    public final int mMinSizePx;
    public final int mMaxSizePx;
    public final int mInfinitySizePx;
    public final int mHeightPx;
    public final int mBorderSizePx;
    public final PaymentKitFactory mTextFromCountStrategy;
    public final float mTextSize;
    public final ArrayList<CounterDrawable> mDrawables;
    public boolean mShowInCorner;
    public int mCornerOffsetXPx;
    public int mCornerOffsetYPx;
    public float mCornerScale;
    public boolean mIsShown = true;

    /**
     * Copies every value and gives the new state its own list holding the same drawables, so
     * adding to one list does not change the other.
     */
    public CounterDrawableState(final CounterDrawableState state) {
        mCount = state.mCount;
        mContext = state.mContext;
        mMinSizePx = state.mMinSizePx;
        mMaxSizePx = state.mMaxSizePx;
        mInfinitySizePx = state.mInfinitySizePx;
        mHeightPx = state.mHeightPx;
        mBgColor = state.mBgColor;
        mFgColor = state.mFgColor;
        mBorderColor = state.mBorderColor;
        mShowInCorner = state.mShowInCorner;
        mCornerOffsetXPx = state.mCornerOffsetXPx;
        mCornerOffsetYPx = state.mCornerOffsetYPx;
        mCornerScale = state.mCornerScale;
        mBorderSizePx = state.mBorderSizePx;
        mTextSize = state.mTextSize;
        mTextFromCountStrategy = state.mTextFromCountStrategy;
        mDrawables = new ArrayList<>(state.mDrawables);
    }

    public CounterDrawableState(final Context context, final int minSizeRes, final int maxSizeRes,
            final int infinitySizeRes, final int strokeWidthRes, final int bgColorRes,
            final CommonInitPreferences commonInitPreferences, final PaymentKitFactory countFormat,
            final CounterDrawable ownerDrawable) {
        mContext = context;
        final Resources resources = context.getResources();
        mMinSizePx = resources.getDimensionPixelSize(minSizeRes);
        mMaxSizePx = resources.getDimensionPixelSize(maxSizeRes);
        mInfinitySizePx = resources.getDimensionPixelSize(infinitySizeRes);
        // The pill height always equals the min width, so a single-digit badge is as wide as it is
        // tall and the rounded rectangle becomes a circle.
        mHeightPx = mMinSizePx;
        mBgColor = resources.getColor(bgColorRes, null);
        mFgColor = android.graphics.Color.WHITE;
        mBorderColor = android.graphics.Color.WHITE;
        mBorderSizePx = resources.getDimensionPixelSize(strokeWidthRes);
        mTextFromCountStrategy = countFormat;

        mDrawables = new ArrayList<>();
        // The drawable that creates this state is registered first, so setters called on it
        // invalidate it through invalidate().
        mDrawables.add(ownerDrawable);
        // Text takes 60% of the height: a 20px height gives 12px text.
        mTextSize = mHeightPx * 0.6F;
    }

    @Override
    public int getChangingConfigurations() {
        return 0;
    }

    /**
     * Invalidates each drawable in the list, whether or not it is attached to a view.
     */
    public void invalidate() {
        for (final CounterDrawable drawable : mDrawables) {
            drawable.invalidateSelf();
        }
    }

    @Override
    public @NonNull Drawable newDrawable() {
        // Every drawable created here is added to the list, so the list grows with each call.
        CounterDrawable drawable = new CounterDrawable(mContext, this);
        mDrawables.add(drawable);
        return drawable;
    }

    /**
     * Read by draw() and changed only through CounterDrawable.setCount(), which rejects negatives.
     */
    public int mCount;

    public int mFgColor;

    public int mBgColor;

    public int mBorderColor;
}

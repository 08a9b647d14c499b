/*
 * Abstract ViewGroup base for the inside panel that keeps panel position, size, teaser height and
 * progress-bar state in public mutable fields and exposes them through final getters. Subclasses
 * must supply the page-brightness and shadow-opacity values; this class does no layout or drawing.
 */
package com.yandex.browser.inside.view;

import android.content.Context;
import android.view.ViewGroup;

import org.chromium.content_public.browser.WebContents;

public abstract class InsidePanelViewBase extends ViewGroup {

    public float mPanelYPx;
    public int mTopOffsetPx;
    public float mPanelWidthPx;
    public float mPanelHeightPx;
    public float mTeaserHeightPx;
    public int mProgressBarCompletionPercent;
    public boolean mShowProgressBar;
    public WebContents mWebContents;
    
    public abstract float computeBasePageBrightness();
    public abstract float computeShadowOpacity();

    public final boolean isShowProgressBar() {
        return mShowProgressBar;
    }

    private WebContents getWebContents() {
        return mWebContents;
    }

    public final float getPanelYPx() {
        return mPanelYPx;
    }

    /**
     * The offset is stored as int pixels and widened to float on return.
     */
    public final float getTopOffsetPx() {
        return mTopOffsetPx;
    }

    public final float getPanelWidthPx() {
        return mPanelWidthPx;
    }

    public final float getPanelHeightPx() {
        return mPanelHeightPx;
    }

    public final float getTeaserHeightPx() {
        return mTeaserHeightPx;
    }

    public final int getProgressBarCompletionPercent() {
        return mProgressBarCompletionPercent;
    }

    public InsidePanelViewBase(Context context) {
        super(context);
    }
}

package com.yandex.browser.inside.view;

import com.yandex.browser.crashreports.MainReporterInstance$$ExternalSyntheticLambda0;
import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;

/**
 * Tracks the base-part sizes of the top and bottom controls and pushes both to the InsideView
 * through the listener.
 */
public final class InsideControlsSizeProvider {

    public int topControlSize;
    public int bottomControlSize;
    public MainReporterInstance$$ExternalSyntheticLambda0 listener;

    public InsideControlsSizeProvider(BrowserControlsHolder browserControlsHolder) {
        final BrowserControl topControl = browserControlsHolder.mTopControl;
        final BrowserControl bottomControl = browserControlsHolder.mBottomControl;

        // Reading the size before registering the observer keeps the field valid before the first
        // change.
        bottomControlSize = bottomControl.getSizeByPart(bottomControl.mBasePart);
        bottomControl.addSizeObserver(() -> {
            int size = bottomControl.getSizeByPart(bottomControl.mBasePart);
            bottomControlSize = size;
            // The listener may still be null; then only the stored size is updated.
            MainReporterInstance$$ExternalSyntheticLambda0 controlsSizeListener = listener;
            if (controlsSizeListener != null) {
                InsideView insideView = (InsideView) controlsSizeListener.f$0;
                final InsideControlsSizeProvider provider = insideView.mControlsSizeProvider;
                // Both heights are copied, not just the changed one, and the forced relayout
                // applies them.
                insideView.mTopControlHeight = provider.topControlSize;
                insideView.mBottomControlHeight = provider.bottomControlSize;
                insideView.mForceRelayout = true;
                insideView.requestLayout();
            }
        });

        topControlSize = topControl.getSizeByPart(topControl.mBasePart);
        topControl.addSizeObserver(() -> {
            int size = topControl.getSizeByPart(topControl.mBasePart);
            topControlSize = size;
            MainReporterInstance$$ExternalSyntheticLambda0 controlsSizeListener = listener;
            if (controlsSizeListener != null) {
                InsideView insideView = (InsideView) controlsSizeListener.f$0;
                final InsideControlsSizeProvider provider = insideView.mControlsSizeProvider;
                insideView.mTopControlHeight = provider.topControlSize;
                insideView.mBottomControlHeight = provider.bottomControlSize;
                insideView.mForceRelayout = true;
                insideView.requestLayout();
            }
        });
    }

}

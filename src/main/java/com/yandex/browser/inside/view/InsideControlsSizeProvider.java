/*
 * Reads each control's base-part size once at construction, then refreshes it from a size observer
 * registered on that control. Each observer stores its own size before invoking listener, so the
 * listener sees both fields current. The listener is optional, and the initial reads never call
 * it.
 */
package com.yandex.browser.inside.view;

import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tracks the base-part sizes of the top and bottom controls and tells the listener when either
 * changes.
 */
public final class InsideControlsSizeProvider {

    public int topControlSize;
    public int bottomControlSize;
    /**
     * Null until set; each observer reads it when it fires, so it can be assigned after
     * construction.
     */
    public Function0<Unit> listener;

    public InsideControlsSizeProvider(BrowserControlsHolder browserControlsHolder) {
        final BrowserControl topControl = browserControlsHolder.mTopControl;
        final BrowserControl bottomControl = browserControlsHolder.mBottomControl;

        // The size is read before the observer is added, so the field holds a value from the
        // start.
        bottomControlSize = bottomControl.getSizeByPart(bottomControl.mBasePart);
        bottomControl.addSizeObserver(() -> {
            int size = bottomControl.getSizeByPart(bottomControl.mBasePart);
            bottomControlSize = size;
            Function0<Unit> controlsSizeListener = listener;
            if (controlsSizeListener != null) {
                // The view forces a relayout, which reads both sizes again.
                controlsSizeListener.invoke();
            }
        });

        topControlSize = topControl.getSizeByPart(topControl.mBasePart);
        topControl.addSizeObserver(() -> {
            int size = topControl.getSizeByPart(topControl.mBasePart);
            topControlSize = size;
            Function0<Unit> controlsSizeListener = listener;
            if (controlsSizeListener != null) {
                controlsSizeListener.invoke();
            }
        });
    }

}

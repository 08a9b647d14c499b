/*
 * Stores a clock and a render-view visibility controller, the same two dependencies a
 * TurboAppReportingDelegate constructor takes besides its tab controller; no delegate is created
 * in this class.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.render.PhoneRenderViewVisibilityController;

public final class TurboAppReportingDelegateFactory {
    public final SystemTimeProvider mSystemTimeProvider;
    public final PhoneRenderViewVisibilityController mRenderViewVisibilityController;

    public TurboAppReportingDelegateFactory(
            SystemTimeProvider systemTimeProvider,
            PhoneRenderViewVisibilityController renderViewVisibilityController) {
        mSystemTimeProvider = systemTimeProvider;
        mRenderViewVisibilityController = renderViewVisibilityController;
    }
}

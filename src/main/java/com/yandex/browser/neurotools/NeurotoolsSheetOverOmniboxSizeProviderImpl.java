/*
 * Supplies layout sizes for a neurotools sheet shown over the omnibox. It reports no bottom
 * control height and uses only the top control's state height. The root layout's bottom margin is
 * added to the render view's available height and returned negated as the bottom margin, so both
 * values shift by the same amount.
 */
package com.yandex.browser.neurotools;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.RootLayoutDimensions;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.render.RenderView;
import com.yandex.browser.tabs.controls.BrowserControl;
import com.yandex.browser.tabs.controls.BrowserControlsHolder;
import com.yandex.yatagan.Optional;

public final class NeurotoolsSheetOverOmniboxSizeProviderImpl extends NeurotoolsSizeProviderBase {
    public final Optional browserControlsHolder;
    public final RootLayoutDimensions rootLayoutDimensions;
    public final Lazy renderView;

    public NeurotoolsSheetOverOmniboxSizeProviderImpl(Lazy renderView, Optional browserControlsHolder, RootLayoutDimensions rootLayoutDimensions) {
        this.renderView = renderView;
        this.browserControlsHolder = browserControlsHolder;
        this.rootLayoutDimensions = rootLayoutDimensions;
    }

    @Override
    public final int getBottomControlHeight() {
        // Always 0 here, whereas NeurotoolsSizeProviderImpl reports the bottom control's state
        // height.
        return 0;
    }

    @Override
    public final int getBottomMargin() {
        // Negated current bottom margin: a margin of 48 yields -48, which offsets the 48 that
        // getContainerHeight adds.
        return -this.rootLayoutDimensions.mCurrentMargins.bottom;
    }

    @Override
    public final int getContainerHeight() {
        // Extends the render view's available surface height by the bottom margin, for example
        // 1800 + 48 = 1948.
        return ((RenderView) this.renderView.get()).getAvailableSurfaceArea().height() + this.rootLayoutDimensions.mCurrentMargins.bottom;
    }

    @Override
    public final int getTopControlHeight() {
        BrowserControl browserControl;
        BrowserControlsHolder browserControlsHolder = (BrowserControlsHolder) this.browserControlsHolder.value;
        // Returns 0 when the optional holder is empty or has no top control.
        if (browserControlsHolder != null && (browserControl = browserControlsHolder.mTopControl) != null) {
            return CommonKt.getStateHeight(browserControl);
        }
        return 0;
    }
}
